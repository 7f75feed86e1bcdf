/*
 * Binds each entry of the owner's asks list to a list row. The row shows the poster's nickname and
 * avatar, the post time, title, text, up to three pictures, reply count, type, destination and
 * reward. Each row is inflated once and its child views are cached in an AskViewHolder3 stored as
 * the view tag, so later binds only reset content. The reply control is hidden when the ask's
 * poster matches the owner's userId. Otherwise it gets a ReplyButtonClickListener for that
 * position, which works through this adapter's sessionKey and replyPopup fields.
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

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AskListAdapter4 extends BaseAdapter {
	final CommentActivityRetryListener owner;
	/**
	 * ReplyButtonClickListener writes this from preferences on each reply tap, and
	 * ReplySubmitRunnable reads it when the reply is sent.
	 */
	String sessionKey;
	/**
	 * Holds the popup most recently opened by ReplyButtonClickListener, so
	 * ReplySubmitClickListener can dismiss it after a submit.
	 */
	PopupWindow replyPopup;
	
	public AskListAdapter4(CommentActivityRetryListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so before data arrives the list shows no rows.
		return owner.asks!=null ? owner.asks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return owner.asks!=null ? owner.asks.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it only identifies an ask while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AskViewHolder3 holder;
		
		if (convertView==null) {
			convertView = View.inflate(owner.context, R.layout.wenda_list_item, null);
			holder = new AskViewHolder3(owner);
			convertView.setTag(holder);
			holder.avatar = (ImageView) convertView.findViewById(R.id.photoImageView); 
			holder.rewards = (TextView) convertView.findViewById(R.id.rewards_txt); 
			holder.nickName = (TextView) convertView.findViewById(R.id.nameTextView); 
			holder.destinationName = (TextView) convertView.findViewById(R.id.cityTextView); 
			holder.typeName = (TextView) convertView.findViewById(R.id.typeTextView); 
			holder.title = (TextView) convertView.findViewById(R.id.titleTextView); 
			holder.content = (TextView) convertView.findViewById(R.id.contentTextView); 
			holder.pic1 = (ImageView) convertView.findViewById(R.id.imageView1); 
			holder.pic2 = (ImageView) convertView.findViewById(R.id.imageView2); 
			holder.pic3 = (ImageView) convertView.findViewById(R.id.imageView3); 
			holder.replyCount = (TextView) convertView.findViewById(R.id.replyNumTextView); 
			holder.postTime = (TextView) convertView.findViewById(R.id.timeTextView); 
			holder.outer = (RelativeLayout) convertView.findViewById(R.id.replyImageView); 
			holder.picLayout = (LinearLayout) convertView.findViewById(R.id.photoLayout);
		} else {
			holder = (AskViewHolder3) convertView.getTag();
		}
		
		// The poster id is compared to the owner's userId as decimal text, so id 42 matches "42".
		// A null owner userId leaves the reply control visible.
		int userId = owner.asks.get(position).getUserID();
		if (owner.userId!=null && owner.userId.equals(userId+"")) {
			holder.outer.setVisibility(View.GONE);
		} else {
			holder.outer.setVisibility(View.VISIBLE);
		}
		
		if (owner.asks.get(position)!=null) {
			String nickName = owner.asks.get(position).getUser().getCustomNick();
			holder.nickName.setText(nickName);
			String avatar = owner.asks.get(position).getUser().getFace();
		    ImageLoader.getInstance().displayImage(avatar, holder.avatar, owner.imageOptions);
    		String postTime = owner.asks.get(position).getPostTime();
    		holder.postTime.setText(postTime);
    		String title = owner.asks.get(position).getTitle();
    		holder.title.setText(title);
    		String text = owner.asks.get(position).getAskContext();
    		holder.content.setText(text);
    		// All three picture views are reset to the placeholder first, so a recycled row does
    		// not keep an image from the ask it showed before.
    		holder.pic1.setImageResource(R.drawable.default_avatar);
    		holder.pic2.setImageResource(R.drawable.default_avatar);
    		holder.pic3.setImageResource(R.drawable.default_avatar);
    		List<String> pics = owner.asks.get(position).getPics();
    		// Only the first three pictures are shown. With 0 pictures all three views are hidden,
    		// with 1 only the first is shown, with 2 the first two, and with 3 or more all three.
    		if (pics.size()>0) {
    			holder.pic1.setVisibility(View.VISIBLE);
    		    ImageLoader.getInstance().displayImage(pics.get(0), holder.pic1, owner.imageOptions);
    		    if (pics.size()>1) {
    		    	holder.pic2.setVisibility(View.VISIBLE);
        		    ImageLoader.getInstance().displayImage(pics.get(1), holder.pic2, owner.imageOptions);
        		    if (pics.size()>2) {
        		    	holder.pic3.setVisibility(View.VISIBLE);
            		    ImageLoader.getInstance().displayImage(pics.get(2), holder.pic3, owner.imageOptions);
        		    } else {
        		    	holder.pic3.setVisibility(View.GONE);
        		    }
    		    } else {
    		    	holder.pic2.setVisibility(View.GONE);
        		    holder.pic3.setVisibility(View.GONE);
    		    }
    		} else {
    			holder.pic3.setVisibility(View.GONE);
    		    holder.pic2.setVisibility(View.GONE);
    		    holder.pic1.setVisibility(View.GONE);
    		}
    		int replyCount = owner.asks.get(position).getReplys();
    		holder.replyCount.setText(replyCount+"");
    		String type = owner.asks.get(position).getTypeName();
    		holder.typeName.setText(type);
    		// Destination names are read at the ask's position, so a non-empty list needs an entry
    		// for every ask. A null or empty list blanks the field.
    		if (owner.destinationNames!=null && owner.destinationNames.size()>0) {
    			holder.destinationName.setText(owner.destinationNames.get(position));
    		} else {
    			holder.destinationName.setText("");
    		}
    		// The reward number gets the 分 suffix appended, so 5 shows as 5分.
    		holder.rewards.setText(owner.asks.get(position).getRewards()+"分");
    		// A new listener is attached on every bind, so a recycled row's reply control always
    		// refers to its current position.
    		holder.outer.setOnClickListener(new ReplyButtonClickListener(this, position));
		}
		
		return convertView;
	}

}
