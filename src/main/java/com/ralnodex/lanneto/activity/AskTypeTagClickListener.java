/*
 * Tag-click handler for the question-type tags. It reads the tapped type's ID, finishes any
 * MainActivity still open through its static instance, then opens a new MainActivity filtered by
 * that type and closes the category screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.AskType;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;
import com.umeng.analytics.MobclickAgent;

/**
 * AskType标签点击监听器
 * 
 * 处理问题类型标签点击事件，跳转到首页并筛选
 * 
 */
class AskTypeTagClickListener implements OnTagClickListener {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建AskType标签点击监听器
     * 
     * @param activity 所属的Activity
     */
    AskTypeTagClickListener(WenDaFenLeiActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.askTypes, so the tag layout must be built from that same list, or
     * the tap maps to the wrong type or overruns it.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 获取问题类型ID
        int askTypeId = activity.askTypes.get(position).getID();
        
        // 关闭主页并跳转
        if (MainActivity.instance != null) {
            // The static instance points to the main page still on screen. Finishing it keeps a
            // single main page once the filtered one opens.
            MainActivity.instance.finish();
        }
        // The old main page, if any, is finished first.
        Intent intent = new Intent(activity, MainActivity.class);
        // Both extras are strings. A type with ID 12 sends ty = "99" and FeiLeiID = "12".
        intent.putExtra("ty", "99");
        intent.putExtra("FeiLeiID", askTypeId + "");
        MobclickAgent.onEvent(activity.getApplicationContext(), "HNWHPViewController");
        activity.startActivity(intent);
        // Closing the category screen means back from the filtered main page does not return here.
        activity.finish();
        
        return true;
    }
}
