/*
 * Fills the tie popup's list from the activity's buyCarTies, one row per entry. Each row reads
 * three lists by the same position: buyCarTies for name and price, indexList for the count, and
 * productIdList for the checkbox state. Each bound row gets new listeners: the thumb view toggles
 * selection, the add button raises the count and the tag view lowers it. Row views are reused
 * through the holder stored in each view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Tie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;

class TieListAdapter extends BaseAdapter {
	
		  /**
		   * Reassigned on every getView call, so it refers only to the row being bound at that
		   * moment.
		   */
		  private TieItemHolder holder;
		  final TiePopupWindow dialog;
		  TieListAdapter(TiePopupWindow dialog){
			  this.dialog = dialog;
		  }
		  @Override
		  public int getCount() {
		    return dialog.activity.buyCarTies.size();
		  }

		  @Override
		  public Object getItem(int position) {
		    // Items and ids are not exposed: callers get null and 0, and rows are reached through
		    // buyCarTies by position.
		    return null;
		  }

		  @Override
		  public long getItemId(int position) {
		    return 0;
		  }
		  @Override  
		  public View getView(final int position, View convertView, ViewGroup parent) {  
		      
		      // A new row inflates the layout and caches its views in a holder set as the tag; a
		      // recycled row reuses that holder.
		      if (convertView == null) {
		      	convertView = LayoutInflater.from(dialog.activity).inflate(R.layout.item_for_product_tie,parent, false);
		  
		      	
		          holder = new TieItemHolder(dialog.activity); 
		          holder.thumbView = (ImageView) convertView.findViewById(R.id.thumb_view);  
		          holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
		          holder.priceView = (TextView) convertView.findViewById(R.id.price_view_tie); 
		          holder.addButton = (TextView) convertView.findViewById(R.id.add_button); 
		          holder.tagView = (TextView) convertView.findViewById(R.id.tag_view);
		          holder.countView = (TextView) convertView.findViewById(R.id.count_view); 
		          
		          convertView.setTag(holder);  
		      
		      } else {
		          holder = (TieItemHolder) convertView.getTag();   
		      }
		      
		      Tie dto = dialog.activity.buyCarTies.get(position).getTie();
              String title = dto.getProductName();
		      holder.nameView.setText(title);
		      Double pirce = dialog.activity.buyCarTies.get(position).getTie().getProductPrice();
		      // A null price hides the price view; any other price is shown as "单价：¥<formatted>元".
		      if (pirce!=null) {
		    	  String price = PriceFormatter.formatPrice(pirce);
		    	  holder.priceView.setText("单价："+'\u00A5'+price+"元");
		    	  holder.priceView.setVisibility(View.VISIBLE);
			}else {
				holder.priceView.setVisibility(View.GONE);
			}

		      if (dialog.activity.indexList!=null) {
		    	  // pendingCount is overwritten for each bound row, so it holds the count of the
		    	  // row bound last.
		    	  dialog.activity.pendingCount = dialog.activity.indexList.get(position);
		    	  holder.countView.setText(dialog.activity.pendingCount+"");
			}
		      // A value of 1 shows the checked image and 2 the unchecked one; any other value
		      // leaves a recycled view's image as it was.
		      if (dialog.activity.productIdList.get(position)==1) {
		    	  holder.thumbView.setImageResource(R.drawable.list_cb_on);
			}else if (dialog.activity.productIdList.get(position)==2) {
				holder.thumbView.setImageResource(R.drawable.list_cb_off);
			}
		      
		      // New listeners are built on every bind, so each one captures the position of the
		      // row it is now showing.
		      holder.thumbView.setOnClickListener(new TieCheckClickListener(this,position));
		      
		      holder.addButton.setOnClickListener(new TieIncreaseClickListener(this,position));

		      holder.tagView.setOnClickListener(new TieDecreaseClickListener(this,position));

		      return convertView;
		    }  
		}
