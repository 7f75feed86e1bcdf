package com.ralnodex.lanneto.view;

/**
 * 数据改变监听
 */
interface DataChangedListener
{
    /** 改变事件 */
    void onChanged();
}
