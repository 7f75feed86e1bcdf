/*
 * Binds a list of Message2 objects to chat rows, using one layout for the user's own messages and
 * another for everyone else's, each cached in an EmojiViewHolder. A message with content and no
 * image path shows as text, with emoji codes turned into image spans, or as a voice clip when the
 * content contains '.wav'. Any other message shows an avatar and a picture. The adapter owns one
 * MediaPlayer, used by the VoiceClickListener set on every row.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 消息Adapter
 *
 */
public class MessageAdapter extends BaseAdapter {
	private List<Message2> messages;// 消息列表
	private LayoutInflater inflater;// LayoutInflater
	private DisplayImageOptions imageOptions;// 图片加载配置
	/**
	 * One player serves all rows, so starting a clip stops any clip still playing.
	 */
	private MediaPlayer player = new MediaPlayer();// MediaPlayer 
	Context context;

	public MessageAdapter(Context context, List<Message2> messages) {
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();
		this.context = context;
	}

	/**
	 * 播放语音
	 */
	final void playVoice(String video) {
		// reset returns the player to idle so that a new data source can be set, and prepare runs
		// synchronously before start. Any failure, such as a missing file, is only printed.
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.setDataSource(video);
			player.prepare();
			player.start();
			player.setOnCompletionListener(new CompletionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		Message2 message = messages.get(position);
		// Own messages are type 0 and others are type 1; with getViewTypeCount of 2, this keeps a
		// recycled row's layout matching its message.
		if (message.isMine()) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message2 message = messages.get(position);
		boolean isSender = message.isMine();
		View view = convertView;
		EmojiViewHolder holder = null;
		if (view == null) {
			if (isSender) {// 自己
				view = inflater.inflate(R.layout.pcustomerservice_mine, null);
			} else {
				view = inflater
						.inflate(R.layout.pcustomerservice_others, null);
			}

			holder = new EmojiViewHolder(this);
			holder.nameText = (TextView) view.findViewById(R.id.tv_chatcontent);
			holder.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
			holder.titleText = (TextView) view.findViewById(R.id.tvQuestTitle);
			holder.smallAvatar = (ImageView) view.findViewById(R.id.ivQuestAvatar);
			holder.contentText = (TextView) view.findViewById(R.id.tvQuestContent);
			holder.mine = isSender;
			holder.imageLayout = (RelativeLayout) view.findViewById(R.id.ll_text);
			holder.textLayout = (RelativeLayout) view.findViewById(R.id.ll_image);
			holder.pictureView = (ImageView) view.findViewById(R.id.picture);
			holder.subtitleText = (TextView) view.findViewById(R.id.expression_Tv);
			view.setTag(holder);
		} else {
			holder = (EmojiViewHolder) view.getTag();
		}
		// A new listener is set on every bind, so a recycled row plays the clip of the message it
		// now shows.
		holder.contentText.setOnClickListener(new VoiceClickListener(this, message));
		// Only a message with no content but an image path shows imageLayout; every other message
		// shows textLayout.
		if (message.getContent() == null && message.getImagePath() != null) {
			holder.imageLayout.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
		} else {
			holder.imageLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.VISIBLE);
		}
		// Messages with both fields set, or both null, fall through to the picture branch below.
		if (message.getContent() != null && message.getImagePath() == null) {// 文字或语音消息
			// Voice messages show empty text with a play icon on the right and use the subtitle.
			// Text messages clear both the icon and the subtitle, which recycled rows need.
			if (message.getContent().contains(".wav")) {
				holder.contentText.setText("");
				holder.contentText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_voice_play, 0);
				holder.titleText.setText(message.getTitle());
				holder.subtitleText.setText(message.getSubtitle());
			} else {
				SpannableString spannableString = EmojiManager.getInstance()
						.convertExpressions(context, message.getContent());
				holder.contentText.setText(spannableString);
				holder.contentText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
				holder.titleText.setText(message.getTitle());
				holder.subtitleText.setText("");
			}
			// A null or empty avatar URL falls back to the default head image, which also replaces
			// any image a recycled row still shows.
			if (message.getAvatarUrl() != null && !message.getAvatarUrl().equals("")) {
				ImageLoader.getInstance().displayImage(message.getAvatarUrl(), holder.smallAvatar, imageOptions);
			} else {
				holder.smallAvatar.setImageResource(R.drawable.ic_consult_head_default);
			}
		} else {
			holder.nameText.setText(message.getTitle());
			if (message.getAvatarUrl() != null && !message.getAvatarUrl().equals("")) {
				ImageLoader.getInstance().displayImage(message.getAvatarUrl(), holder.avatarView, imageOptions);
			} else {
				holder.avatarView.setImageResource(R.drawable.ic_consult_head_default);
			}

			if (isSender) {// 自己的消息处理
				holder.pictureView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(message.getImagePath(),
						holder.pictureView, imageOptions);
			} else {// 对方的消息处理
				holder.pictureView.setVisibility(View.VISIBLE);
				if (message.getImagePath() != null
						&& !message.getImagePath().equals("")) {
					// Paths containing 'http' load as URLs with the rounded options; any other
					// path is treated as a local file and loaded with the loader's default
					// options.
					if (message.getImagePath().contains("http")) {
						ImageLoader.getInstance().displayImage(message.getImagePath(), holder.pictureView,imageOptions);
					} else {
						ImageLoader.getInstance().displayImage("file:///"+ message.getImagePath(), holder.pictureView);
					}
				} else {
					holder.pictureView.setVisibility(View.GONE);

				}
			}
			holder.pictureView.setOnClickListener(new ImageClickListener(this, message));
		}
		return view;
	}

}
