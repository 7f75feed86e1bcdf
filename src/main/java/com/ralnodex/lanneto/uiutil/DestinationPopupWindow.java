/*
 * Fills a name list and an id list from one of two sources, shows the names as a single-choice
 * list, and records a tapped row in preferences without closing the popup. Reading that choice and
 * closing the popup are left to the caller's listener.
 */
package com.ralnodex.lanneto.uiutil;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravelsLocation;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup to choose where a travel note goes (layout popupwindow_travels_loction): the server's
 * destinations when online, else the ones stored on the device. A tap on a row keeps its name and
 * id in the preferences "travels_loction", "Travel_location_ID" and "loction_is_null", which the
 * caller's listener on tv_em_tf reads.
 */
public class DestinationPopupWindow extends PopupWindow {

	public DestinationPopupWindow(final Activity activity, View.OnClickListener listener,
			List<Destination> destinations, List<DBTravelsLocation> locations, boolean online) {
		super(activity);
		// Both lists are filled together in the same order, so one list position indexes both; the
		// tap handler depends on this.
		final List<String> names = new ArrayList<String>();
		final List<Integer> ids = new ArrayList<Integer>();
		// If online is true but destinations is null, the stored locations are used instead; if
		// both sources are null, the list is empty and no row can be tapped.
		if (online && destinations != null) {
			for (Destination destination : destinations) {
				names.add(destination.getDestinationName());
				ids.add(destination.getTravelnotesID());
			}
		} else if (locations != null) {
			for (DBTravelsLocation location : locations) {
				names.add(location.getDestinationName());
				ids.add(location.getTravelnotesID());
			}
		}
		View contentView = View.inflate(activity, R.layout.popupwindow_travels_loction, null);
		ListView list = (ListView) contentView.findViewById(R.id.lv_travels_loction);
		// Single-choice mode with the simple_list_item_single_choice row marks the tapped row as
		// checked.
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap only writes the three preferences; it does not dismiss the popup.
				AppPreferences.putString(activity, "travels_loction", names.get(position));
				// The Integer id is stored as text, so id 12 is saved as "12".
				AppPreferences.putString(activity, "Travel_location_ID", ids.get(position) + "");
				// Writing false here records that a destination has now been chosen.
				AppPreferences.putBoolean(activity, "loction_is_null", false);
			}
		});
		contentView.findViewById(R.id.tv_em_tf).setOnClickListener(listener);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
