package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanneto.http.rq.AskType;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

/**
 * AskType标签适配器
 * 
 * 为问题类型标签提供视图创建
 * 
 */
class AskTypeTagAdapter extends TagAdapter<AskType> {
    
    /** LayoutInflater实例 */
    private final LayoutInflater inflater;
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建AskType标签适配器
     * 
     * @param activity 所属的Activity
     * @param datas 问题类型列表
     * @param inflater 布局加载器
     */
    AskTypeTagAdapter(WenDaFenLeiActivity activity, List<AskType> datas, LayoutInflater inflater) {
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    /**
     * 创建标签视图
     * 
     * @param parent 父布局
     * @param position 位置索引
     * @param askType 问题类型数据
     * @return View 创建的标签视图
     */
    @Override
    public View createView(FlowLayout parent, int position, AskType askType) {
        TextView tv = (TextView) this.inflater.inflate(
                R.layout.item_caidanfenlie, 
                activity.askTypeTagLayout, 
                false);
        tv.setText(askType.getTypeName());
        return tv;
    }
}
