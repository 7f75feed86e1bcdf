/*
 * Tag-click handler for destination tags. It reads the tapped destination's ID and name, finishes
 * any open MainActivity, then opens a new MainActivity filtered by that destination and closes the
 * category screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Destination标签点击监听器
 * 
 * 处理目的地标签点击事件，跳转到首页并筛选
 * 
 */
class DestinationTagClickListener implements OnTagClickListener {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建Destination标签点击监听器
     * 
     * @param activity 所属的Activity
     */
    DestinationTagClickListener(WenDaFenLeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 获取目的地ID
        int destinationId = activity.destinations.get(position).getID();
        
        // 关闭主页并跳转
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        // MainActivity.instance may be null here. The old main page is finished before a new
        // one opens with the filter.
        Intent intent = new Intent(activity, MainActivity.class);
        // For a destination with ID 7, the extras are ty = "99" and MuDiDiID = "7", plus
        // DestinationName.
        intent.putExtra("ty", "99");
        intent.putExtra("MuDiDiID", destinationId + "");
        // The name is read with the same position, so it always belongs to the same list entry as
        // the ID above.
        intent.putExtra("DestinationName", activity.destinations.get(position).getDestinationName());
        MobclickAgent.onEvent(activity.getApplicationContext(), "HNWHPViewController");
        activity.startActivity(intent);
        activity.finish();
        
        // The true result is returned to whoever dispatched the tag click.
        return true;
    }
}
