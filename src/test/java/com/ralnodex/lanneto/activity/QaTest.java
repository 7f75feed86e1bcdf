package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs B43-B52: the Q&A tab and its screens, from the app's main screen, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class QaTest extends QaBase {

	private final Application app = RuntimeEnvironment.getApplication();

	private MainActivity qaTab() throws Exception {
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		tap(main.findViewById(R.id.main_icon3));
		return main;
	}

	private static ListView list(View root, int id) {
		return ((PullToRefreshListView) (root.getId() == id ? root : root.findViewById(id))).getRefreshableView();
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	@Test
	public void b43_browseByTabAndOpenAQuestion() throws Exception {
		data("Ask.AsksListGet", "[{\"when\":{\"OrderField\":\"Rewards/desc\"},\"answer\":" + asks(ask(2, 8, "Reward question", ""))
				+ "},{\"answer\":" + asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		View hot = main.findViewById(R.id.ask_list);
		until(() -> texts(hot).contains("Where to eat in Dali?"));
		assertTrue(texts(hot).contains("大理"));
		assertTrue(texts(hot).contains("3分"));
		tap(main.findViewById(R.id.tv_team5));
		View rewards = main.findViewById(R.id.yjj_listview);
		until(() -> texts(rewards).contains("Reward question"));

		// the first open of a question counts a browse on the server
		list(hot, R.id.ask_list).performItemClick(null, 1, 0);
		until(() -> !writes("Ask.AskBrowsersAdd").isEmpty());
		assertEquals("1", sent("Ask.AskBrowsersAdd").get("AskID"));
		until(() -> shadowOf(main).peekNextStartedActivity() != null);
		WenDaXiangQingYe detail = follow(main, WenDaXiangQingYe.class);
		until(() -> texts(detail.listView).contains("about Where to eat in Dali?"));
	}
}
