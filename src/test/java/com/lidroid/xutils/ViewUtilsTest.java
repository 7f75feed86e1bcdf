/*
 * Checks three things about ViewUtils.inject. Each @ViewInject field gets the view of its id under
 * the given root, and the @OnClick method is bound to every listed id. A later pass over a root
 * lacking an id leaves that field as it was.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUtilsTest {

    static class Holder {
        /**
         * Private, so the first pass also shows injection setting a private field.
         */
        @ViewInject(android.R.id.text1)
        private TextView title;
        @ViewInject(android.R.id.text2)
        TextView price;
        int clicks;

        /**
         * One method bound to two ids; each click on either view adds one to clicks.
         */
        @OnClick({android.R.id.text1, android.R.id.text2})
        public void clicked(View v) {
            clicks++;
        }
    }

    /**
     * One TextView per given id, so findViewById under the root finds exactly those ids; no ids
     * gives an empty layout.
     */
    private static LinearLayout root(Context context, int... ids) {
        LinearLayout root = new LinearLayout(context);
        for (int id : ids) {
            TextView child = new TextView(context);
            child.setId(id);
            root.addView(child);
        }
        return root;
    }

    @Test
    public void injectSetsFieldsByIdWiresClicksAndKeepsFieldsOfAnEarlierPass() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout first = root(context, android.R.id.text1, android.R.id.text2);
        Holder holder = new Holder();
        ViewUtils.inject(holder, first);
        assertSame(first.findViewById(android.R.id.text1), holder.title);
        assertSame(first.findViewById(android.R.id.text2), holder.price);

        holder.title.performClick();
        holder.price.performClick();
        // One click on each view, so the single bound method ran twice.
        assertEquals(2, holder.clicks);

        // a second pass over a view holding only text2 replaces price and keeps title
        LinearLayout second = root(context, android.R.id.text2);
        TextView firstTitle = holder.title;
        // The second root has no text1, so an unchanged title shows a missing view is skipped
        // rather than written as null.
        ViewUtils.inject(holder, second);
        assertSame(firstTitle, holder.title);
        assertSame(second.findViewById(android.R.id.text2), holder.price);
    }
}
