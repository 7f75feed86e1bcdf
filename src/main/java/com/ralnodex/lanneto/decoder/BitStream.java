package com.ralnodex.lanneto.decoder;

/**
 * The state of one MPEG audio stream being decoded: the bytes and the read position that
 * BitReader reads from, the current frame header and side information (frame), and the stream
 * totals known from its info tag.
 */
public class BitStream {

	/** The fields of the current frame header, as FrameDecoder reads them. */
	public static class Header {
		/** number of channels (1 or 2) */
		int channels;
		/** 1 for MPEG-2 low sampling frequencies, 0 for MPEG-1 */
		int mpeg2;
		/** the layer, 1 to 3 */
		int layer;
		/** index into BitReader.sampleRates */
		int sampleRateIndex;
		int emphasis;
		/** decoded samples per channel of the frame */
		int frameSize;
		/** bitrate index into BitReader.bitrates */
		int bitrateIndex;
	}

	Header header = new Header();
	FrameInfo frame = new FrameInfo();
	boolean headerUpdated;
	int frameBytes;
	int lastFrameBytes;
	int frameCount;
	int startOffset;
	int endOffset;

	/** The frame data read by BitReader, and the position in bits within it. */
	byte[] data;
	int bitPosition;
}
