package com.ralnodex.lanneto.decoder;

/**
 * Used by FrameDecoder.decodeWithInfo. It forwards every argument unchanged to
 * reader.decodeNextWithInfo, so setReader must have been called first.
 */
class SecondaryDecodeStep implements DecodeStep {
	final FrameDecoder decoder;

	SecondaryDecodeStep(FrameDecoder pDecode) {
		decoder = pDecode;
	}

	/**
	 * 执行一个帧的解码
	 * 
	 * @param bitstream
	 *            音频帧信息
	 * @param data
	 *            byte数组,MP3数据
	 * @param dataStart
	 *            起始位置
	 * @param dataEnd
	 *            结束位置
	 * @param samples
	 *            用于存储解码后数据的float数组
	 * @param sampleStart
	 *            数组从某位置开始存
	 * @param sFriendResult
	 *            解码结果
	 * @return 返回解码结果状态
	 */
	@Override
	public int decodeBlock(BitStream bitstream, byte[] data, int dataStart,
			int dataEnd, float[] samples, int sampleStart,
			DecodeResult sFriendResult) {
		return decoder.reader.decodeNextWithInfo(bitstream, data, dataStart, dataEnd, samples,
				sampleStart, sFriendResult);
	}
}
