// Replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshListView):
// its ListView carries the pull indicators as its own first header view and a footer view, so the
// rows start at position 1 (the app's item-click handlers subtract 1).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    void addRefreshableViewAndIndicators(ListView view, LoadingLayout header, LoadingLayout footer) {
        view.addHeaderView(header, null, false);
        view.addFooterView(footer, null, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
