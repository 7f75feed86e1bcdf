package com.ralnodex.lanneto.decoder;

import com.ralnodex.lanneto.audio.OutputParams;
import com.ralnodex.lanneto.audio.PcmBuffer;

/**
 * 解码音频帧
 */
public class FrameDecoder {
	/**
	 * Samples per frame, indexed [header.mpeg2][header.layer], so mpeg2 must be 0 or 1
	 * and layer 0 to 3.
	 */
	private static final int[][] FRAME_SIZES = { { 0, 384, 1152, 1152 },
			{ 0, 384, 1152, 576 } };

	FrameSource reader;

	/**
	 * 解码一帧数据
	 * 
	 * @param bitstream
	 *            音频帧信息
	 * @param data
	 *            byte数组,MP3数据
	 * @param dataStart
	 *            起始位置
	 * @param dataEnd
	 *            结束位置
	 * @param outLeft
	 *            左声道输出数组
	 * @param outStart
	 *            左声道输出数组开始位置
	 * @param outRight
	 *            右声道输出数组
	 * @param rightStart
	 *            右声道输出数组开始位置
	 * @param params
	 *            解码输出参数类对象
	 * @param buffer
	 *            PCM数据缓存类对象
	 * @param samples
	 *            float数组,解码压缩数据
	 * @param sampleStart
	 *            解码压缩数据开始位置
	 * @param decoder
	 *            DecodeStep类对象,用来解码一个音频帧
	 * @return 返回解码后的样本数
	 */
	private int decodeFrame(BitStream bitstream, byte[] data, int dataStart,
			int dataEnd, float[] outLeft, int outStart, float[] outRight,
			int rightStart, OutputParams params, PcmBuffer buffer,
			float[] samples, int sampleStart, DecodeStep decoder) {
		/** 设置输出参数不可用 */
		params.available = false;
		/** 解码块的结果类对象 */
		DecodeResult result = new DecodeResult();
		/** 执行一个帧的解码,将解码结果存入samples[] */
		int code = decoder.decodeBlock(bitstream, data, dataStart, dataEnd, samples,
				sampleStart, result);
		/** 获取解码中读取的数据 */
		int framesize = result.bytesUsed;
		// Stream info is published only when the header changed or a frame length is known;
		// otherwise params.available stays false.
		if (bitstream.headerUpdated || bitstream.frameBytes > 0 || bitstream.lastFrameBytes > 0) {
			/** 设置输出参数可用 */
			params.available = true;
			/** 获取声道模式 */
			params.channels = bitstream.header.channels;
			/** 获取采样率 */
			params.sampleRate = BitReader.sampleRates[bitstream.header.sampleRateIndex];
			/** 获取编码模式 */
			params.emphasis = bitstream.header.emphasis;
			/** 获取解码输出帧的采样长度 */
			params.frameSize = bitstream.header.frameSize;
			/** 设置每帧样本数 */
			params.setSamplesPerFrame(FRAME_SIZES[bitstream.header.mpeg2][bitstream.header.layer]);
			// Bitrate in kbit/s is derived from the frame length plus 4 bytes, rounded. Example:
			// 413 bytes at 44100 Hz with 1152 samples gives 8*417*44100/1152000 = 127.7, which
			// rounds to 128.
			if (bitstream.frameBytes > 0) {
				/** 根据帧长度计算比特率 */
				params.bitrate = (int) (((8 * (bitstream.frameBytes + 4) * params.sampleRate) / (params.getSamplesPerFrame() * 1000.0)) + 0.5);
			} else if (bitstream.lastFrameBytes > 0) {
				/** 根据帧长度计算比特率 */
				params.bitrate = (int) (((8 * (bitstream.lastFrameBytes + 4) * params.sampleRate) / (params.getSamplesPerFrame() * 1000.0)) + 0.5);
			} else {
				/** 查表获取比特率 */
				params.bitrate = BitReader.bitrates[bitstream.header.mpeg2][bitstream.header.layer - 1][bitstream.header.bitrateIndex];
			}
			// Totals and offsets are set only when the stream reports a frame count.
			if (bitstream.frameCount > 0) {
				/** 获取总帧数 */
				params.setFrameCount(bitstream.frameCount);
				/** 获取总样本数 */
				params.setTotalSamples(params.getSamplesPerFrame() * bitstream.frameCount);
				/** 获取开始样本偏移值 */
				buffer.setStartOffset(bitstream.startOffset);
				/** 获取结束样本偏移值 */
				buffer.setEndOffset(bitstream.endOffset);
			}
		}

		// A step result of 0 means samples were written, 1 means nothing to output (returns 0),
		// and -1 or anything else returns -1.
		switch (code) {
		case -1:
			/** 解码失败 */
			framesize = -1;
			break;
		case 0:
			/** 根据声道模式复制缓存中的数据到对应的输出 */
			switch (bitstream.header.channels) {
			case 1:
				/** 单声道复制数据到左声道输出 */
				copyMono(outLeft, outStart, framesize, samples);
				return framesize;
			// samples holds interleaved left and right values, so the count is halved per channel.
			// For example, 2304 values become 1152 pairs.
			case 2:
				/** 双声道复制数据到左右声道输出 */
				framesize >>= 1;
				copyStereo(outLeft, outStart, outRight, rightStart,
						framesize, samples);
				return framesize;
			// With assertions disabled, an unknown mode just returns -1.
			default:
				framesize = -1;
				assert (false);
				return framesize;
			}
		case 1:
			/** 本次没有有效数据 */
			framesize = 0;
			break;
		default:
			framesize = -1;
			assert (false);
			break;
		}

		return framesize;
	}

