/*
 * Builds one form row for a ControlItem, choosing a layout by input type 1 to 9. It fills the
 * title and shows the item's input value; when that is null or empty, its tips appear as a hint.
 * For types 1, 2 and 7, colspan decides whether the title shows and which divider appears. Type 5
 * binds nothing, type 6 attaches a ShoppingInsuranceClickListener, and any other type returns
 * null.
 */
package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.R;

/**
 * 节点订单定制
 *
 */
public class ControlViewFactory {
	/**
	 * Comparing the Integer with == unboxes it, so a null inputType throws NullPointerException.
	 * controlItem is read for every type except 5.
	 */
	public static View createItemView(Context context,Integer inputType,ControlItem controlItem) {
		View convertView = null;
		if(inputType == 1){ //输入框，通用行输入框
			int colspan = controlItem.getColspan();//得到行占的个数
			// Inflating with no parent drops the root's XML layout parameters. The caller must add
			// the returned view to a container itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_intput, null,false);
			TextView titleView = (TextView)  convertView.findViewById(R.id.tv_title);
			EditText inputView = (EditText)  convertView.findViewById(R.id.et_input);
			View line = convertView.findViewById(R.id.v_line);
			View line2 = convertView.findViewById(R.id.v_line2);
			// Colspan 2 shows the title and the first divider. Colspan 1 hides the title and shows
			// the second divider. Other values leave the layout as inflated.
			if(colspan == 2){//行占两个格子
				titleView.setText(controlItem.getTitle());
				line.setVisibility(View.VISIBLE);
			}else if(colspan == 1){//行占一个格子
				titleView.setVisibility(View.GONE);
				line2.setVisibility(View.VISIBLE);
			}
			String inputValue = controlItem.getInputValue();//取得默认值
			// A non-empty default is set as real text. Otherwise the tips become the hint, so an
			// untouched field shows guidance, not a value.
			if(inputValue != null && !inputValue.isEmpty()){
				inputView.setText(inputValue);
			}else {
				inputView.setHint(controlItem.getTips());//得到提示
			}
		}else if(inputType == 2){//选择框,通用行日期选择框
			int colspan = controlItem.getColspan();//得到行占的个数
			// Colspan picks between two selector layouts. Any other colspan leaves convertView
			// null, and the method returns null.
			if(colspan == 1){//行占一个格子
				convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_select1, null, false);
				TextView valueView = (TextView) convertView.findViewById(R.id.tv_value);
				String inputValue = controlItem.getInputValue();//取得默认值
				if(inputValue != null && !inputValue.isEmpty()){
					valueView.setText(inputValue);
				}else {
					// This one-cell selector uses no hint. With no value, the title itself is
					// shown as the value text.
					valueView.setText(controlItem.getTitle());//得到提示
				}
			}else if(colspan == 2){//行占两个格子
				convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_select2, null, false);
				TextView titleView = (TextView)  convertView.findViewById(R.id.tv_select_title);
				TextView valueView = (TextView)  convertView.findViewById(R.id.tv_select_value);
				titleView.setText(controlItem.getTitle());
				String inputValue = controlItem.getInputValue();//取得默认值
				if(inputValue != null && !inputValue.isEmpty()){
					valueView.setText(inputValue);
				}else {
					valueView.setHint(controlItem.getTips());//得到提示
				}
			}
		}else if(inputType == 3){//多选框
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_checked, null,false);
			ImageView checkImg = (ImageView)  convertView.findViewById(R.id.iv_box);
			TextView titleView = (TextView)  convertView.findViewById(R.id.tv_check_title);
			titleView.setText(controlItem.getTitle());
			String value = controlItem.getInputValue();//取得ture或者是false
			// Only the exact string "true" sets the _s drawable, and "false" sets the other one.
			// Another non-empty value keeps the layout's default image. Null or empty set the
			// plain drawable.
			if(value != null && !value.isEmpty()){
				if("true".equals(value)){
					checkImg.setImageResource(R.drawable.zyxz_bm_mysl_member_pay_s);
				}else if("false".equals(value)){
					checkImg.setImageResource(R.drawable.zyxz_bm_mysl_member_pay);
				}
			}else {
				checkImg.setImageResource(R.drawable.zyxz_bm_mysl_member_pay);
			}
		}else if(inputType == 4){//键值对选择框
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_key_value, null,false);
			TextView titleView = (TextView) convertView.findViewById(R.id.tv_key_title);
			TextView valueView = (TextView) convertView.findViewById(R.id.tv_key_value);
			titleView.setText(controlItem.getTitle());
			String value = controlItem.getInputValue();//取得默认值
			if(value != null && !value.isEmpty()){
				valueView.setText(value);
			}else {
				valueView.setHint(controlItem.getTips());
			}
		}else if(inputType == 5){//联系人
			// The contact row is returned as inflated, with nothing bound from controlItem.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_contact_view, null,false);
		}else if(inputType == 6){//购物自费（保险）
			// Only the title is bound here. The click listener receives the context and the item
			// to act on when tapped.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_ins, null,false);
			((TextView)convertView.findViewById(R.id.tv_ins_title)).setText(controlItem.getTitle());
			//配置购物自费点击
			convertView.setOnClickListener(new ShoppingInsuranceClickListener(context, controlItem));
		}else if(inputType == 7){//大段文字(\n换行)
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_multi_lines, null,false);
			TextView titleView = (TextView)  convertView.findViewById(R.id.tv_multi_title);
			EditText inputView = (EditText)  convertView.findViewById(R.id.et_multi_input);
			View line = convertView.findViewById(R.id.v_multi_line);
			View line2 = convertView.findViewById(R.id.v_multi_line2);
			// Follows the same colspan and value rules as type 1, on the multi-line layout.
			int colspan = controlItem.getColspan();//得到行占的个数
			if(colspan == 2){//行占两个格子
				titleView.setText(controlItem.getTitle());
				line.setVisibility(View.VISIBLE);
			}else if(colspan == 1){//行占一个格子
				titleView.setVisibility(View.GONE);
				line2.setVisibility(View.VISIBLE);
			}
			String inputValue = controlItem.getInputValue();//取得默认值
			if(inputValue != null && !inputValue.isEmpty()){
				inputView.setText(inputValue);
			}else {
				inputView.setHint(controlItem.getTips());//得到提示
			}
		}else if(inputType == 8){
			// Title plus the value, or the tips as a hint when there is no value.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_birthday_view, null,false);
			TextView titleView = (TextView)  convertView.findViewById(R.id.tv_birthday_title);
			TextView valueView = (TextView)  convertView.findViewById(R.id.tv_birthday_value);
			titleView.setText(controlItem.getTitle());
			String value = controlItem.getInputValue();//取得默认值
			if(value != null && !value.isEmpty()){
				valueView.setText(value);
			}else {
				valueView.setHint(controlItem.getTips());
			}
		}else if(inputType == 9){//键值对选择框,有需求规格，左边标题，右边跳转
			// Uses the two-cell selector layout and the same binding as type 2 with colspan 2,
			// without checking colspan.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rq_customize_lay_select2, null,false);
			TextView titleView = (TextView) convertView.findViewById(R.id.tv_select_title);
			TextView valueView = (TextView) convertView.findViewById(R.id.tv_select_value);
			titleView.setText(controlItem.getTitle());
			String value = controlItem.getInputValue();//取得默认值
			if(value != null && !value.isEmpty()){
				valueView.setText(value);
			}else {
				valueView.setHint(controlItem.getTips());
			}
		}
		// Null when inputType matches no branch, or when type 2 has a colspan other than 1 or 2.
		return convertView;
	}
}
