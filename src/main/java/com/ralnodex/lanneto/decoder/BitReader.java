package com.ralnodex.lanneto.decoder;

/**
 * Reads the frame's bits, most significant first, from BitStream.data at BitStream.bitPosition,
 * and holds the tables of the format: bitrates (kbit/s) by [MPEG-2][layer - 1][index], sample
 * rates by index, and the dequantization table that HuffmanDecoder.initTables fills.
 */
public class BitReader {

	static final int[][][] bitrates = {
			{ { 0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448 },
					{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384 },
					{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 } },
			{ { 0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256 },
					{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 },
					{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } } };

	static final int[] sampleRates = { 44100, 48000, 32000, 22050, 24000, 16000, 11025, 12000, 8000 };

	/** [scale row][scale factor index]: 27 rows of 64 (HuffmanDecoder.initTables). */
	final float[][] scaleTable = new float[27][64];

	/** Reads the next n bits (n from 0 to 24) as an unsigned number. */
	public int readBits(BitStream bitStream, int n) {
		int value = 0;
		for (int i = 0; i < n; i++) {
			int pos = bitStream.bitPosition++;
			value = (value << 1) | ((bitStream.data[pos >> 3] >> (7 - (pos & 7))) & 1);
		}
		return value;
	}
}
