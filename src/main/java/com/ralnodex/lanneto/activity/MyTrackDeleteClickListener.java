/*
 * Deletes one saved trip fragment from the local database when clicked. It then shows a toast,
 * logs an analytics event, launches the From_MyCenter action marked as an update, and closes the
 * current screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

class MyTrackDeleteClickListener implements OnClickListener {
    
    final TravelsMyTrackActivity activity;
    
    /**
     * travelId and itemId together pick the DBTravelsPre rows to delete.
     */
    private final int travelId;
    private final int itemId;
    private final DbUtils dbUtils;

    MyTrackDeleteClickListener(TravelsMyTrackActivity activity, DbUtils dbUtils,
            int travelId, int itemId) {
        this.activity = activity;
        this.dbUtils = dbUtils;
        this.travelId = travelId;
        this.itemId = itemId;
    }
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            try {
                // The WHERE clause requires both TravelId and id to match, so fragments of other
                // trips that share the id are left alone.
                dbUtils.delete(DBTravelsPre.class,WhereBuilder.b("TravelId", "=", travelId).and(
                        "id", "=",itemId));
                ToastUtil.show(activity, "删除成功");
                MobclickAgent.onEvent(activity, "setTravelViewController");
                Intent intent = new Intent();
                intent.setAction("From_MyCenter");
                intent.putExtra("isupdate", true);
                // The trip name is read from activity.travel, so that field must be set before
                // this listener fires.
                intent.putExtra("off_travel", activity.travel.getTravelname());
                activity.startActivity(intent);
                activity.finish();
            } catch (DbException e) {
                // On a DbException the stack trace is printed and the screen stays open with no
                // toast and no navigation.
                e.printStackTrace();
            }
        }
    }
}
