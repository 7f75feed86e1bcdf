/*
 * Expandable list that paints a separate header view pinned over its top edge for the group of the
 * top row. The adapter must also implement PinnedHeaderAdapter. It says whether the header is
 * hidden, shown or being pushed up, and it keeps each group's expanded flag, which this view reads
 * and writes on every toggle. onMeasure sizes the header, onLayout and onScroll call updateHeader
 * to place it, and dispatchDraw paints it over the rows. onTouchEvent turns a tap on the header
 * into a collapse or expand of that group.
 */
package com.ralnodex.lanneto.expand;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener,ExpandableListView.OnGroupClickListener{
	private View headerView;
	private PinnedHeaderAdapter adapter;
	/**
	 * Measured header size, cached in onMeasure; it stays 0 until a header has been measured, and
	 * it bounds both the header's layout and its touch area.
	 */
	private int headerWidth;
	private int headerHeight;
	private float downY;
	private float downX;
	/**
	 * Set only by updateHeader; it gates both drawing the header and intercepting touches on it.
	 */
	private boolean headerVisible;
	/**
	 * Starts at -1, which is none of the documented states 0, 1 and 2, so the first layout with an
	 * adapter always lays the header out at the top.
	 */
	private int lastHeaderState=-1;
	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		registerListeners();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerListeners();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		registerListeners();
	}
	/**
	 * Each constructor calls this, so the view listens to its own scrolls and group clicks;
	 * setting another listener later replaces these and stops header updates.
	 */
	private void registerListeners() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}
	 /**
	  * Acts on the group of the first visible row, the one the header shows. It flips the list and
	  * the adapter's flag together, then selects that group so it sits at the top.
	  */
	 private void toggleGroup() {
         int groupPosition = ExpandableListView
                   .getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
         // group state: 1 = expanded, 0 = collapsed
         if (adapter.getGroupState(groupPosition) == 1) {
            collapseGroup(groupPosition);
            adapter.setGroupState(groupPosition, 0);
         } else {
            expandGroup(groupPosition);
            adapter.setGroupState(groupPosition, 1);
         }
         setSelectedGroup(groupPosition);
      }
	   /**
	    * Does nothing without a header, an adapter or at least one group; otherwise it asks the
	    * adapter for a state and sets headerVisible and the header's position to match.
	    */
	   public void updateHeader(int groupPosition, int childPosition) {
	         if (headerView != null && adapter != null && ((ExpandableListAdapter)adapter).getGroupCount() != 0) {
	            int state = adapter.getHeaderState(groupPosition, childPosition);
	            // header state: 0 = gone, 1 = visible, 2 = pushed up by the next group
	            switch (state) {
	               case 0: {
	                  headerVisible = false;
	                  break;
	               }
                 case 1: {
	                  adapter.configureHeader(headerView, groupPosition, childPosition, 255);
	                  // Lays the header out again only if it was moved away from the top, for
	                  // example by an earlier push-up.
	                  if (headerView.getTop() != 0) {
	                     headerView.layout(0,0, headerWidth, headerHeight);
	                  }
                    headerVisible = true;
	                  break;
	               }
	               case 2: {
	                  View firstView = getChildAt(0);
                    int bottom = firstView.getBottom();
                    // This local shadows the field and reads the header's current height; the
                    // layout call below uses the measured field through this.
                    int headerHeight = headerView.getHeight();
                    int y;
                    int alpha;
                    // Example: with a 60 px header and the first row's bottom at 45 px, y = -15
                    // shifts the header 15 px up and alpha = 255*45/60 = 191.
                    if (bottom < headerHeight) {
                        y = (bottom - headerHeight);
                        alpha = 255 * (headerHeight + y)/ headerHeight;
                    } else {
                        y = 0;
                        alpha = 255;
                    }
                    adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
                    if (headerView.getTop() != y) {
                        headerView.layout(0, y, headerWidth, this.headerHeight + y);
                    }
                    headerVisible = true;
                    break;
                 }
              }
           }
        }
	   
	   
	   @Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast fails with ClassCastException if the adapter does not also implement
		// PinnedHeaderAdapter, after super.setAdapter has already run.
		this.adapter=(PinnedHeaderAdapter) adapter;
		
	}
	public void setHeaderView(View view) {
		this.headerView=view;
		headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		if(headerView!=null){
			setFadingEdgeLength(0);
		}
		// Triggers onMeasure and onLayout so the new header is sized and placed.
		requestLayout();
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		   // Unpacks group and child from the first visible row; the child is -1 when that row is
		   // a group row.
		   long flatPosition = getExpandableListPosition(getFirstVisiblePosition());
         int groupPosition = ExpandableListView.getPackedPositionGroup(flatPosition);
         int childPosition = ExpandableListView.getPackedPositionChild(flatPosition);
         if (adapter != null) {
            int state = adapter.getHeaderState(groupPosition, childPosition);
        // Resets the header to the top only when the state changes, so repeated layouts don't undo
        // the push-up offset that updateHeader applies.
        if (headerView != null && adapter != null&&state!=lastHeaderState) {
        	 lastHeaderState=state;
         headerView.layout(0, 0, headerWidth, headerHeight);}
			}
         updateHeader(groupPosition, childPosition);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		 if (headerView != null) {
	         // Sizes the header with this list's measure specs; the width and height cached below
	         // drive the layout and the tap area.
	         measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
	         headerWidth = headerView.getMeasuredWidth();
	         headerHeight = headerView.getMeasuredHeight();
	      }
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Runs on every scroll, so the header follows the group under the top row.
		long flatPosition = getExpandableListPosition(firstVisibleItem);
	      int groupPosition = ExpandableListView.getPackedPositionGroup(flatPosition);
	      int childPosition = ExpandableListView.getPackedPositionChild(flatPosition);
	      updateHeader(groupPosition, childPosition);
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		 // Drawn after the rows so the header covers them.
		 super.dispatchDraw(canvas);
	      if (headerVisible) {
	         drawChild(canvas, headerView, getDrawingTime());
	      }
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Expands or collapses from the adapter's flag instead of the list's own state; returning
		// true skips the default handling, so a group whose flag is neither 0 nor 1 never toggles.
		if(adapter.getGroupState(groupPosition)==0) {
			adapter.setGroupState(groupPosition, 1);
			parent.expandGroup(groupPosition);
	}else if(adapter.getGroupState(groupPosition)==1) {
		adapter.setGroupState(groupPosition, 0);
		parent.collapseGroup(groupPosition);
	}
	return true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		 if (headerVisible) {
	         float x;
	         float y;
	         switch (ev.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	               downX = ev.getX();
	               downY = ev.getY();
	               // A press inside the header rectangle is consumed so the row beneath it does
	               // not react.
	               if (downX <= headerWidth && downY <= headerHeight) {
	                  return true;
	               }
	               break;
	            case MotionEvent.ACTION_UP:
	               x = ev.getX();
	               y = ev.getY();
	               float dx = Math.abs(x-downX);
	               float dy = Math.abs(y-downY);
	               // A tap counts only if it is released inside the header and moved no more than
	               // the header's size on either axis; anything else falls through to normal list
	               // handling.
	               if (x <= headerWidth && y <= headerHeight && dx <= headerWidth && dy <=
	                        headerHeight) {
	                  if (headerView != null) {
	                     toggleGroup();
	                  }
	                  return true;
	               }
	               break;
	         }
	      }
		return super.onTouchEvent(ev);
	}
	

}
