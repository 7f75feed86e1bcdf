/*
 * Decodes a frame whose band rows are described by a code table chosen in selectTable. readCodes
 * reads the per-row codes, 2-bit grouping selectors and 6-bit scale indices once. dequantizeBlocks
 * then runs twelve times, each time filling three 32-row blocks per channel, and decode passes
 * every block to a SampleSink. initTables fills the grouped lookup arrays and the BitReader's
 * scaleTable that dequantizeBlocks reads, so it must run before decode. FrameInfo carries state
 * between the steps: selectTable sets entries and regionCount, decode sets bandLimit, and the
 * later methods read all three.
 */
package com.ralnodex.lanneto.decoder;

public class HuffmanDecoder {
    /**
     * initTables builds scaleTable row i from factors[i], so there is one row per entry; row 0 is
     * 0.0 and stays all zeros.
     */
    private static final double[] factors = {
            0.0, -0.6666666666666666, 0.6666666666666666, 0.2857142857142857,
            0.13333333333333333, 0.06451612903225806, 0.031746031746031744, 0.015748031496062992,
            0.00784313725490196, 0.003913894324853229, 0.0019550342130987292, 0.0009770395701025891,
            0.0004884004884004884, 0.00024417043096081065, 0.00012207776353537203, 6.103701895199438e-05,
            3.0518043793392844e-05, -0.8, -0.4, 0.4,
            0.8, -0.8888888888888888, -0.4444444444444444, -0.2222222222222222,
            0.2222222222222222, 0.4444444444444444, 0.8888888888888888
    };

    /**
     * Each holds 3·n³ values for group sizes 3, 5 and 9: 81, 375 and 2187 used out of 96, 384 and
     * 3072.
     */
    private final int[] codesSmall = new int[96];
    private final int[] codesMedium = new int[384];
    private final int[] codesLarge = new int[3072];

