/*
 * Turns one frame from a BitStream into twelve blocks of 32 floats per channel and hands each
 * block to the SampleWriter. decode sets bandLimit in the shared FrameInfo first. It then calls
 * readScalefactors once to read the 4-bit per-band values and their 6-bit indices. Next it calls
 * dequantize twelve times, and each pass reads a fresh set of coded values and scales them through
 * the BitReader's scaleTable. The bit reads must happen in exactly this order, because every read
 * advances the stream and the arrays are filled in read order.
 */
package com.ralnodex.lanneto.decoder;

public class BlockDecoder {
    private BitReader reader;
    private SampleWriter writer;

    public BlockDecoder(BitReader bitReader, SampleWriter sampleWriter) {
        this.reader = bitReader;
        this.writer = sampleWriter;
    }

    /**
     * Both arrays are filled in stream order. In stereo, each band below bandLimit gets two 4-bit
     * entries, channel 0 then channel 1, and each band above it gets one, so bandLimit 12 gives 24
     * + 20 = 44 entries. A zero entry consumes no 6-bit read and leaves no slot in samples, so
     * every later walk must skip zero entries in the same order to stay aligned.
     */
    private void readScalefactors(BitStream bitStream, int[] scalefactors, int[] samples,
                                  FrameInfo frameInfo) {
        int offset = 0;
        int sampleOffset = 0;
        // Only mono and stereo are handled; with assertions disabled, any other count falls into
        // the mono branch.
        assert ((frameInfo.channels == 1 || frameInfo.channels == 2));
        if (frameInfo.channels == 2) {
            for (int i = 0; i < frameInfo.bandLimit; i++) {
                scalefactors[offset++] = reader.readBits(bitStream, 4);
                scalefactors[offset++] = reader.readBits(bitStream, 4);
            }
            // above the band limit both channels share one entry
            for (int i = frameInfo.bandLimit; i < 32; i++)
                scalefactors[offset++] = reader.readBits(bitStream, 4);
            // Restarting at entry 0 makes the index pass visit the entries in the order they were
            // read.
            offset = 0;
            for (int i = 0; i < frameInfo.bandLimit; i++) {
                if (scalefactors[offset++] != 0)
                    samples[sampleOffset++] = reader.readBits(bitStream, 6);
                if (scalefactors[offset++] != 0)
                    samples[sampleOffset++] = reader.readBits(bitStream, 6);
            }
            // A shared entry is followed by two 6-bit indices in sequence, one per channel.
            for (int i = frameInfo.bandLimit; i < 32; i++) {
                if (scalefactors[offset++] != 0) {
                    samples[sampleOffset++] = reader.readBits(bitStream, 6);
                    samples[sampleOffset++] = reader.readBits(bitStream, 6);
                }
            }
        } else {
            for (int i = 0; i < 32; i++) {
                scalefactors[offset++] = reader.readBits(bitStream, 4);
            }
            offset = 0;
            for (int i = 0; i < 32; i++) {
                if (scalefactors[offset++] != 0) {
                    samples[sampleOffset++] = reader.readBits(bitStream, 6);
                }
            }
        }
    }

