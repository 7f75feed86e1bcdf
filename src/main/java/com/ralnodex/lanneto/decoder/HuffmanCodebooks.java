package com.ralnodex.lanneto.decoder;

/**
 * The layer II bit allocation tables of the MPEG audio standard, in the form HuffmanDecoder
 * reads (see HuffmanEntry): table1 to table4 for MPEG-1 (27, 30, 8 and 12 bands), table5 for
 * MPEG-2 low sampling frequencies (30 bands). Each band is listed by the quantization levels its
 * allocation codes select (code 0 = no samples).
 */
class HuffmanCodebooks {

	private static final int[] A = { 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535 };
	private static final int[] B = { 3, 5, 7, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 65535 };
	private static final int[] C = { 3, 5, 7, 9, 15, 31, 65535 };
	private static final int[] D = { 3, 5, 65535 };
	private static final int[] E = { 3, 5, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767 };
	private static final int[] F = { 3, 5, 9, 15, 31, 63, 127 };
	private static final int[] G = { 3, 5, 7, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383 };
	private static final int[] H = { 3, 5, 9 };

	static final HuffmanEntry[] table1 = build(4, 3, A, 4, 8, B, 3, 12, C, 2, 4, D);
	static final HuffmanEntry[] table2 = build(4, 3, A, 4, 8, B, 3, 12, C, 2, 7, D);
	static final HuffmanEntry[] table3 = build(4, 2, E, 3, 6, F);
	static final HuffmanEntry[] table4 = build(4, 2, E, 3, 10, F);
	static final HuffmanEntry[] table5 = build(4, 4, G, 3, 7, F, 2, 19, H);

	/** Arguments in threes: allocation code width, number of bands, levels per code. */
	private static HuffmanEntry[] build(Object... groups) {
		int size = 0;
		for (int g = 0; g < groups.length; g += 3) {
			size += (1 << (Integer) groups[g]) * (Integer) groups[g + 1];
		}
		HuffmanEntry[] table = new HuffmanEntry[size];
		int at = 0;
		for (int g = 0; g < groups.length; g += 3) {
			int width = (Integer) groups[g];
			int[] levels = (int[]) groups[g + 2];
			for (int band = 0; band < (Integer) groups[g + 1]; band++) {
				table[at++] = new HuffmanEntry(width, 0);
				for (int level : levels) {
					table[at++] = entry(level);
				}
			}
		}
		return table;
	}

	/** 3, 5 and 9 levels are grouped three samples to a code of 5, 7 or 10 bits. */
	private static HuffmanEntry entry(int levels) {
		if (levels == 3) return new HuffmanEntry(5, 3);
		if (levels == 5) return new HuffmanEntry(7, 5);
		if (levels == 9) return new HuffmanEntry(10, 9);
		int bits = 32 - Integer.numberOfLeadingZeros(levels);
		return new HuffmanEntry(bits, -(levels >> 1));
	}
}
