/*
 * Builds a OnekeyShare panel for the first loaded question, using its title as both title and
 * comment and its text as the body. The title, link and site URLs all point to a detail address
 * built from the question ID. SSO is disabled during authorization, and the site name comes from
 * the app_name string.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnodex.lanneto.R;

/**
 * 分享按钮监听器
 * 
 */
class ShareClickListener implements View.OnClickListener {
    final WenDaXiangQingYe detailActivity;

    /**
     * @param detailActivity 详情页
     */
    ShareClickListener(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize(); 
        oks.setTitle(detailActivity.askList.get(0).getTitle());
        String img =  "";
        oks.setTitleUrl("http://shared.qa-travel.example/ask/AskDetail/"+detailActivity.askList.get(0).getID());  
        oks.setText(detailActivity.askList.get(0).getAskContext());
        // pendingPaths holds the picture URLs that LoadDetailTask copied before cropping, so the
        // first of those is shared. With no pictures, a fixed image address is used.
        if(detailActivity.pendingPaths.size() > 0){
        	img = detailActivity.pendingPaths.get(0);
        	oks.setImageUrl(img);  //网络图片rul
        } else {
        	img = "http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg";
        	oks.setImageUrl(img);  //网络图片rul
        }
        oks.setUrl("http://shared.qa-travel.example/ask/AskDetail/"+detailActivity.askList.get(0).getID());  //网友点击链接后的
        oks.setComment(detailActivity.askList.get(0).getTitle());  //我对此分享内容的评论
        oks.setSite(detailActivity.getString(R.string.app_name));
        oks.setSiteUrl("http://shared.qa-travel.example/ask/AskDetail/"+detailActivity.askList.get(0).getID());
        oks.show(detailActivity.getApplicationContext());
    }

}
