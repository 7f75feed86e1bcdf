/*
 * Handles child clicks in BigSearchFragment2's grouped search results. It picks a target activity
 * from the clicked item's type code and passes the item's ID as a string extra. Type 3 takes its
 * ID from the group's JSON instead, and type 8 starts TopicalLoadTask instead of an activity.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.lanneto.http.rq.FullSearchItem;
import com.ralnodex.lanneto.activity.PackTravelsActivity;
import com.ralnodex.lanneto.activity.PackTravelsCookingDetailsActivity;
import com.ralnodex.lanneto.activity.PackTravelsGuideActivity;
import com.ralnodex.lanneto.activity.PackTravelsRecreationDetailsActivity;
import com.ralnodex.lanneto.activity.PackTravelsSceneryDetailsActivity;
import com.ralnodex.lanneto.activity.PackTravelsStayDetailsActivity;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultClickListener implements OnChildClickListener {
	/**
	 * Kept between clicks; only type 3 sets it, so if the JSON fails to parse the previous value,
	 * or null, is sent.
	 */
	private String destination_id;
	final BigSearchFragment2 owner;

	SearchResultClickListener(BigSearchFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView expandListView, View view,
			int groupPosition, int childPosition, long id) {
		// Each case reads this same item again through groupedItems to get its ID.
		FullSearchItem item = owner.groupedItems.get(
				groupPosition).get(childPosition);

		// Type codes map to targets: 0 ShopPingDetailsActivity, 1 WenDaXiangQingYe, 2
		// PackTravelsActivity, 3 PackTravelsGuideActivity, 4 stay, 5 recreation, 6 scenery, 7
		// cooking, 8 TopicalLoadTask, 10 YueBanXiangQingActivity; any other code, such as 9, does
		// nothing.
		switch (item.getType()) {
		case 0:
			// Concatenating with "" turns the numeric ID into the string extra the target expects.
			String commodity_id = "" + owner.groupedItems.get(groupPosition)

			.get(childPosition).getItemID();
			Intent intent10 = new Intent();

			intent10.setClass(owner.getActivity(),
					ShopPingDetailsActivity.class);
			intent10.putExtra("CommodityID", commodity_id);

			owner.startActivity(intent10);
			break;
		case 1:

			String ask_id = "" + owner.groupedItems.get(groupPosition)
					.get(childPosition).getItemID();
			Intent intent2 = new Intent();

			intent2.setClass(owner.getActivity(), WenDaXiangQingYe.class);
			intent2.putExtra("XiangQingID", ask_id);
			owner.startActivity(intent2);
			break;
		case 2:

			String pack_id = "" + owner.groupedItems.get(groupPosition)
					.get(childPosition).getItemID();
			Intent intent = new Intent();

			intent.setClass(owner.getActivity(), PackTravelsActivity.class);
			intent.putExtra("id", pack_id);
			owner.startActivity(intent);

			break;
		case 3:
			// Reads the group-level searchResults JSON rather than the clicked child; the loop
			// keeps the DestinationID of the last element, so for three objects the third's ID is
			// used, and an empty array leaves destination_id unchanged.
			String info = "" + owner.searchResults.get(groupPosition)
					.getFullSearchItems_Json();
			JSONArray array = null;
			try {
				array = new JSONArray(info);
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.optJSONObject(i);
					destination_id = json.getString("DestinationID");
				}
			} catch (JSONException e) {

				// After a parse error the stack trace is printed and navigation still goes ahead
				// with whatever destination_id holds.
				e.printStackTrace();
			}

			Intent intent4 = new Intent();

			intent4.setClass(owner.getActivity(), PackTravelsGuideActivity.class);
			intent4.putExtra("id", destination_id);
			// The name extras are explicitly null, so the target receives null for them.
			intent4.putExtra("recreationName", (String) null);
			owner.startActivity(intent4);
			break;
		case 4:

			String stayId = "" + owner.groupedItems.get(groupPosition)
					.get(childPosition).getItemID();
			Intent intent3 = new Intent();

			intent3.setClass(owner.getActivity(),
					PackTravelsStayDetailsActivity.class);
			intent3.putExtra("stay_id", stayId);
			intent3.putExtra("stay_name", (String) null);
			intent3.putExtra("packDestinationEngName", (String) null);
			owner.startActivity(intent3);
			break;
		case 5:

			String recreationId = "" + owner.groupedItems.get(groupPosition)
					.get(childPosition).getItemID();
			Intent intent6 = new Intent();

			intent6.setClass(owner.getActivity(),
					PackTravelsRecreationDetailsActivity.class);
			intent6.putExtra("mId", recreationId);
			intent6.putExtra("recreation_name", (String) null);
			intent6.putExtra("packDestinationEngName", (String) null);
			owner.startActivity(intent6);
			break;
		case 6:

			String scenery_id = ""
					+ owner.groupedItems.get(groupPosition).get(childPosition)
							.getItemID();
			Intent intent7 = new Intent();

			intent7.setClass(owner.getActivity(),
					PackTravelsSceneryDetailsActivity.class);
			intent7.putExtra("mSceneryId", scenery_id);
			intent7.putExtra("scenery_name", (String) null);
			intent7.putExtra("packDestinationEngName", (String) null);
			owner.startActivity(intent7);
			break;
		case 7:

			String cooking_id = ""
					+ owner.groupedItems.get(groupPosition).get(childPosition)
							.getItemID();
			Intent intent8 = new Intent();

			intent8.setClass(owner.getActivity(),
					PackTravelsCookingDetailsActivity.class);
			intent8.putExtra("cookingId", cooking_id);
			intent8.putExtra("cooking_name", (String) null);
			intent8.putExtra("packDestinationEngName", (String) null);
			owner.startActivity(intent8);
			break;
		case 8:
			// Stores the ID on the owner before starting TopicalLoadTask with it; this case opens
			// no activity.
			owner.selectedIndex = owner.groupedItems.get(groupPosition)
					.get(childPosition).getItemID();
			TopicalLoadTask task = new TopicalLoadTask(owner);
			task.execute();
			break;
		case 10:

			String topical_id = ""
					+ owner.groupedItems.get(groupPosition).get(childPosition)
							.getItemID();
			Intent intent5 = new Intent();

			intent5.setClass(owner.getActivity(), YueBanXiangQingActivity.class);
			intent5.putExtra("XiangQingID", topical_id);
			owner.startActivity(intent5);
			break;
		default:
			break;
		}
		// Returns true for every type, including unhandled ones, so the click always counts as
		// consumed.
		return true;
	}

}