	/**
	 * 处理音频帧头信息
	 * 
	 * @param pBitStream
	 *            音频帧信息
	 * @return 返回为零
	 */
	public int processHeader(BitStream pBitStream) {
		// A null stream is ignored. The result is always 0.
		if (pBitStream != null) {
			/** 更新比特流信息 */
			reader.updateHeader(pBitStream);
		}

		return 0;
	}

	/**
	 * 解码方法
	 * 
	 * @param pBitStream
	 *            音频帧信息
	 * @param data
	 *            byte数组,MP3数据
	 * @param dataStart
	 *            起始位置
	 * @param dataEnd
	 *            结束位置
	 * @param outLeft
	 *            左声道输出数组
	 * @param outRight
	 *            右声道输出数组
	 * @return 返回解码后的样本数
	 */
	public int decode(BitStream pBitStream, byte[] data, int dataStart,
			int dataEnd, float[] outLeft, float[] outRight) {
		/** 返回值 */
		int code = 0;
		/** 解码输出参数类对象 */
		OutputParams params = new OutputParams();
		/** PCM数据缓存类对象 */
		PcmBuffer buffer = new PcmBuffer();

		// params and buffer are local here, so any stream info gathered is discarded. A null
		// stream returns 0 here, while decodeWithInfo returns -1.
		if (pBitStream != null) {
			/** 定义一个存储解码压缩数据的float数组 */
			float samples[] = new float[1152 * 2];
			/** DecodeStep类对象,用来解码一个音频帧 */
			PrimaryDecodeStep step = new PrimaryDecodeStep(this);
			/** 解码指定音频帧 */
			code = decodeFrame(pBitStream, data, dataStart, dataEnd, outLeft, 0,
					outRight, 0, params, buffer, samples, 0, step);
		}

		return code;
	}

	/**
	 * 解码并读取帧相关信息的解码方法
	 * 
	 * @param pBitStream
	 *            音频帧信息
	 * @param data
	 *            byte数组,MP3数据
	 * @param dataEnd
	 *            结束位置
	 * @param outLeft
	 *            左声道输出数组
	 * @param outRight
	 *            右声道输出数组
	 * @param params
	 *            解码输出参数类对象
	 * @param buffer
	 *            PCM数据缓存类对象
	 * @return 返回解码后的样本数
	 */
	public int decodeWithInfo(BitStream pBitStream, byte[] data, int dataEnd,
			float[] outLeft, float[] outRight, OutputParams params,
			PcmBuffer buffer) {
		/** 返回值 */
		int code = -1;

		// Input is always read from offset 0 of data.
		if (pBitStream != null) {
			/** 定义一个存储解码压缩数据的float数组 */
			float samples[] = new float[4096];
			/** DecodeStep类对象,用来解码一个音频帧 */
			SecondaryDecodeStep step = new SecondaryDecodeStep(this);
			/** 解码指定音频帧 */
			code = decodeFrame(pBitStream, data, 0, dataEnd, outLeft, 0,
					outRight, 0, params, buffer, samples, 0, step);
		}

		return code;
	}

	/**
	 * 获取当前帧头信息
	 */
	public BitStream getHeader() {
		// setReader must be called before this, processHeader or either decode call, because all
		// of them go through reader.
		return reader.currentHeader();
	}

	/**
	 * 设置FrameSource类对象
	 */
	public void setReader(FrameSource reader) {
		this.reader = reader;
	}

	/**
	 * 单声道复制数据到左声道输出
	 * 
	 * @param outLeft
	 *            左声道输出数组
	 * @param outStart
	 *            左声道输出数组开始位置
	 * @param count
	 *            样本数量
	 * @param data
	 *            解码压缩数据数组
	 */
	protected void copyMono(float[] outLeft, int outStart, int count,
			float[] data) {
		// Copies data[0..count) into outLeft from outStart, so outLeft needs outStart + count
		// slots.
		int i = 0;
		int j = 0;

		while (i < count) {
			outLeft[outStart] = data[j];

			i++;
			j++;
			outStart++;
		}
	}

	/**
	 * 双声道复制数据到左右声道输出
	 * 
	 * @param outLeft
	 *            左声道输出数组
	 * @param outStart
	 *            左声道输出数组开始位置
	 * @param outRight
	 *            右声道输出数组
	 * @param rightStart
	 *            右声道输出数组开始位置
	 * @param count
	 *            样本数量
	 * @param data
	 *            解码压缩数据数组
	 */
	protected void copyStereo(float[] outLeft, int outStart, float[] outRight,
			int rightStart, int count, float[] data) {
		// data is read as L,R pairs, so 2 * count entries are consumed.
		int i = 0;
		int j = 0;

		while (i < count) {
			outLeft[outStart] = data[j++];
			outRight[rightStart] = data[j++];

			i++;
			outStart++;
			rightStart++;
		}
	}
}
