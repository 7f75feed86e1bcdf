package com.ralnodex.lanneto.decoder;

/**
 * Side information of the frame being decoded by BlockDecoder (layer I) and HuffmanDecoder
 * (layer II): channel setup, joint-stereo bound and the allocation table chosen.
 */
public class FrameInfo {
	int channels;
	/** channel to output, or -1 for both */
	int channelSelect;
	/** 1 for joint stereo */
	int jointStereo;
	/** joint-stereo mode extension */
	int modeExtension;
	/** bands coded per channel; above it both channels share */
	int bandLimit;
	/** first band cleared to zero */
	int zeroFrom;
	/** 0 for MPEG-1 at 44.1 kHz, 1 at 48 kHz, 2 at 32 kHz */
	int sampleRateIndex;
	/** bitrate index per channel */
	int bitrateIndex;
	/** nonzero for MPEG-2 low sampling frequencies */
	int mpeg2;
	/** bands the allocation table codes */
	int regionCount;
	/** the allocation table chosen by HuffmanDecoder */
	HuffmanEntry[] entries;
}