    /**
     * Indexed [sampleRateIndex][2 - channels][bitrateIndex], giving an index into tableSet and rowCounts.
     */
    private static final int[][][] bandTables = {
            {{0, 2, 2, 2, 2, 2, 2, 0, 0, 0, 1, 1, 1, 1, 1, 0},
                    {0, 2, 2, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}},
            {{0, 2, 2, 2, 2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    {0, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}},
            {{0, 3, 3, 3, 3, 3, 3, 0, 0, 0, 1, 1, 1, 1, 1, 0},
                    {0, 3, 3, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}}
    };
    /**
     * Row t lists the scaleTable rows that the digits of a size-groupSizes[t] group map to; the
     * row lengths 3, 5 and 9 match groupSizes.
     */
    private final int[][] dimensions = {
            {1, 0, 2},
            {17, 18, 0, 19, 20},
            {21, 1, 22, 23, 0, 24, 25, 2, 26}
    };
    /**
     * Write cursor used only while initTables fills the group arrays.
     */
    private int index;
    private final int[] groupSizes = {3, 5, 9};
    private final int[][] codeSequences = {codesSmall, codesMedium, codesLarge};

    /**
     * One selector per nonzero code slot; 64 covers two slots for each of 32 rows. It is a field,
     * so values persist between calls.
     */
    private int[] pairTypes = new int[64];
    /**
     * Only slots 3, 5 and 9 are filled, matching groupSizes, so a non-negative code looked up here
     * must be one of those three.
     */
    private final int[][] codeByIndex = {null, null, null, codesSmall, null, codesMedium, null, null, null, codesLarge};
    private final HuffmanEntry[][] tableSet = {HuffmanCodebooks.table1,
            HuffmanCodebooks.table2,
            HuffmanCodebooks.table3,
            HuffmanCodebooks.table4,
            HuffmanCodebooks.table5};
    /**
     * rowCounts[i] is the number of band rows used with tableSet[i]; selectTable copies it into
     * regionCount.
     */
    private final int[] rowCounts = {27, 30, 8, 12, 30};
    private BitReader reader;


    public HuffmanDecoder(BitReader bitReader) {
        this.reader = bitReader;
    }

    /**
     * entries is walked as consecutive sections, one per band row. entries[base].bits gives that
     * row's code width, and the section is 2^bits long, so bits 4 at base 0 reads a 4-bit code and
     * moves the next row to base 16.
     */
    private void readCodes(BitStream bitStream, int[] codes, int[] samples, FrameInfo frameInfo) {
        int channelDim = frameInfo.channels - 1;
        int rowHalf = frameInfo.regionCount;
        int bandLimit = frameInfo.bandLimit;
        // Stereo always gets two code slots per row, even above bandLimit, so rowTotal doubles
        // regionCount.
        int rowTotal = frameInfo.regionCount << channelDim;
        int codePtr = 0;
        int samplePtr = 0;
        int c;
        if (channelDim != 0) {
            int base = 0;
            for (int row = bandLimit; row != 0; row--) {
                int nextBase = base + (1 << frameInfo.entries[base].bits);
                codes[codePtr++] = (char) reader.readBits(bitStream,
                        frameInfo.entries[base].bits);
                codes[codePtr++] = (char) reader.readBits(bitStream,
                        frameInfo.entries[base].bits);
                base = nextBase;
            }
            // above the band limit one code is read and used for both channels
            rowHalf -= bandLimit;
            for (; rowHalf != 0; rowHalf--) {
                int nextBase = base + (1 << frameInfo.entries[base].bits);
                // Copying the shared code into both slots keeps the two-slots-per-row layout that
                // the later passes and dequantizeBlocks index by.
                codes[codePtr + 0] = codes[codePtr + 1] = (char) reader.readBits(bitStream,
                        frameInfo.entries[base].bits);
                codePtr += 2;
                base = nextBase;
            }
            c = 0;
            // A selector is read for every nonzero slot, including both copies of a shared code.
            for (int row = rowTotal; row != 0; row--) {
                if (codes[c++] != 0)
                    pairTypes[samplePtr++] = (char) reader.readBits(bitStream, 2);
            }
        } else {
            int base = 0;
            for (int row = rowHalf; row != 0; row--) {
                int nextBase = base + (1 << frameInfo.entries[base].bits);
                codes[codePtr++] = (char) reader.readBits(bitStream,
                        frameInfo.entries[base].bits);
                base = nextBase;
            }
            c = 0;
            for (int row = rowHalf; row != 0; row--) {
                if (codes[c++] != 0) pairTypes[samplePtr++] = (char) reader.readBits(bitStream, 2);
            }
        }
        // Third pass: every nonzero slot gets exactly three 6-bit indices, with some values
        // repeated across slots according to its selector.
        codePtr = c = samplePtr = 0;
        for (int row = rowTotal; row != 0; row--) {
            if (codes[codePtr++] != 0) {
                // Selector 0 reads three values; 1 shares the first value across two slots; 2 uses
                // one value for all three; any other shares the last value across two slots.
                // Selector 1 thus reads twice, giving a, a, b.
                switch (pairTypes[c++]) {
                    case 0:
                        samples[samplePtr++] = reader.readBits(bitStream, 6);
                        samples[samplePtr++] = reader.readBits(bitStream, 6);
                        samples[samplePtr++] = reader.readBits(bitStream, 6);
                        break;
                    case 1:
                        // Java evaluates both array indices before the assignment, so slots
                        // samplePtr and samplePtr+1 both receive the single read.
                        samples[samplePtr++] = samples[samplePtr++] = reader.readBits(bitStream, 6);
                        samples[samplePtr++] = reader.readBits(bitStream, 6);
                        break;
                    case 2:
                        samples[samplePtr++] = samples[samplePtr++] = samples[samplePtr++] =
                                reader.readBits(bitStream, 6);
                        break;
                    default:
                        samples[samplePtr++] = reader.readBits(bitStream, 6);
                        samples[samplePtr++] = samples[samplePtr++] = reader.readBits(bitStream, 6);
                        break;
                }
            }
        }
    }

    /**
     * Fills buffer[channel][slot][row] for slots 0 to 2. granuleIndex (0 to 2) picks which of the
     * three scale indices stored per code applies. samplePtr moves by 3 for each nonzero code,
     * matching readCodes' layout.
     */
    private void dequantizeBlocks(BitStream bitStream, int[] codes, float[][][] buffer, int[] samples, FrameInfo frameInfo, int granuleIndex) {
        int channelCount = frameInfo.channels;
        int rowHalf = frameInfo.regionCount;
        int bandLimit = frameInfo.bandLimit;
        int channel;
        int base = 0;
        int remaining = 0;
        int samplePtr = 0;
        for (int row = 0; row < bandLimit; row++) {
            // Same section walk as readCodes; after the advance, base - (1 << currentBits) is this
            // row's section start, so the code selects the entry at start + code.
            short currentBits = frameInfo.entries[base].bits;
            base += 1 << currentBits;
            for (channel = 0; channel < channelCount; channel++) {
                int codeValue;
                if ((codeValue = codes[remaining++]) != 0) {
                    HuffmanEntry cachedEntry =
                            frameInfo.entries[codeValue + base - (1 << currentBits)];
                    short codeBits = cachedEntry.bits;
                    codeValue = cachedEntry.code;
                    // A negative code means three separate reads of codeBits bits, each offset by
                    // the code and scaled by scaleTable row codeBits; for example, code -3 with a
                    // read of 5 gives 2 × scale.
                    if (codeValue < 0) {
                        float scaleFactor = reader.scaleTable[codeBits][samples[samplePtr +
                                granuleIndex]];
                        buffer[channel][0][row] =
                                (codeValue + reader.readBits(bitStream, codeBits)) * scaleFactor;
                        buffer[channel][1][row] =
                                (codeValue + reader.readBits(bitStream, codeBits)) * scaleFactor;
                        buffer[channel][2][row] =
                                (codeValue + reader.readBits(bitStream, codeBits)) * scaleFactor;
                    } else {
                        // A non-negative code means one read packs three values. idx = 3 × packed
                        // points to a triple in codeByIndex[code] whose values are scaleTable
                        // rows. For code 3 and packed 5, idx is 15, and the triple gives rows 2, 0
                        // and 1.
                        int quantStep = samples[samplePtr + granuleIndex];
                        int packed = reader.readBits(bitStream, codeBits);
                        int idx = packed + packed;
                        idx += packed;
                        buffer[channel][0][row] = reader.scaleTable[codeByIndex[codeValue][idx]][quantStep];
                        buffer[channel][1][row] = reader.scaleTable[codeByIndex[codeValue][idx + 1]][quantStep];
                        buffer[channel][2][row] = reader.scaleTable[codeByIndex[codeValue][idx + 2]][quantStep];
                    }
                    samplePtr += 3;
                } else
                    buffer[channel][0][row] = buffer[channel][1][row] =
                            buffer[channel][2][row] = 0;
            }
        }
        // above the band limit both channels use the second channel's code
        for (int row = bandLimit; row < rowHalf; row++) {
            short currentBits = frameInfo.entries[base].bits;
            base += 1 << currentBits;
            // Above the band limit both slots hold the same code, and remaining still advances by
            // two to stay aligned with the code array.
            int codeValue = codes[remaining + 1];
            remaining += 2;
            if (codeValue != 0) {
                HuffmanEntry c01 = frameInfo.entries[codeValue + base -
                        (1 << currentBits)];
                short codeBits = c01.bits;
                codeValue = c01.code;
                if (codeValue < 0) {
                    // Channel 1's indices sit 3 after channel 0's. The unscaled values are kept in
                    // buffer[0] and then multiplied by channel 0's own scale below.
                    float scaleFactor = reader.scaleTable[codeBits][samples[samplePtr +
                            granuleIndex + 3]];
                    buffer[1][0][row] = (buffer[0][0][row] = reader.readBits(bitStream, codeBits) + codeValue) * scaleFactor;
                    buffer[1][1][row] = (buffer[0][1][row] = reader.readBits(bitStream, codeBits) + codeValue) * scaleFactor;
                    buffer[1][2][row] = (buffer[0][2][row] = codeValue + reader.readBits(bitStream, codeBits)) * scaleFactor;
                    scaleFactor = reader.scaleTable[codeBits][samples[samplePtr +
                            granuleIndex]];
                    buffer[0][0][row] *= scaleFactor;
                    buffer[0][1][row] *= scaleFactor;
                    buffer[0][2][row] *= scaleFactor;
                } else {
                    int q0 = samples[samplePtr + granuleIndex];
                    int q1 = samples[samplePtr + granuleIndex + 3];
                    int packed = reader.readBits(bitStream, codeBits);
                    int idx = packed + packed;
                    idx += packed;
                    buffer[0][0][row] = reader.scaleTable[codeByIndex[codeValue][idx]][q0];
                    buffer[1][0][row] = reader.scaleTable[codeByIndex[codeValue][idx]][q1];
                    buffer[0][1][row] = reader.scaleTable[codeByIndex[codeValue][idx + 1]][q0];
                    buffer[1][1][row] = reader.scaleTable[codeByIndex[codeValue][idx + 1]][q1];
                    buffer[0][2][row] = reader.scaleTable[codeByIndex[codeValue][idx + 2]][q0];
                    buffer[1][2][row] = reader.scaleTable[codeByIndex[codeValue][idx + 2]][q1];
                }
                // Skips both channels' index triples for the shared code.
                samplePtr += 6;
            } else
                buffer[0][0][row] = buffer[0][1][row] = buffer[0][2][row] =
                        buffer[1][0][row] = buffer[1][1][row] = buffer[1][2][row] = 0;
        }
        // Rows from regionCount up are cleared for each channel present.
        for (int row = rowHalf; row < 32; row++)
            for (channel = 0; channel < channelCount; channel++)
                buffer[channel][0][row] = buffer[channel][1][row] = buffer[channel][2][row] = 0;
    }

    /**
     * A nonzero mpeg2 flag always selects table 4, ignoring sampleRateIndex and bitrateIndex.
     */
    private void selectTable(FrameInfo frameInfo) {
        int tableIndex;
        if (frameInfo.mpeg2 != 0)
            tableIndex = 4;
        else
            tableIndex = bandTables[frameInfo.sampleRateIndex][2 - frameInfo.channels][frameInfo.bitrateIndex];
        int rowCount = rowCounts[tableIndex];
        frameInfo.entries = tableSet[tableIndex];
        frameInfo.regionCount = rowCount;
    }

    /**
     * selectTable must run first because the bandLimit clamp uses regionCount. Twelve passes of
     * three blocks give 36 blocks of 32 per written channel, and the method returns the sum of the
     * sink's return values.
     */
    public <T> int decode(BitStream bitStream, float[] pcm, DecodeResult decodeResult, SampleSink<T> sampleSink) {
        int samples = 0;
        float[][][] buffer = new float[2][4][32];
        int[] scalefactors = new int[64];
        int[] sfBuf = new int[64 * 3];
        FrameInfo frameInfo = bitStream.frame;
        int channels = frameInfo.channels;
        int channelSelect = frameInfo.channelSelect;
        selectTable(frameInfo);
        // For example, jointStereo 1 with modeExtension 3 gives 16, which the clamp cuts to 8 when
        // regionCount is 8.
        frameInfo.bandLimit = frameInfo.jointStereo == 1 ? (frameInfo.modeExtension << 2) + 4 : frameInfo.regionCount;
        if (frameInfo.bandLimit > frameInfo.regionCount)
            frameInfo.bandLimit = frameInfo.regionCount;
        if (channels == 1 || channelSelect == 3)
            channelSelect = 0;
        readCodes(bitStream, scalefactors, sfBuf, frameInfo);
        // granuleIndex >> 2 is 0 for passes 0–3, 1 for 4–7 and 2 for 8–11, so each stored scale
        // index serves four passes.
        for (int granuleIndex = 0; granuleIndex < 12; granuleIndex++) {
            dequantizeBlocks(bitStream, scalefactors, buffer, sfBuf, frameInfo,
                    granuleIndex >> 2);
            for (int slot = 0; slot < 3; slot++) {
                if (channelSelect >= 0) {
                    samples += sampleSink.write(bitStream, buffer[channelSelect][slot], 0,
                            pcm, decodeResult);
                } else {
                    // The first channel writes through a copy seeded with bytesUsed, so the
                    // caller's decodeResult object is passed only to the second write.
                    DecodeResult dr = new DecodeResult();
                    dr.bytesUsed = decodeResult.bytesUsed;
                    samples += sampleSink.write(bitStream, buffer[0][slot], 0, 0, pcm, dr);
                    samples += sampleSink.write(bitStream, buffer[1][slot], 0, 1, pcm,
                            decodeResult);
                }
            }
        }
        return samples;
    }

    /**
     * Must run before decode, since both the group arrays and scaleTable are read during
     * dequantization.
     */
    public void initTables() {
        for (int trim = 0; trim < 3; trim++) {
            index = 0;
            int bandStep = groupSizes[trim];
            // dim0 varies fastest, so the triple for k = dim0 + n·dim1 + n²·dim2 starts at 3k.
            // With n = 3 and k = 5, dim0 = 2, dim1 = 1 and dim2 = 0.
            for (int dim2 = 0; dim2 < bandStep; dim2++)
                for (int dim1 = 0; dim1 < bandStep; dim1++)
                    for (int dim0 = 0; dim0 < bandStep; dim0++) {
                        codeSequences[trim][index++] = dimensions[trim][dim0];
                        codeSequences[trim][index++] = dimensions[trim][dim1];
                        codeSequences[trim][index++] = dimensions[trim][dim2];
                    }
        }
        for (int i = 0; i < 27; i++) {
            double factor = factors[i];
            int cursor = 0, exp = 3;
            // Column j gets factor × 2^((3 − j)/3): j = 0 gives twice the factor, j = 3 gives the
            // factor and j = 6 gives half. Column 63 is set to 0, so a 6-bit index of 63 yields
            // zero.
            for (int j = 0; j < 63; j++, exp--, cursor++)
                reader.scaleTable[i][cursor] = (float) (factor * Math.pow(2, ((double) exp) / 3));
            reader.scaleTable[i][cursor++] = 0;
        }
    }
}
