/*
 * Builds each row of the rated-items list from fragment.rates. A row shows product thumbnail and
 * title when the rate has a sub-order with product info, then the star rating, the text and a
 * horizontal strip of rate pictures. Row views are cached in a RateViewHolder3 stored as the row's
 * tag. Each bind gives the strip a new RatePicAdapter with a RatePicClickListener for that row
 * position.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class RateListAdapter3 extends BaseAdapter {
	final VipRatedFragment fragment;

	RateListAdapter3(VipRatedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Both fields are overwritten by every bind that has pictures, so they refer to the last bound
	 * row; each strip keeps its own adapter.
	 */
	private ArrayList<String> picUrls;
	private RatePicAdapter picAdapter;
	@Override
	public int getCount() {
		// The count follows fragment.rates, which LoadRatesTask replaces on page 1 and extends on
		// load-more.
		return fragment.rates != null ? fragment.rates.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.rates != null ? fragment.rates.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RateViewHolder3 holder;
		// Recycled rows keep the previous row's state, so the product section and the picture
		// strip set their visibility on each bind.
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_vipevatuandelivery, null);
			holder = new RateViewHolder3(fragment);
			convertView.setTag(holder);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.picList =(RecyclerView) convertView.findViewById(R.id.recyclerview);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.commodity_layout);
			holder.divider1 = convertView.findViewById(R.id.divider1);
			holder.divider2 = convertView.findViewById(R.id.divider2);
		} else {
			holder = (RateViewHolder3) convertView.getTag();
		}
		
		SubOrder subOrder = fragment.rates.get(position).getSubOrder();
		// With no sub-order or no product info, the divider and the product section are hidden.
		if(subOrder==null ||subOrder.equals("") || subOrder.getProductInfo()==null){ 
			holder.divider1.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.GONE);
		}else{
			Product_min productM = fragment.rates.get(position).getSubOrder().getProductInfo();
			
			if(productM!=null&&!productM.equals("")){
				holder.divider1.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.VISIBLE);
				
				String[] imgs = productM.getImage();
				// Only the first product image is shown, so at least one image is expected.
				ImageLoader.getInstance().displayImage(imgs[0], holder.thumb, fragment.imageOptions);
							
				// Types 0 and 1 differ only in the boolean passed to createSpannable. Other type
				// values leave the title text as it was.
				if (productM.getType() == 0) {
					
					Spannable span = SpannableUtils.createSpannable(fragment.getActivity(), productM.getTitle(),true,R.drawable.zhuhang, R.drawable.nocoupon, 85, 44);
					holder.title.setText(span);			
	
				} else if (productM.getType() == 1) {
	
					Spannable span = SpannableUtils.createSpannable(fragment.getActivity(), productM.getTitle(), false, R.drawable.zhuhang, R.drawable.nocoupon, 85, 44);
					holder.title.setText(span);				
				}	
			}
		}
	
		//当前评级
		int progessCurrentProgress = fragment.rates.get(position).getProductRate();
		holder.ratingBar.setRating(progessCurrentProgress);	
		
		holder.content.setText(fragment.rates.get(position).getRateContext());
		
		// These entries are URLs when LoadRatesTask got one name per ID from cutImage, and raw IDs
		// otherwise.
		String[] ratePics = fragment.rates.get(position).getRatePics();
		if(ratePics==null||ratePics.equals("") || ratePics.length<=0){ 
			holder.divider2.setVisibility(View.GONE);
			holder.picList.setVisibility(View.GONE);
		}else{
			picUrls = new ArrayList<String>();
			for(int i=0;i<ratePics.length;i++){
				picUrls.add(ratePics[i]);
			}
			// The strip gets a new horizontal layout manager on each bind.
			LinearLayoutManager layoutManager=new LinearLayoutManager(fragment.getActivity());
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			holder.picList.setLayoutManager(layoutManager);
			
			picAdapter = new RatePicAdapter(fragment, fragment.getActivity(), picUrls);
			holder.picList.setAdapter(picAdapter);
			// The listener captures this row position, so a tap in the strip opens this row's
			// pictures.
			picAdapter.setOnPicClickListener(new RatePicClickListener(this, position));
			
			holder.divider2.setVisibility(View.VISIBLE);
			holder.picList.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
