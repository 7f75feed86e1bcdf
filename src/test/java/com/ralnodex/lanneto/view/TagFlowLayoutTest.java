package com.ralnodex.lanneto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** FlowLayout's wrapping and TagFlowLayout's selection of tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void childrenWrapToANewLineWhenTheWidthIsFull() {
        FlowLayout flow = new FlowLayout(context, Robolectric.buildAttributeSet().build());
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(40, 20);
            params.rightMargin = 5;
            flow.addView(new View(context), params);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(45, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    @Test
    public void tapsToggleTagsUpToTheMaximumAndTellTheListener() {
        final List<String> clicks = new ArrayList<String>();
        TagFlowLayout tags = new TagFlowLayout(context, Robolectric.buildAttributeSet().build());
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("sea", "hill", "city")) {
            @Override
            public View createView(FlowLayout parent, int position, String item) {
                TextView text = new TextView(context);
                text.setText(item);
                return text;
            }
        };
        tags.setMaxSelectCount(2);
        tags.setAdapter(adapter);
        tags.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                clicks.add(position + " " + ((TextView) view).getText());
                return true;
            }
        });
        adapter.setSelectedList(0);
        assertTrue(tag(tags, 0).isChecked());

        tag(tags, 1).performClick();
        tag(tags, 2).performClick(); // a third tag over the maximum of two: refused
        assertTrue(tag(tags, 1).isChecked());
        assertFalse(tag(tags, 2).isChecked());

        tag(tags, 0).performClick(); // a selected tag is deselected
        assertFalse(tag(tags, 0).isChecked());
        assertEquals("[1]", adapter.getSelectedIds().toString());

        tags.setEnabled(false);
        tag(tags, 2).performClick();
        assertFalse(tag(tags, 2).isChecked());
        assertEquals("[1 hill, 0 sea]", clicks.toString());
    }

    private static CheckableFrameLayout tag(TagFlowLayout tags, int position) {
        return (CheckableFrameLayout) tags.getChildAt(position);
    }
}
