/*
 * List adapter for PackTravelsCommentActivity that renders each entry of activity.plans as a
 * comment row. The row count follows plans, while the picture grid reads the parallel
 * activity.commentLists at the same position, so the two lists must stay aligned (PlanLoadTask
 * fills both). getView recycles rows through a CommentHeaderViews holder injected by ViewUtils. It
 * wires the avatar, picture grid and report text to listeners that capture the row position.
 */
package com.ralnodex.lanneto.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

 public class  PlanAdapter extends BaseAdapter{
	private List<String> planPics ;
	final PackTravelsCommentActivity activity;
	public PlanAdapter(PackTravelsCommentActivity packtravelscommentactivity){
		activity = packtravelscommentactivity;
	}
	   @Override
	    public int getCount() {
		   int c = 0;
		   // plans is null until the first page loads, and the list shows no rows until then.
		   if(activity.plans==null){
			   c = 0;
		   }else{
			   c = activity.plans.size();
		   }
	        return c;
	    }

	    @Override
	    public Object getItem(int position) {
	    	Object o = null;
	    	if(activity.plans==null){
	    		o = null;
	    	}else{
	    		// The item is the position itself, not the Plan. Callers read activity.plans
	    		// directly.
	    		o = position;
	    	}
	        return o;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

		@SuppressWarnings("unused")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CommentHeaderViews holder;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.pack_travels_comment_item, null, false);
				// The holder is created once per inflated row and cached in the tag, so a recycled
				// row skips both the inflate and the injection.
				holder = new CommentHeaderViews(this);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (CommentHeaderViews) convertView.getTag();
			}
			String planType = (new StringBuilder(String.valueOf(activity.plans.get(position).getPlanType()))).toString();
			String sCustomNick = activity.plans.get(position).getCustomNick();
			// A nickname longer than four characters is cut to three characters plus "...". For
			// example, a six-character nickname shows its first three and then the ellipsis. A
			// nickname of four characters or fewer is shown whole.
			int mLength = sCustomNick.length();
			if (mLength > 4){
				String subNick = sCustomNick.substring(0, 3);
				holder.phoneText.setText((new StringBuilder(String.valueOf(subNick))).append("...").toString());
			}else{
				holder.phoneText.setText(sCustomNick);
			}
			String planTime = activity.plans.get(position).getPlanTime();
			// planTime must have at least ten characters; only the first ten are shown.
			String mPlanTime = planTime.substring(0, 10);
			holder.nameText.setText(mPlanTime);
			int fullValue = activity.plans.get(position).getFullValue();
			String mValue = activity.plans.get(position).getDetailsValue();
			Log.d("PackTravelsCommentActivity", (new StringBuilder("PackTravelsCommentActivity====mValue")).append(mValue).toString());
			// Details arrive as comma-separated "label:score" pairs, and "::" is collapsed to ":"
			// before splitting. For example, "A:4,B:5,C:3,D:2" gives labels A to D with scores 4,
			// 5, 3 and 2.
			mValue = mValue == null ? null : mValue.replace("::", ":");
			if (mValue != null){
				int index = mValue.indexOf(",");
				if (index >= 0) {
					// When a comma is present, at least four pairs are read, and each pair must
					// contain a colon. Only the first four pairs are shown.
					String[] mTempValues = mValue.split(",");
					String[] tasteValues = mTempValues[0].split(":");
					String[] serviceValues = mTempValues[1].split(":");
					String[] environmentValues = mTempValues[2].split(":");
					String[] priceValues = mTempValues[3].split(":");
					holder.addressText.setText(tasteValues[0]);
					holder.distanceText.setText(serviceValues[0]);
					holder.timeText.setText(environmentValues[0]);
					holder.priceText.setText(priceValues[0]);

					// A score slot that holds one of these four tokens shows zero stars. Any other
					// value is trimmed and parsed as a whole number of stars.
					if (tasteValues[1].equals("eatNum") || tasteValues[1].equals("drinkNum")  || tasteValues[1].equals("playNum") ||tasteValues[1].equals("happyNum") ) {
						holder.tasteRating.setRating(0.0F);
					}else{
						if(tasteValues[1]!=null){
							holder.tasteRating.setRating(Integer.parseInt(tasteValues[1].trim()));	
						}else{
							holder.tasteRating.setRating(0.0F);
						}
					}
					if (serviceValues[1].equals("eatNum") || serviceValues[1].equals("drinkNum")  || serviceValues[1].equals("playNum") ||serviceValues[1].equals("happyNum") ) {
						holder.serviceRating.setRating(0.0F);
					}else{
						if(serviceValues[1]!=null){
							holder.serviceRating.setRating(Integer.parseInt(serviceValues[1].trim()));	
						}else{
							holder.serviceRating.setRating(0.0F);
						}
					}
					if (environmentValues[1].equals("eatNum") || environmentValues[1].equals("drinkNum")  || environmentValues[1].equals("playNum") ||environmentValues[1].equals("happyNum") ) {
						holder.environmentRating.setRating(0.0F);
					}else{
						if(environmentValues[1]!=null){
							holder.environmentRating.setRating(Integer.parseInt(environmentValues[1].trim()));	
						}else{
							holder.environmentRating.setRating(0.0F);
						}
					}
					if (priceValues[1].equals("eatNum") || priceValues[1].equals("drinkNum")  || priceValues[1].equals("playNum") ||priceValues[1].equals("happyNum") ) {
						holder.priceRating.setRating(0.0F);
					}else{
						if(priceValues[1]!=null){
							holder.priceRating.setRating(Integer.parseInt(priceValues[1].trim()));
						}else{
							holder.priceRating.setRating(0.0F);
						}
					}
				}
			}
			String tag = activity.plans.get(position).getPlanContext();
			holder.tagText.setText(tag);
			// With no face URL, the avatar view is left unchanged.
			if(activity.plans.get(position).getFace()!=null){
				activity.imageLoader.displayImage(activity.plans.get(position).getFace(), holder.avatar, activity.displayOptions);
			}
			holder.avatar.setOnClickListener(new VipCenterClickListener3(this, position));
			planPics = activity.plans.get(position).getPlanPics();
			// The grid is hidden when this plan has no thumbnail list. commentLists must have an
			// entry at every position.
			if(activity.commentLists.get(position)==null){
				holder.photoGrid.setVisibility(View.GONE);
			}else{
				holder.photoGrid.setVisibility(View.VISIBLE);
			}
			if (activity.commentLists.size() > 0 && activity.commentLists.get(position) != null) {
				if (activity.commentLists.get(position).size() > 0) {
					// A new ImageUrlAdapter is built on each bind from that row's thumbnail URLs.
					ImageUrlAdapter imageAdapter = new ImageUrlAdapter(activity.getApplicationContext(), activity.commentLists.get(position));
					holder.photoGrid.setAdapter(imageAdapter);	
				}
			}
			// These listeners are replaced on every bind so that they carry the current position.
			// PlanPicItemClickListener opens the plan's full picture list, not the thumbnails.
			holder.photoGrid.setOnItemClickListener(new PlanPicItemClickListener(this, position));
			holder.commentCountText.setOnClickListener(new ReportDialogClickListener(this, position));
			return convertView;
		}

}
