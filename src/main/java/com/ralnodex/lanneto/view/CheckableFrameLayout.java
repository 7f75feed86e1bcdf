/*
 * FrameLayout that keeps a checked flag and exposes it as the platform state_checked drawable
 * state, so state-list drawables on it switch with the flag.
 */
package com.ralnodex.lanneto.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的FrameLayout
 */
public class CheckableFrameLayout extends FrameLayout implements Checkable
{

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean            checked;

    public CheckableFrameLayout(Context context)
    {
        super(context);
    }

    /**
     * Returns the first child, or null when the layout has no children.
     */
    public View getTagView()
    {
        return getChildAt(0);
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // One extra slot is requested so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked())
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked)
    {
        // Refreshing only on a real change avoids redundant state rebuilds; refreshDrawableState
        // calls onCreateDrawableState again to pick up the new flag.
        if (this.checked != checked)
        {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

}
