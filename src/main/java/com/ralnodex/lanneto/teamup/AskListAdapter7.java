/*
 * Adapts the WenDaListFragment3 list of asks to list rows, reading outer.asks,
 * outer.destinationNames and the shared image options on every call instead of keeping its own
 * copy. getView inflates ask_list_item only for new rows and caches the child views in an
 * AskItemViewHolder2 stored as the view tag. Each bind sets the best reply, author, time, text, up
 * to three pictures, reply count, type, destination name and reward. destinationNames must hold an
 * entry at every position that asks does, because rows look names up by the same index.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AskListAdapter7 extends BaseAdapter
{
	public AskListAdapter7(WenDaListFragment3 outer1)
	{
		super();
		this.outer = outer1;
		
	}

	public int getCount()
	{
		// Reports zero rows while asks is null, so the list can be attached before the first load
		// finishes.
		return outer.asks != null ? outer.asks.size() : 0;
	}

	public Object getItem(int position)
	{
		return outer.asks != null ? outer.asks.get(position) : null;
	}

	public long getItemId(int position)
	{
		// Row position doubles as the ID, so IDs are not stable across inserts or removals.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		AskItemViewHolder2 askItemHolder;
		// Child views are looked up only when a row is first inflated; recycled rows reuse the
		// holder from the tag, which avoids repeated findViewById calls.
		if(convertView == null)
		{
			convertView = View.inflate(outer.context, R.layout.ask_list_item, null);
			askItemHolder = new AskItemViewHolder2(outer);
			convertView.setTag(askItemHolder);
			askItemHolder.avatarView = (ImageView)convertView.findViewById(R.id.answer_avatar);
			askItemHolder.rewardText = (TextView)convertView.findViewById(R.id.question_total_rewards);
			askItemHolder.nickText = (TextView)convertView.findViewById(R.id.answer_nick);
			askItemHolder.destinationText = (TextView)convertView.findViewById(R.id.question_mudidi);
			askItemHolder.typeText = (TextView)convertView.findViewById(R.id.question_type);
			askItemHolder.titleText = (TextView)convertView.findViewById(R.id.question_detail1);
			askItemHolder.contextText = (TextView)convertView.findViewById(R.id.question_detail2);
			askItemHolder.pic1 = (ImageView)convertView.findViewById(R.id.image_1);
			askItemHolder.pic2 = (ImageView)convertView.findViewById(R.id.image_2);
			askItemHolder.pic3 = (ImageView)convertView.findViewById(R.id.image_3);
			askItemHolder.replyCountText = (TextView)convertView.findViewById(R.id.question_reply_count);
			askItemHolder.timeText = (TextView)convertView.findViewById(R.id.question_release_time);
			askItemHolder.replyText = (TextView)convertView.findViewById(R.id.best_reply);
			askItemHolder.replyLayout = (LinearLayout)convertView.findViewById(R.id.best_reply_layout);
		} else
		{
			askItemHolder = (AskItemViewHolder2)convertView.getTag();
		}
		if(outer.asks.size() > 0)
		{
			AskReply bestReply = outer.asks.get(position).getBestReply();
			// The reply block is shown only when a best reply exists and its text is non-empty;
			// every other case sets it GONE so a recycled row never keeps the previous row's
			// reply.
			if(bestReply != null)
			{
				String replyText = bestReply.getReplyContext();
				if(replyText != null && replyText.length() > 0)
				{
					askItemHolder.replyLayout.setVisibility(View.VISIBLE);
					askItemHolder.replyText.setText(replyText);
				} else
				{
					askItemHolder.replyLayout.setVisibility(View.GONE);
				}
			} else
			{
				askItemHolder.replyLayout.setVisibility(View.GONE);
			}
		} else
		{
			askItemHolder.replyLayout.setVisibility(View.GONE);
		}
		
		String nickName = outer.asks.get(position).getUser().getCustomNick();
		askItemHolder.nickText.setText(nickName);
		String avatarUrl = outer.asks.get(position).getUser().getFace();
		ImageLoader.getInstance().displayImage(avatarUrl, askItemHolder.avatarView, outer.imageOptions);
		String time = outer.asks.get(position).getPostTime();
		askItemHolder.timeText.setText(time);
		
		 String title = outer.asks.get(position).getTitle();
		 askItemHolder.titleText.setText(title);
		 String context = outer.asks.get(position).getAskContext();
		 askItemHolder.contextText.setText(context);
		 // Each slot is reset to the default icon before loading, so a recycled row does not show
		 // the previous row's picture while the new one downloads.
		 askItemHolder.pic1.setImageResource(R.drawable.default_icon);
		 askItemHolder.pic2.setImageResource(R.drawable.default_icon);
		 askItemHolder.pic3.setImageResource(R.drawable.default_icon);
		
		List<String> picUrls = outer.asks.get(position).getPics();
		// Visibility follows the number of URLs: with two URLs, pic1 and pic2 are shown and pic3
		// is GONE; URLs beyond the third are ignored.
		if(picUrls.size() > 0)
		{
			askItemHolder.pic1.setVisibility(View.VISIBLE);
			outer.imageLoader.displayImage(picUrls.get(0), askItemHolder.pic1, outer.imageOptions);
		
			if(picUrls.size() > 1)
			{
				askItemHolder.pic2.setVisibility(View.VISIBLE);
				outer.imageLoader.displayImage(picUrls.get(1), askItemHolder.pic2, outer.imageOptions);
				if(picUrls.size() > 2)
				{
					askItemHolder.pic3.setVisibility(View.VISIBLE);
					outer.imageLoader.displayImage(picUrls.get(2), askItemHolder.pic3, outer.imageOptions);
				}else{askItemHolder.pic3.setVisibility(View.GONE);}
			} else
			{
				askItemHolder.pic2.setVisibility(View.GONE);
				askItemHolder.pic3.setVisibility(View.GONE);
			}
		} 
		else
		{
			askItemHolder.pic3.setVisibility(View.GONE);
			askItemHolder.pic2.setVisibility(View.GONE);
			askItemHolder.pic1.setVisibility(View.GONE);
		}
		int replyCount = outer.asks.get(position).getReplys();
		outer.clickedIndex = position;
		// Concatenating with "" passes a String; TextView.setText(int) would treat the count as a
		// string resource ID.
		askItemHolder.replyCountText.setText(replyCount + "");
		String TypeName = outer.asks.get(position).getTypeName();
		askItemHolder.typeText.setText(TypeName);
	    // Relies on destinationNames being aligned with asks by index, as LoadAsksTask2 builds
	    // them.
	    askItemHolder.destinationText.setText(outer.destinationNames.get(position));
	    // The reward is shown as its number followed by "分".
	    askItemHolder.rewardText.setText( outer.asks.get(position).getRewards() +"分");
		return convertView;
	}
	
final WenDaListFragment3 outer;
}
