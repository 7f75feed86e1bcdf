/*
 * Package-private holder of integer fields such as bitrate and sample-rate indexes, a scale-factor
 * array and five three-slot tables, with no methods.
 */
package com.ralnodex.lanneto.decoder;

/**
 * 音频帧信息类
 */
class FrameState {
	int mode;// 声道模式
	int bitrateIndex;
	int sampleRateIndex;// 采样频率
	int padding;
	int channelMode;
	int modeExtension;
	int copyright;
	int original;
	int emphasis;
	int frameSize;
	int blockCount;
	int sideInfoSize;
	int sampleCount;
	float[] scaleFactors;
	int stepCount;
	int[] partLengths = new int[3];
	int[] countTable = new int[3];
	int[] bitTable = new int[3];
	float[][] sampleTable = new float[3][];
	int[] offsetTable = new int[3];

}
