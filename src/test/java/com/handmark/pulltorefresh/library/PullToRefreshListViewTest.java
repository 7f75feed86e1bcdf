package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import me.maxwin.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, (fromY + toY) / 2, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0);
            view.dispatchTouchEvent(e);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsStartAfterOneHeaderAndPullsCallTheListenerForTheirEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PullToRefreshListView ptr = new PullToRefreshListView(activity);
        activity.setContentView(ptr);
        ptr.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        final List<String> calls = new ArrayList<String>();
        ptr.setOnItemClickListener((parent, view, position, id) -> calls.add("item " + position));
        ptr.setMode(PullToRefreshBase.Mode.BOTH);
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> v) {
                calls.add("down header=" + v.isHeaderShown() + " footer=" + v.isFooterShown());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> v) {
                calls.add("up header=" + v.isHeaderShown() + " footer=" + v.isFooterShown());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = ptr.getRefreshableView();
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("a", list.getItemAtPosition(1));
        list.performItemClick(list.getChildAt(1), 1, 0);

        drag(ptr, 100, 20); // too short: nothing
        drag(ptr, 100, 500);
        ptr.onRefreshComplete();
        assertFalse(ptr.isHeaderShown());
        drag(ptr, 500, 100);
        assertEquals(Arrays.asList("item 1", "down header=true footer=false", "up header=false footer=true"), calls);
    }

    @Test
    public void xListViewAddsOneHeaderAndItsFooterLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a")));
        final List<String> calls = new ArrayList<String>();
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", list.getItemAtPosition(1));

        drag(list, 100, 500);
        list.stopRefresh();
        View footerLabel = ((android.view.ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
        footerLabel.performClick(); // pull-load still off
        list.setPullLoadEnable(true);
        footerLabel.performClick();
        assertEquals(Arrays.asList("refresh", "more"), calls);
        assertTrue(footerLabel.isShown());
    }
}
