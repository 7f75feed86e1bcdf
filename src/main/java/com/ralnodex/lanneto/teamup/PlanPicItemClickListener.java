/*
 * Opens the full-size picture viewer when a thumbnail in a comment row is tapped, passing the
 * tapped grid position and that comment's picture URLs.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;

import java.io.Serializable;
import java.util.List;

class PlanPicItemClickListener implements OnItemClickListener {
	// 评论所在位置
	private final int index;
	//适配器
	final CommentAdapter adapter;
	private List<String> pics;

	PlanPicItemClickListener(CommentAdapter commentAdapter,int i){
		//与外部类构成联系
		adapter=commentAdapter;
		index=i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 获得图片的url
		this.pics = this.adapter.fragment.plans.get(index).getPlanPics();
		// 点击图片进行，图片从小到大进行转换
		Intent intent = new Intent();
		intent.setClass(this.adapter.fragment.getActivity(), PackSceneryBigPictureActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("mHotelPicDatas", (Serializable) this.pics);
		this.adapter.fragment.getActivity().startActivity(intent);
	}
}
