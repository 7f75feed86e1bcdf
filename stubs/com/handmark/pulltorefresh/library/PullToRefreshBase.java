// Replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase),
// written from the app's calls: a vertical layout around a scrolling view with a pull indicator at
// each end (built in code). Dragging down at the top (or, in Mode.BOTH, up at the bottom) past a
// threshold and letting go starts a refresh: the indicator shows its refreshing label, isHeaderShown()
// or isFooterShown() tells which end, and the listener is called; onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two of the library's modes; its DISABLED, PULL_FROM_END and MANUAL_REFRESH_ONLY modes
     * are missing from this stub.
     */
    public enum Mode {
        /** Only a pull down at the top refreshes (the default). */
        PULL_FROM_START,
        /** A pull down at the top and a pull up at the bottom both refresh. */
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** One end's indicator: a label and a last-updated line, shown only while pulling or refreshing. */
    static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        final TextView label;
        final TextView lastUpdated;
        /**
         * Fixed Chinese defaults, while the library takes its default labels from its own string
         * resources, translated per locale.
         */
        CharSequence pullLabel = "下拉刷新";
        CharSequence releaseLabel = "松开刷新";
        CharSequence refreshingLabel = "正在加载…";
        private final LinearLayout inner;

        /**
         * Text only: the library's indicator also has an arrow or rotating image and a progress
         * spinner beside its labels.
         */
        LoadingLayout(Context context) {
            super(context);
            inner = new LinearLayout(context);
            inner.setOrientation(VERTICAL);
            inner.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            inner.setPadding(pad, pad, pad, pad);
            label = new TextView(context);
            lastUpdated = new TextView(context);
            lastUpdated.setVisibility(GONE);
            inner.addView(label);
            inner.addView(lastUpdated);
            inner.setVisibility(GONE);
            addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void show(CharSequence text) {
            label.setText(text);
            inner.setVisibility(VISIBLE);
        }

        void hide() {
            inner.setVisibility(GONE);
        }

        boolean isShowing() {
            return inner.getVisibility() == VISIBLE;
        }

        @Override
        public void setLastUpdatedLabel(CharSequence text) {
            lastUpdated.setText(text);
            lastUpdated.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence text) {
            pullLabel = text;
        }

        @Override
        public void setRefreshingLabel(CharSequence text) {
            refreshingLabel = text;
        }

        @Override
        public void setReleaseLabel(CharSequence text) {
            releaseLabel = text;
        }
    }

    private static final int NONE = 0, START = 1, END = 2;

    private final T refreshableView;
    final LoadingLayout headerLayout;
    final LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private int refreshing = NONE;
    private int pulling = NONE;
    private float initialY;
    private final int touchSlop;
    private final int threshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's ptr XML attributes such as ptrMode, so mode and labels change
     * only through setMode and the label proxy.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 48dp, while the library starts a refresh once the pull passes the height of its
        // indicator.
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        // the attributes were meant for this layout: the inner view stays visible and unpadded
        refreshableView.setVisibility(VISIBLE);
        refreshableView.setPadding(0, 0, 0, 0);
        addRefreshableViewAndIndicators(refreshableView, headerLayout, footerLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Default: the indicators sit above and below the view. */
    void addRefreshableViewAndIndicators(T view, LoadingLayout header, LoadingLayout footer) {
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether the view is scrolled to its top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view is scrolled to its bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) headerLayout.setLastUpdatedLabel(label);
                if (includeEnd) footerLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) headerLayout.setPullLabel(label);
                if (includeEnd) footerLayout.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) headerLayout.setRefreshingLabel(label);
                if (includeEnd) footerLayout.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) headerLayout.setReleaseLabel(label);
                if (includeEnd) footerLayout.setReleaseLabel(label);
            }
        };
    }

    /** True while a refresh started by a pull down at the top runs. */
    public boolean isHeaderShown() {
        return refreshing == START;
    }

    /** True while a refresh started by a pull up at the bottom runs. */
    public boolean isFooterShown() {
        return refreshing == END;
    }

    /**
     * Hides both indicators at once and clears the state even when no refresh runs; the library
     * acts only while refreshing and scrolls its indicator back out with an animation.
     */
    public final void onRefreshComplete() {
        refreshing = NONE;
        headerLayout.hide();
        footerLayout.hide();
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            pulling = NONE;
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == NONE && !startPull(event.getY())) {
                    return true;
                }
                LoadingLayout layout = pulling == START ? headerLayout : footerLayout;
                // The content does not move: the library scrolls the whole layout with the finger
                // and animates it back, while here the indicator only appears with the matching
                // label.
                layout.show(pastThreshold(event.getY()) ? layout.releaseLabel : layout.pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != NONE) {
                    int from = pulling;
                    pulling = NONE;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pastThreshold(event.getY())) {
                        startRefresh(from);
                    } else if (refreshing == NONE) {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private boolean startPull(float y) {
        if (refreshing != NONE) {
            return false;
        }
        float dy = y - initialY;
        if (dy > touchSlop && isReadyForPullStart()) {
            pulling = START;
        } else if (-dy > touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
            pulling = END;
        }
        return pulling != NONE;
    }

    private boolean pastThreshold(float y) {
        return Math.abs(y - initialY) / 2 >= threshold;
    }

    private void startRefresh(int from) {
        refreshing = from;
        LoadingLayout layout = from == START ? headerLayout : footerLayout;
        layout.show(layout.refreshingLabel);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (from == START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
