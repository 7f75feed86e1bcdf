package com.ralnodex.lanneto.audio;

/**
 * What decoder.FrameDecoder reports of the stream it decodes: set only when available is true.
 */
public class OutputParams {

	public boolean available;
	public int channels;
	public int sampleRate;
	public int emphasis;
	public int frameSize;
	public int bitrate;
	private int samplesPerFrame;
	private int frameCount;
	private int totalSamples;

	public int getSamplesPerFrame() {
		return samplesPerFrame;
	}

	public void setSamplesPerFrame(int samplesPerFrame) {
		this.samplesPerFrame = samplesPerFrame;
	}

	public void setFrameCount(int frameCount) {
		this.frameCount = frameCount;
	}

	public void setTotalSamples(int totalSamples) {
		this.totalSamples = totalSamples;
	}
}
