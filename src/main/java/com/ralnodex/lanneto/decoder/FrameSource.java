package com.ralnodex.lanneto.decoder;

/**
 * Where FrameDecoder takes its frames from: the stream's current header, and the decoding of the
 * next frame of data[dataStart, dataEnd) into samples (0 = output ready, 1 = none, -1 = error).
 */
public interface FrameSource {

	BitStream currentHeader();

	void updateHeader(BitStream bitStream);

	int decodeNext(BitStream bitStream, byte[] data, int dataStart, int dataEnd, float[] samples,
			int sampleStart, DecodeResult result);

	int decodeNextWithInfo(BitStream bitStream, byte[] data, int dataStart, int dataEnd, float[] samples,
			int sampleStart, DecodeResult result);
}
