/*
 * Binds the activity's replies list to the reply rows of the question-detail screen. It uses a
 * view holder stored as each row's tag and attaches fresh per-position click listeners for the
 * avatar, report, follow-up, adopt and like controls. Enabled state comes from a per-reply flag in
 * AppPreferences, and visibility comes from the activity's isLoading and isOwnQuestion flags.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AskReplyAdapter extends BaseAdapter{
	final WenDaXiangQingYe host;
	/**
	 * Nickname from the row whose follow-up control was most recently tapped. FollowUpRunnable reads
	 * it for the "@" prefix of a follow-up.
	 */
	String lastNickName;
	public AskReplyAdapter(WenDaXiangQingYe context){
		host = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows before data arrives.
		return host.replies != null ? host.replies.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return host.replies != null ? host.replies.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder;
		// Views are inflated only when no recycled view is given. Otherwise the holder saved with
		// setTag is reused, which skips the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(host.getApplicationContext(),
					R.layout.item_travelsreplylist, null);
			holder = new ReplyViewHolder(host);
			convertView.setTag(holder);
			
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.li_wen_da_da_an);
			holder.bestContentText = (TextView) convertView.findViewById(R.id.text_item_travelsreply_content);
			holder.userFace = (ImageView) convertView.findViewById(R.id.image_item_travelsreply_face);
			holder.bestFace = (ImageView) convertView.findViewById(R.id.img_best);
			holder.timeText = (TextView) convertView.findViewById(R.id.text_item_travelsreply_time);
			holder.bestTimeText = (TextView) convertView.findViewById(R.id.text_item_travelsreply_reply);
			holder.bestLayout = (RelativeLayout) convertView.findViewById(R.id.rl_dolove);
			holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.rl_doreply);
			holder.appendLayout = (RelativeLayout) convertView.findViewById(R.id.rl_answer);
			holder.nickText = (TextView) convertView.findViewById(R.id.textview);
			holder.bestsText = (TextView) convertView.findViewById(R.id.im_da_an_ju_bao);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}
		int id = host.replies.get(position).getID();
		// LikeClickListener2 writes this flag. A non-empty value marks the reply as already liked,
		// and this disables the two like-related views.
		String likeFlag = AppPreferences.getString(host, id + "DianZan");
		if (likeFlag != null && likeFlag.length() > 0) {
			holder.bestFace.setEnabled(false);
			holder.nickText.setEnabled(false);
		} else {
			holder.bestFace.setEnabled(true);
			holder.nickText.setEnabled(true);
		}
		
		// Only the first row shows contentLayout. Because rows are recycled, the GONE branch is
		// needed to hide it again on reused views.
		if(position == 0){
			holder.contentLayout.setVisibility(View.VISIBLE);
		}else{
			holder.contentLayout.setVisibility(View.GONE);
		}
		// Visibility is reset to VISIBLE first so that a recycled row never keeps a hidden state
		// from an earlier bind. The isLoading and isOwnQuestion checks can then hide these
		// controls.
		holder.replyLayout.setVisibility(View.VISIBLE);
		holder.bestLayout.setVisibility(View.VISIBLE);
		if (host.isLoading) {
			holder.replyLayout.setVisibility(View.GONE);
			holder.bestLayout.setVisibility(View.GONE);
		}
		final String nickName = host.replies.get(position).getUser().getCustomNick();
		// The view names do not match what they show: timeText gets the nickname, bestContentText
		// the reply time, bestTimeText the reply text, and nickText the bests count.
		holder.timeText.setText(host.replies.get(position).getUser().getCustomNick());
		String faceUrl = host.replies.get(position).getUser().getFace();
		ImageLoader.getInstance().displayImage(faceUrl, holder.userFace, host.imageOptions);
		// Listeners are created again on every bind so that each one holds the row's current
		// position, not the position of a recycled view's earlier row.
		holder.userFace.setOnClickListener(new VipCenterClickListener(this, position));
		holder.bestContentText.setText(host.replies.get(position).getReplyTime());
		holder.bestTimeText.setText(host.replies.get(position).getReplyContext());
		holder.nickText.setText(host.replies.get(position).getBests() + "");
		if (!host.isOwnQuestion) {
			holder.bestLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.GONE);
		}
		// 反馈
		holder.bestsText.setOnClickListener(new ReportOptionsClickListener(this, position));
		// 追问
		holder.bestLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// nickName is captured at bind time, so the nickname stored is the one from this
				// row.
				lastNickName = nickName;
				new ReplyPopupClickListener(AskReplyAdapter.this).onClick(v);
			}
		});
		// 采纳
		holder.replyLayout.setOnClickListener(new AdoptAnswerClickListener(this, position));
		// 点赞
		holder.appendLayout.setOnClickListener(new LikeClickListener2(this, position));
		return convertView;
	}
}
