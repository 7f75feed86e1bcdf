package com.ralnodex.lanneto.activity;

import android.content.Intent;

/** The guide screens' tests: the backend stand-in fed each test's data, and a user's taps. */
public abstract class GuidesBase extends com.ralnodex.lanneto.AppTestBase {

	/** The destination page of destination 5 (大理), loaded. */
	protected PackTravelsActivity destinationPage() throws Exception {
		PackTravelsActivity page = open(PackTravelsActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PackTravelsActivity.class).putExtra("id", "5"));
		until(() -> page.packDestinationName != null);
		return page;
	}

	protected static final String DALI = "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"DestinationEngName\":\"Dali\",\"WantGo\":3,\"Goed\":4,\"About\":\"a\"}]}";
}
