// Replacement for XListView (me.maxwin.view.XListView), written from the app's calls: a ListView
// that adds its own refresh header as its first header view (so the rows start at position 1; the
// app's item-click handlers subtract 1) and a "load more" footer, both built in code. Dragging down
// at the top past a threshold calls onRefresh() when pull-refresh is on; dragging up at the bottom,
// or a tap on the footer, calls onLoadMore() when pull-load is on. stopRefresh/stopLoadMore end them.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView headerLabel;
    private final TextView footerLabel;
    private final int threshold;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private float initialY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // This stub only shows or hides a text label and acts once half the drag reaches this 48
        // dp threshold. XListView instead grows its header with the drag, scaled by its own ratio,
        // and springs it back with a Scroller.
        threshold = (int) (48 * density);
        int pad = (int) (12 * density);

        LinearLayout header = new LinearLayout(context);
        headerLabel = new TextView(context);
        headerLabel.setGravity(Gravity.CENTER);
        headerLabel.setPadding(pad, pad, pad, pad);
        headerLabel.setVisibility(GONE);
        header.addView(headerLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footerLabel = new TextView(context);
        footerLabel.setGravity(Gravity.CENTER);
        footerLabel.setPadding(pad, pad, pad, pad);
        footerLabel.setText("加载更多");
        footerLabel.setVisibility(GONE);
        footerLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            stopRefresh();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loading = false;
        footerLabel.setText("加载更多");
        footerLabel.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        headerLabel.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footerLabel.setText("加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (initialY < 0) {
                    initialY = event.getY();
                }
                float dy = event.getY() - initialY;
                if (pullRefreshEnable && !refreshing && dy > 0 && atTop()) {
                    headerLabel.setText(dy / 2 >= threshold ? "松开刷新" : "下拉刷新");
                    headerLabel.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                float moved = initialY < 0 ? 0 : event.getY() - initialY;
                initialY = -1;
                if (pullRefreshEnable && !refreshing && moved > 0 && atTop()) {
                    if (moved / 2 >= threshold) {
                        refreshing = true;
                        headerLabel.setText("正在刷新…");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        headerLabel.setVisibility(GONE);
                    }
                } else if (-moved / 2 >= threshold && atBottom()) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                initialY = -1;
                if (!refreshing) {
                    headerLabel.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        footerLabel.setText("正在加载…");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private boolean atTop() {
        return getChildCount() == 0 || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    private boolean atBottom() {
        return getChildCount() == 0 || getLastVisiblePosition() >= getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
    }
}
