package com.ralnodex.lanneto.decoder;

/**
 * Receives 32 band values at a time from HuffmanDecoder and writes the synthesized samples to
 * pcm: one channel, or the channel given (interleaved). Returns the number of values written.
 */
public interface SampleSink<T> {

	int write(BitStream bitStream, float[] bands, int bandOffset, float[] pcm, DecodeResult result);

	int write(BitStream bitStream, float[] bands, int bandOffset, int channel, float[] pcm, DecodeResult result);
}
