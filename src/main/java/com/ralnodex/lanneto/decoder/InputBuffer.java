package com.ralnodex.lanneto.decoder;

/**
 * A plain holder. Nothing here keeps position and length within data.
 */
public class InputBuffer {
	byte[] data;// 输入的文件数据
	int length;// MP3数据的长度
	int position;// 起始数据位置
}
