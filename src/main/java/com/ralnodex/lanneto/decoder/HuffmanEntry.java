package com.ralnodex.lanneto.decoder;

/**
 * One entry of a layer II allocation table (HuffmanCodebooks): the first entry of a band gives
 * in bits the width of its allocation code; the entries after it give, per code, the width of a
 * sample (bits) and either the offset of ungrouped samples (negative code) or the number of
 * levels of grouped samples (3, 5 or 9).
 */
public class HuffmanEntry {
	short bits;
	short code;

	HuffmanEntry(int bits, int code) {
		this.bits = (short) bits;
		this.code = (short) code;
	}
}
