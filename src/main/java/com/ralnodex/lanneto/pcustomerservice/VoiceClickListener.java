/*
 * Click handler for a message's content text that plays the message through the adapter's player
 * only when the content contains '.wav', taking it as a file name in the voice folder.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.view.View;

/**
 * 语音消息点击事件
 *
 */
class VoiceClickListener implements View.OnClickListener {
	private final Message2 message;//消息实体
	final MessageAdapter adapter;
	
	VoiceClickListener(MessageAdapter adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		if(message.getContent().contains(".wav")){
			adapter.playVoice("/sdcard/ChatApp/Voice/"+message.getContent());
		}
	}
}