    /**
     * Works in two passes over the same entries: first it reads every coded value, then it
     * converts them. All reads for one block therefore finish before any scaling, and the number
     * of reads depends only on which entries are nonzero.
     */
    private void dequantize(BitStream bitStream, float[][] buffer, int[] scalefactors, int[] sfBuf,
                            FrameInfo frameInfo) {
        int bufPtr = 0;
        int sfPtr = 0;
        int sfacPtr = 0;
        int sampPtr = 0;
        // One raw value per nonzero entry; at most 64, which stereo with bandLimit 32 reaches.
        int[] coeffPtr = new int[64];
        assert ((frameInfo.channels == 1 || frameInfo.channels == 2));
        if (frameInfo.channels == 2) {
            for (int i = 0; i < frameInfo.bandLimit; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    // The width is sf + 1 bits, so an entry of 15 reads 16 bits.
                    coeffPtr[sampPtr++] = reader.readBits(bitStream, sf + 1);
                }
                sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    coeffPtr[sampPtr++] = reader.readBits(bitStream, sf + 1);
                }
            }
            for (int i = frameInfo.bandLimit; i < 32; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    coeffPtr[sampPtr++] = reader.readBits(bitStream, sf + 1);
                }
            }
            // sfacPtr walks the raw values and sampPtr walks the 6-bit indices; both advance only
            // on nonzero entries, matching how they were filled.
            sfPtr = sfacPtr = sampPtr = 0;
            for (int i = 0; i < frameInfo.bandLimit; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    // base is coeff - 2^sf + 1, centring the raw value around zero: with sf 3, a
                    // read of 13 gives 13 - 8 + 1 = 6 and a read of 0 gives -7. It is then scaled
                    // by scaleTable row sf + 1 at the 6-bit index read for that entry.
                    float base = coeffPtr[sfacPtr++] + (-1 << sf) + 1;
                    buffer[0][bufPtr] = reader.scaleTable[sf + 1][sfBuf[sampPtr++]] * base;
                } else buffer[0][bufPtr] = 0;
                sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    float base = coeffPtr[sfacPtr++] + (-1 << sf) + 1;
                    buffer[1][bufPtr] = reader.scaleTable[sf + 1][sfBuf[sampPtr++]] * base;
                } else buffer[1][bufPtr] = 0;
                // The band position advances even for zero entries, so buffer index always equals
                // band number.
                bufPtr++;
            }
            // one sample value for both channels, each with its own scalefactor
            for (int i = frameInfo.bandLimit; i < 32; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    float base = (-1 << sf) + coeffPtr[sfacPtr++] + 1;
                    buffer[0][bufPtr] = reader.scaleTable[sf + 1][sfBuf[sampPtr++]] * base;
                    buffer[1][bufPtr] = base * reader.scaleTable[sf + 1][sfBuf[sampPtr++]];
                } else buffer[0][bufPtr] = buffer[1][bufPtr] = 0;
                bufPtr++;
            }
            // Bands from zeroFrom upward are cleared after decoding, overriding what was written;
            // a zeroFrom of 32 or more clears nothing.
            for (int i = frameInfo.zeroFrom; i < 32; i++)
                buffer[0][i] = buffer[1][i] = 0;
        } else {
            for (int i = 0; i < 32; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    coeffPtr[sampPtr++] = reader.readBits(bitStream, sf + 1);
                }
            }
            sfPtr = sfacPtr = sampPtr = 0;
            for (int i = 0; i < 32; i++) {
                int sf = scalefactors[sfPtr++];
                if (sf != 0) {
                    float base = coeffPtr[sfacPtr++] + (-1 << sf) + 1;
                    buffer[0][bufPtr] = reader.scaleTable[sf + 1][sfBuf[sampPtr++]] * base;
                } else buffer[0][bufPtr] = 0;
                bufPtr++;
            }
            for (int i = frameInfo.zeroFrom; i < 32; i++)
                buffer[0][i] = 0;
        }
    }

    /**
     * Allocates fresh work arrays on each call and returns the sum of the writer's return values
     * across all twelve blocks.
     */
    public int decode(BitStream bitStream, float[] pcm, DecodeResult decodeResult) {
        int[] scalefactors = new int[64];
        int[] sfBuf = new int[64];
        float[][] buffer = new float[2][32];
        FrameInfo frameInfo = bitStream.frame;
        int channels = frameInfo.channels;
        int channelSelect = frameInfo.channelSelect;
        // With jointStereo 1 the limit is 4*modeExtension + 4, so modeExtension 2 gives 12. Otherwise all 32
        // bands carry separate values per channel.
        frameInfo.bandLimit = frameInfo.jointStereo == 1 ? (frameInfo.modeExtension << 2) + 4 : 32;
        // (modeExtension << 2) + 4 exceeds 32 only from modeExtension 8 up; the clamp keeps the
        // band loops within the 32-entry arrays.
        if (frameInfo.bandLimit > 32)
            frameInfo.bandLimit = 32;
        // Mono streams and a select value of 3 both map to channel 0, so a single-channel write
        // reads buffer[0].
        if (channels == 1 || channelSelect == 3)
            channelSelect = 0;
        int samples = 0;
        readScalefactors(bitStream, scalefactors, sfBuf, frameInfo);
        // The per-band values and indices read once above serve all twelve passes; only the coded
        // values are read again each pass.
        for (int sb = 0; sb < 12; sb++) {
            dequantize(bitStream, buffer, scalefactors, sfBuf, frameInfo);
            // A non-negative select writes one channel; a negative one writes both channels,
            // passing each one's index to the writer.
            if (channelSelect >= 0) {
                samples += writer.write(bitStream, buffer[channelSelect], 0, pcm, decodeResult);
            } else {
                // The first channel's write gets a copy seeded with bytesUsed, so the caller's
                // decodeResult object is passed only to the second write.
                DecodeResult dr = new DecodeResult();
                dr.bytesUsed = decodeResult.bytesUsed;
                samples += writer.write(bitStream, buffer[0], 0, 0, pcm, dr);
                samples += writer.write(bitStream, buffer[1], 0, 1, pcm, decodeResult);
            }
        }
        return samples;
    }
}
