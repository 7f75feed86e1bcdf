package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/** The Q&A tests' stand-in (fed each test's own data), a user's taps, and what a screen shows. */
public abstract class QaBase extends com.ralnodex.lanneto.AppTestBase {

	/** One question as the server sends it. */
	protected static String ask(int id, int userId, String title, String pics) {
		return "{\"ID\":" + id + ",\"UserID\":" + userId + ",\"Title\":\"" + title + "\",\"askContext\":\"about " + title
				+ "\",\"DestinationID\":5,\"TypeName\":\"美食\",\"Rewards\":3,\"Replys\":1,\"Browsers\":7,\"PostTime\":\"2020/01/01\","
				+ "\"Pics\":[" + pics + "],\"AskAppends\":[],\"User\":{\"CustomNick\":\"nick" + userId + "\",\"Face\":\"\"}}";
	}

	protected static String asks(String... asks) {
		return "{\"Asks\":[" + String.join(",", asks) + "]}";
	}

	@Before
	public void qaData() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}");
		answer("Ask.AskReplysListGet", "{\"Replys\":[]}");
	}

	/** The texts on screen under a view, in order. */
	protected static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

}
