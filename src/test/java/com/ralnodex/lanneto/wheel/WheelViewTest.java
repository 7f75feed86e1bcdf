package com.ralnodex.lanneto.wheel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The picker wheels: current item, change events, drags and their scroll events, wrapping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private final List<String> events = new ArrayList<String>();
    private TimeWheelView wheel;

    @Before
    public void setUp() {
        wheel = new TimeWheelView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        NumericWheelAdapter months = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 12, "%02d");
        months.setLabel("月");
        wheel.setViewAdapter(months);
        wheel.setVisibleItems(5);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                events.add("changed " + oldValue + ">" + newValue);
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                events.add("started " + w.getCurrentItem());
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                events.add("finished " + w.getCurrentItem());
            }
        });
        wheel.addChangingListener(new TimeWheelListener() {
            @Override
            public void onScrollingStarted(TimeWheelView w) {
                events.add("time started");
            }

            @Override
            public void onScrollingFinished(TimeWheelView w) {
                events.add("time finished " + w.getCurrentItem());
            }
        });
    }

    private String middleText() {
        return ((TextView) wheel.getChildAt(2)).getText().toString();
    }

    @Test
    public void setCurrentItemShowsItInTheMiddleAndTellsTheChange() {
        wheel.setCurrentItem(3);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals("04月", middleText());
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(12); // past the end of a wheel that is not cyclic: ignored
        assertEquals("[changed 0>3]", events.toString());
    }

    @Test
    public void firstItemLeavesTheRowsAboveEmptyUnlessCyclic() {
        assertEquals(View.INVISIBLE, wheel.getChildAt(0).getVisibility());
        assertEquals("01月", middleText());
        wheel.setCyclic(true);
        assertEquals(View.VISIBLE, wheel.getChildAt(0).getVisibility());
        assertEquals("11月", ((TextView) wheel.getChildAt(0)).getText().toString());
        wheel.setCurrentItem(-1);
        assertEquals(11, wheel.getCurrentItem());
    }

    @Test
    public void dragUpMovesOneItemPerRowAndTellsStartAndFinish() {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        float row = wheel.getChildAt(0).getHeight();
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 100 - row * 2.5f);
        touch(MotionEvent.ACTION_UP, 100 - row * 2.5f);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("03月", middleText());
        assertEquals("[started 0, time started, changed 0>2, finished 2, time finished 2]", events.toString());
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }
}
