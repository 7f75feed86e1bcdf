/*
 * Checks the recorder timer view in one run: it counts up from 58 seconds under setCode(1), then
 * counts down from 2 to zero under setCode(2) and calls the listener. The view is set as the
 * activity's content so it is attached, and idling the main looper for virtual seconds drives its
 * ticks.
 */
package com.ralnodex.lanneto.uiutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The voice recorder's timer: counts up while recording, down while playing, then tells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnticlockwiseTest {

    @Test
    public void countsUpThenDownToZeroAndTellsTheEnd() {
        // Records each listener call in order, so the final check covers both order and count.
        final List<String> calls = new ArrayList<String>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Anticlockwise timer = new Anticlockwise(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(timer); // it ticks while attached to a window
        timer.setOnTimeCompleteListener(new CountdownCallback() {
            @Override
            public void onCountdownStart() {
                calls.add("start");
            }

            @Override
            public void onCountdownEnd() {
                calls.add("end");
            }
        });
        // 58 seconds plus the 3 idled seconds gives 61, shown as 01:01.
        timer.initTime(58L);
        timer.setCode(1);
        timer.startTiming();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        timer.pauseTiming();
        assertEquals("01:01", timer.getText().toString());

        // Counting down from 2 over 5 idled seconds must stop at 00:00 and not go below.
        timer.setSeconds(2);
        timer.setCode(2);
        timer.startTiming();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00", timer.getText().toString());
        // Exactly one end and one start, with end recorded first.
        assertEquals("[end, start]", calls.toString());
    }
}
