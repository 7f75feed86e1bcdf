/*
 * Binds the fragment's asks into list rows, reading three lists kept by the fragment at the same
 * position: asks for the row body, replyLists for the replies shown beneath it, and
 * destinationNames for the destination label. Rows are inflated once and their child views cached
 * in a holder kept in the view tag, so recycled rows skip findViewById. Each bind resets the
 * picture slots and rebuilds the reply area, because a recycled row still carries the previous
 * ask's content. The adapter holds no data itself, so changes to the fragment's lists appear only
 * after the list is notified or given the adapter again.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

import java.util.List;

public class AskListAdapter6 extends BaseAdapter {
   final WenDaCaiDanFragment fragment;

   public AskListAdapter6(WenDaCaiDanFragment wenDaCaiDanFragment) {
      super();
      this.fragment = wenDaCaiDanFragment;
   }

   @Override
   public int getCount() {
		// A null list counts as empty, so the adapter can be attached before the first load fills
		// asks.
		return ((this.fragment).asks == null ? 0 : (this.fragment).asks.size());
	}

	@Override
	public Object getItem(int position) {
		return ((this.fragment).asks == null ? null : (this.fragment).asks.get(position));
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are plain positions, so a row's ID changes if rows are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		AskItemViewHolder localAskItemViewHolder;
		if (view == null) {
			view = View.inflate(this.fragment.appContext, R.layout.wenda_caidan_viewpragelistview_2, null);
	        localAskItemViewHolder = new AskItemViewHolder(fragment);
	        view.setTag(localAskItemViewHolder);
	        localAskItemViewHolder.avatarImage = (ImageView) view.findViewById(R.id.avatar_image_05ed);
	        localAskItemViewHolder.rewardsText = (TextView) view.findViewById(R.id.rewards_text_05e2);
	        localAskItemViewHolder.nickText = (TextView) view.findViewById(R.id.nick_text_00a4);
	        localAskItemViewHolder.destinationText = (TextView) view.findViewById(R.id.destination_text_05df);
	        localAskItemViewHolder.typeText = (TextView) view.findViewById(R.id.type_text_05e0);
	        localAskItemViewHolder.titleText = (TextView) view.findViewById(R.id.title_text_05e4);
	        localAskItemViewHolder.contentText = (TextView) view.findViewById(R.id.content_text_05e5);
	        localAskItemViewHolder.picImage1 = (ImageView) view.findViewById(R.id.pic_image1_05e6);
	        localAskItemViewHolder.picImage2 = (ImageView) view.findViewById(R.id.pic_image2_05e7);
	        localAskItemViewHolder.picImage3 = (ImageView) view.findViewById(R.id.pic_image3_05e8);
	        localAskItemViewHolder.replyCountText = (TextView) view.findViewById(R.id.reply_count_text_05ea);
	        localAskItemViewHolder.timeText = (TextView) view.findViewById(R.id.time_text_05e3);
	        localAskItemViewHolder.repliesLayout = (LinearLayout) view.findViewById(R.id.replies_layout_05ee);
		} else
      	  localAskItemViewHolder = (AskItemViewHolder)view.getTag();
		
		// Replies are bound only once replyLists has entries; from then on it needs one list per
		// ask, or get(position) throws.
		if (fragment.replyLists.size() > 0) {
			localAskItemViewHolder.repliesLayout.removeAllViews();
         List<AskReply> replyList = fragment.replyLists.get(position); 
         
         // An ask with replies gets one heading row followed by one row per reply, for example
         // three children for two replies, each time wrapped in parentheses; an ask with no
         // replies hides the area.
         if (replyList.size() > 0) {
        	 localAskItemViewHolder.repliesLayout.setVisibility(View.VISIBLE);
        	 View tipview = this.fragment.inflater.inflate(R.layout.wenda_wocanyu_wodehuida, localAskItemViewHolder.repliesLayout, false);
        	 localAskItemViewHolder.repliesLayout.addView(tipview);
        	 for (int index = 0; index < replyList.size(); ++index)
        	 {
        		 String replyTime = replyList.get(index).getReplyTime();
        		 String replyContent = replyList.get(index).getReplyContext();
        		 View view1 = this.fragment.inflater.inflate(R.layout.wenda_wocanyu_huida, localAskItemViewHolder.repliesLayout, false);
        		 TextView replyTimeText = (TextView) view1.findViewById(R.id.reply_time_text_0627);
        		 TextView replyContentText = (TextView) view1.findViewById(R.id.reply_content_text_0628);
        		 replyTimeText.setText("(" + replyTime + ")");
        		 replyContentText.setText(replyContent);
        		 localAskItemViewHolder.repliesLayout.addView(view1);
        	 }
         } else
        	 localAskItemViewHolder.repliesLayout.setVisibility(View.GONE);
		}
		
		String nickName = this.fragment.asks.get(position).getUser().getCustomNick();
		localAskItemViewHolder.nickText.setText(nickName);
		String face = this.fragment.asks.get(position).getUser().getFace();
		// The avatar loads through the shared ImageLoader instance while the pictures below use
		// the fragment's loader; both use the fragment's imageOptions.
		ImageLoader.getInstance().displayImage(face, localAskItemViewHolder.avatarImage, this.fragment.imageOptions);
		String postTime = this.fragment.asks.get(position).getPostTime();
		localAskItemViewHolder.timeText.setText(postTime);
		String title = this.fragment.asks.get(position).getTitle();
		localAskItemViewHolder.titleText.setText(title);
		String askContext = this.fragment.asks.get(position).getAskContext();
		localAskItemViewHolder.contentText.setText(askContext);
		// Placeholders go in first so a recycled row never shows the previous ask's picture while
		// the new one is loading.
		localAskItemViewHolder.picImage1.setImageResource(R.drawable.ask_pic_placeholder_0341);
		localAskItemViewHolder.picImage2.setImageResource(R.drawable.ask_pic_placeholder_0341);
		localAskItemViewHolder.picImage3.setImageResource(R.drawable.ask_pic_placeholder_0341);
		List<String> picFileNames = this.fragment.asks.get(position).getPics();
		String picName2;
		// Up to three pictures are shown, filling the slots in order and hiding unused ones: two
		// pictures show slots 1 and 2 and hide slot 3, and any picture past the third is not
		// shown.
		if (picFileNames.size() > 0) {
			localAskItemViewHolder.picImage1.setVisibility(View.VISIBLE);
			String picName1 = picFileNames.get(0); 
			this.fragment.imageLoader.displayImage(picName1, localAskItemViewHolder.picImage1, this.fragment.imageOptions);
	         if (picFileNames.size() > 1) {
	        	 localAskItemViewHolder.picImage2.setVisibility(View.VISIBLE);
	          picName2 = picFileNames.get(1); 
	          this.fragment.imageLoader.displayImage(picName2, localAskItemViewHolder.picImage2, this.fragment.imageOptions);
	          if (picFileNames.size() > 2)
              {
        		  localAskItemViewHolder.picImage3.setVisibility(View.VISIBLE);
        		  String picName3 = picFileNames.get(2); 
        		  this.fragment.imageLoader.displayImage(picName3, localAskItemViewHolder.picImage3, this.fragment.imageOptions);
              }
	          else
	        	  localAskItemViewHolder.picImage3.setVisibility(View.GONE);
	         } else {
	        	 localAskItemViewHolder.picImage2.setVisibility(View.GONE);
	        	 localAskItemViewHolder.picImage3.setVisibility(View.GONE);
	         }
			} else {
				localAskItemViewHolder.picImage3.setVisibility(View.GONE);
		        localAskItemViewHolder.picImage2.setVisibility(View.GONE);
		        localAskItemViewHolder.picImage1.setVisibility(View.GONE);
			}
		
		int replyCount = this.fragment.asks.get(position).getReplys();
		// clickedIndex ends up holding the last position bound.
		this.fragment.clickedIndex = position;
		localAskItemViewHolder.replyCountText.setText(replyCount + "");
		String typeName = this.fragment.asks.get(position).getTypeName();
		localAskItemViewHolder.typeText.setText(typeName);
		// destinationNames is indexed like asks; loadAsks adds an empty string when a destination
		// is not found, so the two lists stay the same length.
		localAskItemViewHolder.destinationText.setText((CharSequence) this.fragment.destinationNames.get(position));
		localAskItemViewHolder.rewardsText.setText(this.fragment.asks.get(position).getRewards() + "分");
		
		return view;
	}

}
