package com.ralnodex.lanneto.audio;

/**
 * The sample offsets at which decoder.FrameDecoder's output starts and ends (encoder delay and
 * padding), as the stream states them.
 */
public class PcmBuffer {

	private int startOffset;
	private int endOffset;

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}
}
