/*
 * Renders each sub-order of the trade-message activity as a list row: price, cancel area, shop
 * details, lease periods and deposit, product title and image, quantity, set items in a horizontal
 * RecyclerView, and info panels built from a callback template. Row views come from
 * SubOrderViewHolder and are recycled through the view tag. Clicks go to CancelClickListener,
 * ProductClickListener2 and ExpandClickListener, each holding this adapter. The expanded flag
 * belongs to the whole adapter, not to a row, so toggling it changes every rendered panel on the
 * next redraw.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.AbroadDistrictShop;
import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.Shop;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.List;

class SubOrderAdapter2 extends BaseAdapter{
	final ShoppingVIPTradeMessage activity;
	/**
	 * Holder of the row bound most recently; reassigned on every getView call.
	 */
	private SubOrderViewHolder holder;
	/**
	 * Panel card inflated most recently; each rendered panel gets its own freshly inflated view.
	 */
	private View panelView;
	/**
	 * Expand state read by every panel, flipped by ExpandClickListener; starts collapsed.
	 */
	boolean expanded = false;
	 SubOrderAdapter2(ShoppingVIPTradeMessage activity){
		 super();
		 this.activity = activity;
	 }

	@Override
	public int getCount() {
		// Row count follows activity.subOrders, which must be non-null whenever the list asks.
		return activity.subOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is inflated only without a recycled view; SubOrderViewHolder tags itself onto it,
		// so every row reaching the next statement carries a holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.sub_order_item2,null);
			new SubOrderViewHolder(activity,convertView);
		}
		holder = (SubOrderViewHolder) convertView.getTag();
		String price = PriceFormatter.formatPrice(activity.subOrders.get(position).getPrice_fee());
		holder.priceText.setText("¥"+price+"元");
		
		boolean canCancelSubOrder = activity.subOrders.get(position).getCanCancelSubOrder();
		if(canCancelSubOrder){
			holder.cancelLayout.setVisibility(View.VISIBLE);
		}else{
			holder.cancelLayout.setVisibility(View.GONE);
		}
		// The listener is attached whether or not the cancel area is visible, and it captures this
		// row's position.
		holder.cancelButton.setOnClickListener(new CancelClickListener(this,position));
		// Type 2 fills the shop block from the home shop and type 4 from the overseas shop; any
		// other value hides the block.
		int expressType = activity.subOrders.get(position).getExpressSupport();
		if(expressType==2){
			holder.shopLayout.setVisibility(View.VISIBLE);
			Shop shop = activity.subOrders.get(position).getHomeShop();
			if(shop!=null){
				String name = shop.getShopName();
				String address = shop.getShopAddress();
				String contact = shop.getShopContactName();
				String phone = shop.getShopTelePhone();
				//名称
				if(name!=null&&!name.isEmpty()){
					holder.nameLayout.setVisibility(View.VISIBLE);
					holder.nameText.setText(name);
				}else{
					holder.nameLayout.setVisibility(View.GONE);
				}
				//地址
				if(address!=null&&!address.isEmpty()){
					holder.addressLayout.setVisibility(View.VISIBLE);
					holder.addressText.setText(address);
				}else{
					holder.addressLayout.setVisibility(View.GONE);
				}
				//联系人
				if(contact!=null&&!contact.isEmpty()){
					holder.contactLayout.setVisibility(View.VISIBLE);
					holder.contactText.setText(contact);
				}else{
					holder.contactLayout.setVisibility(View.GONE);
				}
				//电话
				if(phone!=null&&!phone.isEmpty()){
					holder.phoneLayout.setVisibility(View.VISIBLE);
					holder.phoneText.setText(phone);
				}else{
					holder.phoneLayout.setVisibility(View.GONE);
				}
			}
		}else if(expressType==4){
			holder.shopLayout.setVisibility(View.VISIBLE);
			AbroadDistrictShop oshop = activity.subOrders.get(position).getOverseasShop();
			if(oshop!=null){
				String name = oshop.getShopName();//中文
				String nameEng = oshop.getShopNameEng();//英文
				String address = oshop.getShopAddress();
				String contact = oshop.getLinkMan();//联系人
				String phone = oshop.getTelephone();
				//名称
				if(nameEng==null&&name==null){
					holder.nameLayout.setVisibility(View.GONE);
				}else{
					holder.nameLayout.setVisibility(View.VISIBLE);
					//其中一个名称可能为空
					boolean hasEng = nameEng!=null&&!nameEng.isEmpty();
					boolean hasName = name!=null&&!name.isEmpty();
					// With both names, the English one comes first, e.g. "Harbour" and "港湾" give
					// "Harbour(港湾)"; with only one, that name is shown alone.
					if(hasEng&&hasName){
						holder.nameText.setText(nameEng+"("+name+")");
					}else if(!hasEng&&hasName){
						holder.nameText.setText(name);
					}else if(hasEng&&!hasName){
						holder.nameText.setText(nameEng);
					}
				}
				//地址
				if(address!=null&&!address.isEmpty()){
					holder.addressLayout.setVisibility(View.VISIBLE);
					holder.addressText.setText(address);
				}else{
					holder.addressLayout.setVisibility(View.GONE);
				}
				//联系人
				if(contact!=null&&!contact.isEmpty()){
					holder.contactLayout.setVisibility(View.VISIBLE);
					holder.contactText.setText(contact);
				}else{
					holder.contactLayout.setVisibility(View.GONE);
				}
				//电话
				if(phone!=null&&!phone.isEmpty()){
					holder.phoneLayout.setVisibility(View.VISIBLE);
					holder.phoneText.setText(phone);
				}else{
					holder.phoneLayout.setVisibility(View.GONE);
				}
			}
		}else{
			holder.shopLayout.setVisibility(View.GONE);
		}
		//产品信息
		Product_min pro = activity.subOrders.get(position).getProductInfo();
		Double foregiftFee = activity.subOrders.get(position).getForegift_fee();
		// A non-zero deposit switches the row to lease display: lease entries, the deposit line,
		// and a title built with the boolean flag set to true.
		if(foregiftFee!=0){
			// Cleared first because a recycled row still holds the lease views added on its
			// previous bind.
			holder.leasesLayout.removeAllViews();
			holder.leasesLayout.setVisibility(View.VISIBLE);
			String leases = activity.subOrders.get(position).getLeasesProps();
			if(leases!=null&&!leases.isEmpty()){
				// Entries are split on ';', each entry on ':' with the second part as the name and
				// the third as start and end split on ','. For example "x:Monthly:s1,e1" gives
				// "Monthly" and "s1至e1".
				String[] leasesArray = leases.split(";");
				for(int i=0;i<leasesArray.length;i++){
					String lease = leasesArray[i];
					View view = LayoutInflater.from(activity).inflate(R.layout.leases_lease, null, false);
					TextView leaseNameText = (TextView) view.findViewById(R.id.leases_lease_type);
					TextView leaseTimeText = (TextView) view.findViewById(R.id.leases_lease_time);
					String[] leaseArray = lease.split(":");
					String leaseName = leaseArray[1];
					String[] timeArray = leaseArray[2].split(",");
					String startTime = timeArray[0];
					String endTime = timeArray[1];
					leaseNameText.setText(leaseName);
					leaseTimeText.setText(startTime+"至"+endTime);
					holder.leasesLayout.addView(view);
				}
			}else{
				holder.leasesLayout.setVisibility(View.GONE);
			}
			
			if(pro!=null){
				String title = pro.getTitle();
				holder.foregiftText.setVisibility(View.VISIBLE);
				Spannable span = SpannableUtils.createSpannable(activity, title, true, R.drawable.back_goodprice, R.drawable.back_cx, 80, 35);
				holder.titleText.setText(span);
			}
			holder.foregiftText.setVisibility(View.VISIBLE);
			String foregift = PriceFormatter.formatPrice(foregiftFee);
			holder.foregiftText.setText("押金：¥"+foregift+"元");
		}else{
			holder.leasesLayout.setVisibility(View.GONE);
			if(pro!=null){
				String title = pro.getTitle();
				// Same spannable call as the deposit branch, except the boolean flag is false.
				Spannable span = SpannableUtils.createSpannable(activity, title, false, R.drawable.back_goodprice, R.drawable.back_cx, 80, 35);
				holder.titleText.setText(span);
			}
			holder.foregiftText.setVisibility(View.GONE);
		}
		
		if(pro!=null){
			String[] imageUrls = pro.getImage();
			// Only the first image URL is shown; a null array passes null to the image loader.
			activity.imageLoader.displayImage(imageUrls!=null?imageUrls[0]:null, holder.productImage,activity.imageOptions);
			holder.productImage.setOnClickListener(new ProductClickListener2(this,position));
		}
		//数量
		int num = activity.subOrders.get(position).getNum();
		holder.numText.setText("x"+num);
		//套系
		activity.tradeTies = activity.subOrders.get(position).getTradeTies();
		if(activity.tradeTies!=null&&activity.tradeTies.size()!=0){
			holder.tieLayout.setVisibility(View.VISIBLE);

			// A new horizontal layout manager and a new TieAdapter are created on every bind,
			// replacing any left on the recycled view.
			LinearLayoutManager manager = new LinearLayoutManager(activity.getApplicationContext());
        	manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        	holder.tieList.setLayoutManager(manager);
        	TieAdapter adapter = new TieAdapter(activity, activity, activity.tradeTies);
        	holder.tieList.setAdapter(adapter);				
		}else{
			holder.tieLayout.setVisibility(View.GONE);
		}
		CallBackTemplet callBackTemplet = activity.subOrders.get(position).getCBTempletValue();
		// Cleared before rebuilding so a recycled row doesn't stack its old panel cards under the
		// new ones.
		holder.panelContainer.removeAllViews();
		if(callBackTemplet!=null){
			List<ControlPanel> controlPanelList = callBackTemplet.getPanelList();
			//只有第一个面板带展开按钮
			boolean isFirst = true;
			for(int i=0;i<controlPanelList.size();i++){
				// Only panels of view type 1 are rendered; other types are skipped and never count
				// as the first panel.
				if(controlPanelList.get(i).getViewType()==1){
					List<ControlItem> controlItemList = controlPanelList.get(i).getControlList();
					panelView = LayoutInflater.from(activity).inflate(R.layout.panel_card, null, false);
					TextView titleText = (TextView) panelView.findViewById(R.id.card_title);
					TextView expandText = (TextView) panelView.findViewById(R.id.card_expand_text);
					ImageView expandIcon = (ImageView) panelView.findViewById(R.id.card_expand_icon);
					LinearLayout expandLayout = (LinearLayout) panelView.findViewById(R.id.card_expand);
					LinearLayout list = (LinearLayout) panelView.findViewById(R.id.card_list);
					titleText.setText(controlPanelList.get(i).getTitle());
					if(isFirst){
						isFirst = false;
						expandLayout.setVisibility(View.VISIBLE);
						// A tap flips the adapter-wide flag, so the label, arrow and rows of all
						// panels change together after the refresh.
						expandLayout.setOnClickListener(new ExpandClickListener(this));
					}
					// The label and arrow follow the flag, and addInfoRows receives the same flag
					// for this panel's control items.
					if(expanded){
						expandText.setText("收起详细信息");
						expandIcon.setImageResource(R.drawable.about_icon_account_up);
					}else{
						expandText.setText("展开详细信息");
						expandIcon.setImageResource(R.drawable.about_icon_account_down);
					}
					list.removeAllViews();
					activity.addInfoRows(controlItemList,list,expanded);
					holder.panelContainer.addView(panelView);
				}
			}
		}
		return holder.rootView;
	}

}
