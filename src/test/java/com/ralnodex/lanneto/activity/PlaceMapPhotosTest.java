/*
 * Opens the spot detail screen directly with a scripted spot, a two-picture list and an empty plan
 * list, then checks two ways out of it. One test fixes the device location, taps the map entry and
 * checks the marker's title and position, which come from the spot's reply. The other finds the
 * picture fragment, taps the second picture and checks the full-screen viewer's counter and sizes.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.SceneryPictureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A spot on the map; its photos full screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaceMapPhotosTest extends GuidesBase {

	private PackTravelsSceneryDetailsActivity spot() throws Exception {
		// LanLat holds latitude then longitude, as the LatLng(12.5, 50.1) the map test expects
		// shows.
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":12,\"SpotName\":\"洱海\",\"SpotNameEng\":\"Erhai\",\"SpotPic\":\"e.jpg\",\"Grades\":4.5,\"Plans\":0,\"LanLat\":\"12.5,50.1\"}]}");
		answer("Strategy.PlansImageListGet", "{\"CutedImages\":[{\"ResourceUrl\":\"p1.jpg\",\"CutedUrl\":\"p1.jpg\"},{\"ResourceUrl\":\"p2.jpg\",\"CutedUrl\":\"p2.jpg\"}]}");
		answer("Strategy.PlansListGet", "{\"Plans\":[]}");
		// The extras carry the spot ID the reply answers and a name; the wait below is for the
		// screen to fill spotName from the reply.
		PackTravelsSceneryDetailsActivity d = open(PackTravelsSceneryDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsSceneryDetailsActivity.class).putExtra("mSceneryId", "12").putExtra("scenery_name", "大理"));
		until(() -> d.spotName != null);
		return d;
	}

	@Test
	public void spotOnTheMap() throws Exception {
		Location here = new Location("gps");
		here.setLatitude(25.6);
		here.setLongitude(100.2);
		// The fixed location lies away from the spot, so a marker at 12.5, 50.1 can only come from
		// LanLat.
		AMapLocationClient.setStandInLocation(new AMapLocation(here));
		PackTravelsSceneryDetailsActivity d = spot();
		tap(d.findViewById(R.id.tv_packTravels_sceneryMap));
		packMapActivity map = follow(d, packMapActivity.class);
		until(() -> map.marker != null);
		assertEquals("洱海(Erhai)", map.marker.getTitle());
		assertEquals(new LatLng(12.5, 50.1), map.marker.getPosition()); // the spot's LanLat "12.5,50.1"
		// Cleared so later tests get no fixed location.
		AMapLocationClient.setStandInLocation(null);
	}

	@Test
	public void photosFullScreen() throws Exception {
		PackTravelsSceneryDetailsActivity d = spot();
		SceneryPictureFragment pictures = null;
		// The last SceneryPictureFragment found is kept; with none, pictures stays null and the
		// view lookup below throws.
		for (Fragment f : d.getSupportFragmentManager().getFragments()) {
			if (f instanceof SceneryPictureFragment) {
				pictures = (SceneryPictureFragment) f;
			}
		}
		AdapterView<?> grid = (AdapterView<?>) pictures.getView().findViewById(R.id.pictureGrid);
		// Two items, one for each CutedImages entry in the reply.
		until(() -> grid.getCount() == 2);
		tapRow(grid, 1);
		PackBigPictureActivity big = follow(d, PackBigPictureActivity.class);
		// Tapping position 1 opens the viewer on the second of two photos, so the indicator reads
		// position + 1 over the count.
		assertEquals("2/2", ((TextView) big.findViewById(R.id.pack_big_picture_indicator)).getText().toString());
		assertFalse(big.findViewById(R.id.bottom_bar).isShown()); // the offline bar waits for the network event
		View pager = big.findViewById(R.id.pack_big_picture_pager);
		assertEquals(pager.getHeight(), big.findViewById(R.id.slip_img).getHeight()); // the photo fills the screen
	}
}
