/*
 * Binds each Ask in the owning fragment's askList to a recycled bbspost_item row, showing its
 * time, title, body, up to three pictures, reply count, type, destination name and rewards. The
 * adapter keeps no list of its own: every call reads owner.askList, so the fragment must change
 * that list and then notify the adapter. Each bind gives the row's edit and delete controls new
 * listeners tied to that row's position. EditAskClickListener and ShowPopupClickListener use that
 * position to find the ask they act on.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.R;

import java.util.List;

public class AskAdapter extends BaseAdapter {
	final WenDaListFragment2 owner;
	
	public AskAdapter(WenDaListFragment2 f)
	{
		owner = f;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows before the first load.
		return owner.askList != null ? owner.askList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return owner.askList != null ? owner.askList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// IDs follow position, so the same ask gets a different ID once rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		
		// A null convertView means there is no row to recycle, so one is inflated and its child
		// views are cached in a holder stored as the tag. Otherwise the tag's holder is reused and
		// the lookups are skipped.
		if (convertView == null)
		{
			convertView = View.inflate(owner.context, R.layout.bbspost_item, null);
			holder = new ViewHolder2(owner);
			convertView.setTag(holder);
			
			holder.rewardsView = (TextView) convertView.findViewById(R.id.ask_item_rewards);
			holder.nameView = (TextView) convertView.findViewById(R.id.ask_item_name);
			holder.typeView = (TextView) convertView.findViewById(R.id.ask_item_type);
			holder.titleView = (TextView) convertView.findViewById(R.id.ask_item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.ask_item_content);
			holder.image1View = (ImageView) convertView.findViewById(R.id.ask_item_image_1);
			holder.image2View = (ImageView) convertView.findViewById(R.id.ask_item_image_2);
			holder.image3View = (ImageView) convertView.findViewById(R.id.ask_item_image_3);
			holder.replysView = (TextView) convertView.findViewById(R.id.ask_item_replys);
			holder.timeView = (TextView) convertView.findViewById(R.id.ask_item_time);
			holder.noReplyLayout = (TextView) convertView.findViewById(R.id.ask_item_no_reply_layout);
			holder.noReplyHint = (TextView) convertView.findViewById(R.id.ask_item_no_reply_hint);
		}
		else
		{
			holder = (ViewHolder2)convertView.getTag();
		}
		
		//TIME
		String time = owner.askList.get(position).getPostTime();
        holder.timeView.setText(time);
		  
		//TITLE
        String title = owner.askList.get(position).getTitle();
        holder.titleView.setText(title);
		  
		//CONTENT
        String contents = owner.askList.get(position).getAskContext();
        holder.contentView.setText(contents);
	        
	    //DEFAULT IMAGES
        holder.image1View.setImageResource(R.drawable.travel_default);
        holder.image2View.setImageResource(R.drawable.travel_default);
        holder.image3View.setImageResource(R.drawable.travel_default);
		  
        List<String> images = owner.askList.get(position).getPics();
        
        // Only the first three pictures are shown. With two pictures, for example, slots one and
        // two load images and slot three is GONE. With none, all three slots are GONE.
        if (images.size() > 0) {
      		//IMAGE1
      		holder.image1View.setVisibility(View.VISIBLE);
      		owner.imageLoader.displayImage(images.get(0), holder.image1View, owner.displayOptions);
      		  
      		//IMAGE2
      		if (images.size() > 1) {
      			holder.image2View.setVisibility(View.VISIBLE);
      			owner.imageLoader.displayImage(images.get(1), holder.image2View, owner.displayOptions);
      			//IMAGE3
      			if (images.size() > 2) {
      				holder.image3View.setVisibility(View.VISIBLE);
      				owner.imageLoader.displayImage(images.get(2), holder.image3View, owner.displayOptions);
      			}
      			else {
      				holder.image3View.setVisibility(View.GONE);
      			}
      		}
      		else {
      			holder.image2View.setVisibility(View.GONE);
      			holder.image3View.setVisibility(View.GONE);
      		}
        }
		else {
			//没有图片时
			holder.image3View.setVisibility(View.GONE);
			holder.image2View.setVisibility(View.GONE);
			holder.image1View.setVisibility(View.GONE);
		}
		
		//REPLIES
        int replys = owner.askList.get(position).getReplys();
        holder.replysView.setText(replys + "");
	        
		// The edit and delete controls appear only when the ask has no replies. With one or more
		// replies, both are hidden.
		if ((""+replys) != null && (""+replys).equals("0")) {
			holder.noReplyLayout.setVisibility(View.VISIBLE);
			holder.noReplyHint.setVisibility(View.VISIBLE);
		}
		else {
			holder.noReplyLayout.setVisibility(View.GONE);
			holder.noReplyHint.setVisibility(View.GONE);
		}
        
        
	    //TYPENAME
	    String typename = owner.askList.get(position).getTypeName();
	    holder.typeView.setText(typename);
		  
		//DESTINATION
	    holder.nameView.setText((CharSequence) owner.destinationNames.get(position));
		  
		//REWARDS
        holder.rewardsView.setText(owner.askList.get(position).getRewards() + "分");
        
		// The listeners are rebuilt on every bind, so a recycled row acts on its current position,
		// not the one it was inflated for.
		holder.noReplyLayout.setOnClickListener(new EditAskClickListener(this, position));
        holder.noReplyHint.setOnClickListener(new ShowPopupClickListener(this, position));
        
        return convertView;
	}
	
}
