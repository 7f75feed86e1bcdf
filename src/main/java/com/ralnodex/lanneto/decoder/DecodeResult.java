/*
 * Out-parameter where a decode step reports how many bytes it consumed.
 */
package com.ralnodex.lanneto.decoder;

class DecodeResult {
	int bytesUsed;// 解码中读取的数据
}
