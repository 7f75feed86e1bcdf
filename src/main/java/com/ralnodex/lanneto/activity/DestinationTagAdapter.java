/*
 * Tag adapter that turns each Destination into one TextView tag showing its name, inflated from
 * the shared item_caidanfenlie layout.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

/**
 * Destination标签适配器
 * 
 * 为目的地标签提供视图创建
 * 
 */
class DestinationTagAdapter extends TagAdapter<Destination> {
    
    /** LayoutInflater实例 */
    private final LayoutInflater inflater;
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建Destination标签适配器
     * 
     * @param activity 所属的Activity
     * @param datas 目的地列表
     * @param inflater 布局加载器
     */
    DestinationTagAdapter(WenDaFenLeiActivity activity, List<Destination> datas, LayoutInflater inflater) {
        // The destination list goes to TagAdapter, which supplies the item passed to createView
        // for each position.
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    /**
     * 创建标签视图
     * 
     * @param parent 父布局
     * @param position 位置索引
     * @param destination 目的地数据
     * @return View 创建的标签视图
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View createView(FlowLayout parent, int position, Destination destination) {
        // Layout params come from activity.destinationTagLayout rather than the parent argument.
        // Passing false for attachToRoot returns the view unattached, for the caller to add.
        TextView tv = (TextView) this.inflater.inflate(
                R.layout.item_caidanfenlie, 
                activity.destinationTagLayout, 
                false);
        // The tag shows only the destination name. Its ID is looked up again by position when the
        // tag is clicked.
        tv.setText(destination.getDestinationName());
        return tv;
    }
}
