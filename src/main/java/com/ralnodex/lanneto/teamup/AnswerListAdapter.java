/*
 * Binds each ask in the owning fragment's asks list to a list row, filling the poster's nick,
 * avatar, post time, title, text, up to three pictures, reply count, type, destination name and
 * rewards. Row views are looked up once, kept in an AskItemHolder stored as the view's tag, and
 * reused when the row is recycled. The reply area is hidden on the current user's own asks. On
 * other asks, tapping it runs ReplyClickListener4 for that row, which works through this adapter's
 * sessionKey and popupWindow fields.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AnswerListAdapter extends BaseAdapter {

	/**
	 * All row data is read through this owner at bind time: its asks, destinationNames,
	 * imageOptions, userId and appContext.
	 */
	final WendaListFragment2 owner;
	/**
	 * Written by ReplyClickListener4 on each reply tap and read later by ReplySubmitTask2 when it
	 * posts the reply.
	 */
	String sessionKey;

	public AnswerListAdapter(WendaListFragment2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// The count reads owner.asks directly, so a change to that list shows only after
		// notifyDataSetChanged; a null list gives zero rows.
		return owner.asks != null ? owner.asks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return owner.asks != null ? owner.asks.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 AskItemHolder holder = null;
		// Inflation and the findViewById lookups run only for new rows; a recycled row gets its
		// holder back from the tag instead.
		if (convertView == null) {
			convertView = View.inflate(owner.appContext, R.layout.wendalistitem2, null);
			holder = new AskItemHolder(owner);
			convertView.setTag(holder);
			 holder.headImage = (ImageView) convertView.findViewById(R.id.wendalistitem_userHeadPic);
		     holder.rewardsText = (TextView) convertView.findViewById(R.id.wendatu);
		     holder.nickText = (TextView) convertView.findViewById(R.id.wendalistname);
		     holder.destinationText = (TextView) convertView.findViewById(R.id.wendalistper);
		     holder.typeText = (TextView) convertView.findViewById(R.id.wendalc);
		     holder.titleText = (TextView) convertView.findViewById(R.id.wendalistline_2_title);
		     holder.contentText = (TextView) convertView.findViewById(R.id.wendalistline_3_field);
		     holder.firstPic = (ImageView) convertView.findViewById(R.id.wentidalistline_tupic_2);
		     holder.secondPic = (ImageView) convertView.findViewById(R.id.wentidalistline_tupic_3);
		     holder.thirdPic = (ImageView) convertView.findViewById(R.id.wentidalistline_tupic_4);
		     holder.replyCountText = (TextView) convertView.findViewById(R.id.wendalistline_5_edittextnum);
		     holder.timeText = (TextView) convertView.findViewById(R.id.wendatime);
		     holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.wenda_itemjiehuawenti);
		     holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.wendala2);
		} else {
			holder = (AskItemHolder) convertView.getTag();
		}

		// The IDs are compared as strings: an ask user ID of 42 becomes "42" and hides the reply
		// area only if owner.userId equals "42" exactly. Visibility is set in both branches
		// because a recycled row keeps the last value.
		final int userId = owner.asks.get(position).getUserID();
		if (owner.userId != null && owner.userId.equals(userId+"")) {
			//隐藏
			holder.replyLayout.setVisibility(View.GONE);

		} else {
			holder.replyLayout.setVisibility(View.VISIBLE);
		}




		/* 设置每条问答的用户信息 */
		if(owner.asks.get(position) != null){
			String nick = owner.asks.get(position).getUser().getCustomNick();
			holder.nickText.setText(nick);
			
			String url = owner.asks.get(position).getUser().getFace();
			ImageLoader.getInstance().displayImage(url, holder.headImage, owner.imageOptions);
			
			String qiujiaTime = owner.asks.get(position).getPostTime();
			holder.timeText.setText(qiujiaTime);

			String title = owner.asks.get(position).getTitle();
			holder.titleText.setText(title);

			String head = owner.asks.get(position).getAskContext();
			holder.contentText.setText(head);
		
			// Every slot is reset to the loading drawable before new loads start, so a recycled
			// row begins with placeholders rather than the previous ask's pictures.
			holder.firstPic.setImageResource(R.drawable.loadingtwo);
			holder.secondPic.setImageResource(R.drawable.loadingtwo);
			holder.thirdPic.setImageResource(R.drawable.loadingtwo);
			
			List<String> picsPath = owner.asks.get(position).getPics();
		
			// Visibility follows the picture count: two paths show the first and second slots and
			// hide the third, none hides all three, and paths past the third are not shown.
			if (picsPath.size() > 0) {
				holder.firstPic.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(picsPath.get(0), holder.firstPic, owner.imageOptions);

				if (picsPath.size() > 1) {
					holder.secondPic.setVisibility(View.VISIBLE);
		
					ImageLoader.getInstance().displayImage(picsPath.get(1), holder.secondPic, owner.imageOptions);
					if (picsPath.size() > 2) {
						holder.thirdPic.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(picsPath.get(2), holder.thirdPic, owner.imageOptions);
					} else {
						holder.thirdPic.setVisibility(View.GONE);
					}
				} else {
					holder.secondPic.setVisibility(View.GONE);
					holder.thirdPic.setVisibility(View.GONE);
				}

			} else {
				holder.thirdPic.setVisibility(View.GONE);
				holder.secondPic.setVisibility(View.GONE);
				holder.firstPic.setVisibility(View.GONE);
			}

			int replyCount = owner.asks.get(position).getReplys();
			holder.replyCountText.setText(replyCount + "");

			String askType = owner.asks.get(position).getTypeName();
			holder.typeText.setText(askType);

			// Without loaded names the destination text is cleared, so a recycled row shows no old one.
			if (owner.destinationNames != null && owner.destinationNames.size() > 0) {
				// Looked up by the ask's own position, so once the names list is non-empty it must
				// be index-aligned with owner.asks and at least as long.
				holder.destinationText.setText(owner.destinationNames.get(position));
			} else {
				holder.destinationText.setText("");
			}

			int jifenCount = owner.asks.get(position).getRewards();
			// The rewards number is shown with a fixed suffix, so 5 is displayed as "5分".
			holder.rewardsText.setText(jifenCount + "分");

			// A new listener is attached on every bind so it captures this row's current position.
			holder.replyLayout.setOnClickListener(new ReplyClickListener4(this, position));
		} 

		return convertView;
	}

	/**
	 * Holds the reply popup built by ReplyClickListener4 so that ReplySubmitListener3 can dismiss
	 * it; a single reference is shared by all rows.
	 */
	PopupWindow popupWindow;



}
