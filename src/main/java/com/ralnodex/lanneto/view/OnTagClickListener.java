/*
 * Callback for a tag click inside a FlowLayout, giving the view, its position and a boolean
 * result.
 */
package com.ralnodex.lanneto.view;

import android.view.View;

public interface OnTagClickListener
{
    /**
     * 点击事件
     */
    boolean onTagClick(View view, int position, FlowLayout parent);
}
