/*
 * Callback that receives the set of selected positions after a selection change.
 */
package com.ralnodex.lanneto.view;

import java.util.Set;

/**
 * 选择改变事件
 */
public interface OnSelectionChangedListener
{
    void onSelectionChanged(Set<Integer> selectPosSet);
}
