package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

/**
 * Row adapter for the ties of one group. Row count comes from subOrderAdapter.ties, and each
 * row's count text from the activity's tieSelections entry at groupPosition.
 */
class RefundItemAdapter extends BaseAdapter{
	RefundItemHolder2 holder;
	private final int groupPosition;
	final SubOrderAdapter subOrderAdapter;

	RefundItemAdapter(SubOrderAdapter subOrderAdapter, int groupPosition) 
	{
		this.subOrderAdapter = subOrderAdapter;
		this.groupPosition = groupPosition;
	}

	public int getCount()
	{
		return subOrderAdapter.ties.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(subOrderAdapter.activity).inflate(R.layout.activity_shopping_vip_apply_for_after_sale_xp_item, null);
			holder = new RefundItemHolder2(subOrderAdapter.activity, convertView);
		}
		
		// The holder is always read back from the view tag, which RefundItemHolder2's constructor
		// sets, so new and recycled rows take the same path.
		holder = (RefundItemHolder2) convertView.getTag();
		
		String tiePicUrl = subOrderAdapter.ties.get(position).getTiePic();
		
		// For a null or empty picture URL no image is requested, and the ImageView is cleared.
		if (tiePicUrl != null && !tiePicUrl.isEmpty())
			subOrderAdapter.activity.imageLoader.displayImage(tiePicUrl, holder.picImage,
					subOrderAdapter.activity.imageOptions);
		else
			holder.picImage.setImageDrawable(null);
		
		// Every row overwrites the activity's shared tieNumList with this group's list, so
		// position must be within that list's size.
		subOrderAdapter.activity.tieNumList = (List) subOrderAdapter.activity.tieSelections.get(groupPosition);
		String num = subOrderAdapter.activity.tieNumList.get(position);
		
		holder.countText.setText("申请数量：" + num);
		holder.clickArea.setOnClickListener(new RefundItemClickListener(this, groupPosition, position));
		return holder.itemView;
	}
}
