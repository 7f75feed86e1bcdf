/*
 * Holds the views of one list row. Each field is tied to a view id by @ViewInject, and those
 * fields stay null until an xUtils injection runs against an inflated row view. The rows show a
 * cover image, title, date, tag, name, status, price, up to five photos, and like, comment, share
 * and "more" texts. The owning TeamUpListFragment4 is stored at construction, but nothing in this
 * holder reads it.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TravelsViewHolder {
	
	final TeamUpListFragment4 owner;
	public TravelsViewHolder(TeamUpListFragment4 owner){
		this.owner = owner;
	}

	@ViewInject(R.id.travelLayout)
	@SuppressLint("SimpleDateFormat")
	ImageView avatar;
	
	@ViewInject(R.id.new_icon_item_list_fragment)
	ImageView iconImage;
	@ViewInject(R.id.textview_item_list_fragment)
	TextView countText;
	@ViewInject(R.id.image_item_list_fragment)
	ImageView coverImage;
	@ViewInject(R.id.cover_item_list_fragment)
	TextView coverTitle;
	@ViewInject(R.id.title_item_list_fragment)
	TextView subtitle;
	@ViewInject(R.id.date_item_list_fragment)
	TextView dateText;
	
	@ViewInject(R.id.tag_item_list_fragment)
	TextView tagText;
	
	@ViewInject(R.id.name_item_list_fragment)
	TextView nameText;
	@ViewInject(R.id.lable_item_list_fragment)
	TextView statusText;
	@ViewInject(R.id.price_item_list_fragment)
	TextView priceText;
	@ViewInject(R.id.live_item_list_fragment)
	TextView footerText;
	
	/**
	 * The five photo slots are separate fields rather than an array, so each one is bound to its
	 * own layout id.
	 */
	@ViewInject(R.id.item_grida_image1)
	RoundAngleImageView photo1;
	@ViewInject(R.id.item_grida_image2)
	RoundAngleImageView photo2;
	@ViewInject(R.id.item_grida_image3)
	RoundAngleImageView photo3;
	@ViewInject(R.id.item_grida_image4)
	RoundAngleImageView photo4;
	@ViewInject(R.id.item_grida_image5)
	RoundAngleImageView photo5;
	
	@ViewInject(R.id.love_item_list_fragment)
	TextView likeCount;
	@ViewInject(R.id.comment_item_list_fragment)
	TextView commentCount;
	@ViewInject(R.id.share_item_list_fragment)
	TextView shareText;
	@ViewInject(R.id.more_item_list_fragment)
	TextView moreText;

}
