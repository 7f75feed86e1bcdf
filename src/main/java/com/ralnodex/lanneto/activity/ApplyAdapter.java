/*
 * Feeds a grid with the image file paths in the activity's selectedPaths list, one cell per path.
 * The list is read live on every call, so changes appear after notifyDataSetChanged. Each cell
 * decodes its file and wires its delete icon to a PicDeleteClickListener for that position.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class ApplyAdapter extends BaseAdapter{
	
	final PackCookingCommentActivity activity;
	
	ApplyAdapter(PackCookingCommentActivity activity) {
		super();
		this.activity = activity;
	}

	public int getCount() {
			
		// A null list counts as empty, so the grid shows no cells until paths exist.
		return activity.selectedPaths != null ? activity.selectedPaths.size() : 0;
	}
	public Object getItem(int position) {
			
		return activity.selectedPaths != null ? activity.selectedPaths.get(position) : null;
	}
	public long getItemId(int position) {
	
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		CommentViewHolder commentViewHolder;
	
		if (convertView == null){
			itemView = View.inflate(activity.getApplicationContext(), R.layout.lanneto_pack_cooking_gridview_item,	null);
			commentViewHolder = new CommentViewHolder(activity);
			itemView.setTag(commentViewHolder);
			commentViewHolder.firstImage = ((ImageView) itemView.findViewById(R.id.image));
			commentViewHolder.secondImage = ((ImageView) itemView.findViewById(R.id.delete_image));
			
		} else {
			itemView = convertView;
			commentViewHolder = (CommentViewHolder) itemView.getTag();
		}
		if (activity.selectedPaths.size() > 0) {
			
			// Decodes the file through the activity's decodeScaledBitmap, passing 300 and 300 as
			// the size arguments.
			Bitmap bitmap = activity.decodeScaledBitmap(activity.selectedPaths.get(position), 300, 300);
			commentViewHolder.firstImage.setImageBitmap(bitmap);
			
		} 
		// A new listener is set on each bind, so a recycled cell's delete icon carries the
		// position it now shows.
		commentViewHolder.secondImage.setOnClickListener(new PicDeleteClickListener(this, position));
		
		return itemView;
	}
}
