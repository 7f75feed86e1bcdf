package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds one row per ask. It reads fragment.asks, destinationNames and replyLists at the same
 * position, so the last two must be at least as long as asks.
 */
public class AskListAdapter6 extends BaseAdapter {
   final WenDaCaiDanFragment fragment;

   public AskListAdapter6(WenDaCaiDanFragment wenDaCaiDanFragment) {
      super();
      this.fragment = wenDaCaiDanFragment;
   }

   @Override
   public int getCount() {
		// A null list shows as empty instead of throwing.
		return ((this.fragment).asks == null ? 0 : (this.fragment).asks.size());
	}

	@Override
	public Object getItem(int position) {
		return ((this.fragment).asks == null ? null : (this.fragment).asks.get(position));
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		AskItemViewHolder localAskItemViewHolder;
		// The holder is built once per inflated row and reused when the view is recycled.
		if (view == null) {
			view = View.inflate(this.fragment.appContext, 2130903362, null);
	        localAskItemViewHolder = new AskItemViewHolder(fragment);
	        view.setTag(localAskItemViewHolder);
	        localAskItemViewHolder.avatarImage = (ImageView) view.findViewById(2131297773);
	        localAskItemViewHolder.rewardsText = (TextView) view.findViewById(2131297762);
	        localAskItemViewHolder.nickText = (TextView) view.findViewById(2131296420);
	        localAskItemViewHolder.destinationText = (TextView) view.findViewById(2131297759);
	        localAskItemViewHolder.typeText = (TextView) view.findViewById(2131297760);
	        localAskItemViewHolder.titleText = (TextView) view.findViewById(2131297764);
	        localAskItemViewHolder.contentText = (TextView) view.findViewById(2131297765);
	        localAskItemViewHolder.picImage1 = (ImageView) view.findViewById(2131297766);
	        localAskItemViewHolder.picImage2 = (ImageView) view.findViewById(2131297767);
	        localAskItemViewHolder.picImage3 = (ImageView) view.findViewById(2131297768);
	        localAskItemViewHolder.replyCountText = (TextView) view.findViewById(2131297770);
	        localAskItemViewHolder.timeText = (TextView) view.findViewById(2131297763);
	        localAskItemViewHolder.repliesLayout = (LinearLayout) view.findViewById(2131297774);
		} else
      	  localAskItemViewHolder = (AskItemViewHolder)view.getTag();
		
		// Reply rows are rebuilt only once reply lists are loaded. replyLists must then hold an
		// entry at this position.
		if (fragment.replyLists.size() > 0) {
			// A recycled row still holds the previous ask's reply views.
			localAskItemViewHolder.repliesLayout.removeAllViews();
         List<AskReply> replyList = fragment.replyLists.get(position); 
         
         if (replyList.size() > 0) {
        	 localAskItemViewHolder.repliesLayout.setVisibility(0);
        	 // The header view above the replies is added only when there is at least one reply.
        	 View tipview = this.fragment.inflater.inflate(2130903375, localAskItemViewHolder.repliesLayout, false);
        	 localAskItemViewHolder.repliesLayout.addView(tipview);
        	 for (int index = 0; index < replyList.size(); ++index)
        	 {
        		 String replyTime = ((AskReply)replyList.get(index)).getReplyTime();
        		 String replyContent = ((AskReply)replyList.get(index)).getReplyContext();
        		 View view1 = this.fragment.inflater.inflate(2130903374, localAskItemViewHolder.repliesLayout, false);
        		 TextView replyTimeText = (TextView) view1.findViewById(2131297831);
        		 TextView replyContentText = (TextView) view1.findViewById(2131297832);
        		 // The reply time is wrapped in parentheses, e.g. "(12:30)".
        		 replyTimeText.setText("(" + replyTime + ")");
        		 replyContentText.setText(replyContent);
        		 localAskItemViewHolder.repliesLayout.addView(view1);
        	 }
         } else
        	 localAskItemViewHolder.repliesLayout.setVisibility(8);
		}
		
		String nickName = ((Ask)this.fragment.asks.get(position)).getUser().getCustomNick();
		localAskItemViewHolder.nickText.setText(nickName);
		String face = ((Ask)this.fragment.asks.get(position)).getUser().getFace();
		ImageLoader.getInstance().displayImage(face, localAskItemViewHolder.avatarImage, this.fragment.imageOptions);
		String postTime = ((Ask)this.fragment.asks.get(position)).getPostTime();
		localAskItemViewHolder.timeText.setText(postTime);
		String title = ((Ask)this.fragment.asks.get(position)).getTitle();
		localAskItemViewHolder.titleText.setText(title);
		String askContext = ((Ask)this.fragment.asks.get(position)).getAskContext();
		localAskItemViewHolder.contentText.setText(askContext);
		// Placeholders are reset first, so a recycled row never shows the previous ask's pictures
		// while new ones load.
		localAskItemViewHolder.picImage1.setImageResource(2130838337);
		localAskItemViewHolder.picImage2.setImageResource(2130838337);
		localAskItemViewHolder.picImage3.setImageResource(2130838337);
		List<String> picFileNames = ((Ask)this.fragment.asks.get(position)).getPics();
		String picName2;
		// Shows up to three pictures. Empty slots are hidden, and pictures beyond the third are
		// not shown.
		if (picFileNames.size() > 0) {
			localAskItemViewHolder.picImage1.setVisibility(0);
			String picName1 = picFileNames.get(0); 
			this.fragment.imageLoader.displayImage(picName1, localAskItemViewHolder.picImage1, this.fragment.imageOptions);
	         if (picFileNames.size() > 1) {
	        	 localAskItemViewHolder.picImage2.setVisibility(0);
	          picName2 = picFileNames.get(1); 
	          this.fragment.imageLoader.displayImage(picName2, localAskItemViewHolder.picImage2, this.fragment.imageOptions);
	          if (picFileNames.size() > 2)
              {
        		  localAskItemViewHolder.picImage3.setVisibility(0);
        		  String picName3 = picFileNames.get(2); 
        		  this.fragment.imageLoader.displayImage(picName3, localAskItemViewHolder.picImage3, this.fragment.imageOptions);
              }
	          else
	        	  localAskItemViewHolder.picImage3.setVisibility(8);
	         } else {
	        	 localAskItemViewHolder.picImage2.setVisibility(8);
	        	 localAskItemViewHolder.picImage3.setVisibility(8);
	         }
			} else {
				localAskItemViewHolder.picImage3.setVisibility(8);
		        localAskItemViewHolder.picImage2.setVisibility(8);
		        localAskItemViewHolder.picImage1.setVisibility(8);
			}
		
		int replyCount = ((Ask)this.fragment.asks.get(position)).getReplys();
		this.fragment.clickedIndex = position;
		localAskItemViewHolder.replyCountText.setText(replyCount + "");
		String typeName = ((Ask)this.fragment.asks.get(position)).getTypeName();
		localAskItemViewHolder.typeText.setText(typeName);
		// Needs a destination name at the same index as the ask.
		localAskItemViewHolder.destinationText.setText((CharSequence) this.fragment.destinationNames.get(position));
		// Rewards get a unit suffix, e.g. 20 becomes "20分".
		localAskItemViewHolder.rewardsText.setText(((Ask)this.fragment.asks.get(position)).getRewards() + "分");
		
		return view;
	}

}
