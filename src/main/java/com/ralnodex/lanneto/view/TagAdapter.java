/*
 * Abstract adapter for FlowLayout tags that holds the item list, a set of preselected positions
 * and one DataChangedListener; subclasses build each tag's view in createView. The listener must
 * be set with setOnDataChangedListener before setSelectedList or notifyDataChanged is called.
 */
package com.ralnodex.lanneto.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 适配器
 *
 * @param <T>
 */
public abstract class TagAdapter<T>
{
    private List<T>             data;
    private DataChangedListener listener;
    private HashSet<Integer>    selectedIds = new HashSet<Integer>();

    public TagAdapter(List<T> datas)
    {
        // The caller's list itself is kept, so outside edits show here; the array constructor
        // copies into a new ArrayList instead.
        data = datas;
    }

    public TagAdapter(T[] datas)
    {
        data = new ArrayList<T>(Arrays.asList(datas));
    }

    /** 获取view */
    public abstract View createView(FlowLayout parent, int position, T item);

    public T getItem(int position)
    {
        return data.get(position);
    }

    /**
     * Returns the live set rather than a copy, so changes made by callers alter the selection.
     */
    HashSet<Integer> getSelectedIds()
    {
        return selectedIds;
    }

    /** 设置数据变化事件 */
    void setOnDataChangedListener(DataChangedListener listener)
    {
        this.listener = listener;
    }

    /** 功能性初选选中的位置项 */
    public void setSelectedList(int... poses)
    {
        // Duplicate positions collapse into one entry, and earlier selections are added to, never
        // cleared.
        for (int i = 0; i < poses.length; i++)
        {
            selectedIds.add(poses[i]);
        }
        notifyDataChanged();
    }

    public int getCount()
    {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

	public void notifyDataChanged()
    {
        // Throws NullPointerException when no listener has been set.
        listener.onChanged();
    }

}
