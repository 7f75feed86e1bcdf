/*
 * Moves activity.userMarker along the route points one segment at a time on its own thread. Each
 * point is paired with the next one, the last with itself. By segment length the thread moves the
 * camera and sets the shared static TravelsMapPlayActivity.moveStep. It then steps the marker
 * along the segment's line and posts to activity.playbackCallback: message 1 and a 3000 ms pause
 * at the segment start, message 2 and frameDelay between the other steps, and message 0 after the
 * last point.
 */
package com.ralnodex.lanneto.activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class MapPlayThread extends Thread {

	/**
	 * End of the current segment; rewritten on each pass.
	 */
	private LatLng nextPoint;
	final TravelsMapPlayActivity activity;

	MapPlayThread(TravelsMapPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.routeOptions.getPoints().size(); i++) {
			LatLng point0 = activity.routeOptions.getPoints().get(i);
			if (i == activity.routeOptions.getPoints().size() - 1) {
				nextPoint = activity.routeOptions.getPoints().get(i);
			} else {
				nextPoint = activity.routeOptions.getPoints().get(i + 1);
			}

			activity.userMarker.setPosition(point0);
			boolean cont = false;
			boolean contLong;
			double difLat;
			double difLong;
			LatLng addedPoint;

			// cont is true when latitude falls toward the next point and contLong when longitude
			// falls; both steer the stepping below.
			if (point0.latitude > nextPoint.latitude) {
				cont = true;
			}

			if (point0.longitude > nextPoint.longitude) {
				contLong = true;
			} else {
				contLong = false;
			}

			if (cont) {
				difLat = point0.latitude - nextPoint.latitude;
			} else {
				difLat = nextPoint.latitude - point0.latitude;
			}

			if (contLong) {
				difLong = point0.longitude - nextPoint.longitude;
			} else {
				difLong = nextPoint.longitude - point0.longitude;
			}

			double startLat = 0.0;
			double startLong = 0.0;

			// Both values always end up as the larger of the two coordinates. Latitudes 31 then 30
			// give difLat 1 and startLat 30 + 1 = 31, and 30 then 31 give 30 + 1 = 31. The camera
			// centres on that corner.
			if (cont) {
				startLat = nextPoint.latitude + difLat;
			} else {
				startLat = point0.latitude + difLat;
			}

			if (contLong) {
				startLong = nextPoint.longitude + difLong;
			} else {
				startLong = point0.longitude + difLong;
			}

			addedPoint = new LatLng(startLat, startLong);

			// The last point has no segment, so the camera and moveStep keep their last values.
			if (i < activity.routeOptions.getPoints().size() - 1) {
				double distance = activity.greatCircleDistance(
						point0.longitude, point0.latitude, nextPoint.longitude,
						nextPoint.latitude);

				// Each range includes its top: 10000 gets zoom 13 and step 1/1000, while 10000.5
				// gets zoom 11. Above 1000000 only the zoom changes and the camera is not
				// recentred.
				if (distance <= 10000.0) {
					TravelsMapPlayActivity.moveStep = 1 / 1000.0;
					activity.mapView.getMap().moveCamera(CameraUpdateFactory
							.newLatLngZoom(addedPoint, (float) 13.0));
				} else if (10000.0 < distance && distance <= 50000.0) {
					TravelsMapPlayActivity.moveStep = 1 / 100.0;
					activity.mapView.getMap().moveCamera(CameraUpdateFactory
							.newLatLngZoom(addedPoint, (float) 11.0));
				} else if (50000.0 < distance && distance <= 500000.0) {
					TravelsMapPlayActivity.moveStep = 1 / 20.0;
					activity.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(addedPoint, 8));
				} else if (500000.0 < distance && distance <= 1000000.0) {
					TravelsMapPlayActivity.moveStep = 1 / 10.0;
					activity.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(addedPoint, 6));
				} else if (distance > 1000000) {
					TravelsMapPlayActivity.moveStep = 1 / 5.0;
					activity.mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(4));
				}
			}

			// The loop solves longitude = (latitude - b) / m, so the line is latitude = m *
			// longitude + b. Double.MAX_VALUE is handled as a segment of fixed longitude.
			double m = activity.slopeBetween(point0, nextPoint);
			double b = activity.yIntercept(m, point0);

			double changeLat = 0.0;

			// changeLat is subtracted each step, so it is positive when latitude falls and negated
			// when it rises.
			if (cont) {
				changeLat = activity.perpendicularDistance(m);
			} else {
				changeLat = activity.perpendicularDistance(m) * (-1);
			}

			// The loop below runs while cont equals (curLat > nextPoint.latitude), because > binds
			// tighter than ^. With falling latitude it runs while still above the next latitude;
			// with rising latitude it runs while at or below it.
			double curLat = point0.latitude;
			// A segment along one latitude (m == 0) has no latitude to walk, so it is walked by
			// longitude, moveStep at a time, until the next point's longitude is passed.
			double curLong = point0.longitude;

			// walk the marker along the line y = m * x + b until the next point's latitude is passed
			while (!(cont ^ curLat > nextPoint.latitude)) {
				LatLng curPoint = null;

				if (m == 0.0) {

					curPoint = new LatLng(curLat, curLong);

				} else if (m != Double.MAX_VALUE) {

					// General case: the longitude comes from the line for the current latitude.
					curPoint = new LatLng(curLat, ((curLat - b) / m));

				} else {
					curPoint = new LatLng(curLat, point0.longitude);

				}

				activity.userMarker.setPosition(curPoint);

				// Only a step equal to point0, normally the first, sends message 1 and pauses 3000
				// ms. Interruptions in either sleep are printed and the walk goes on.
				if (curPoint.equals(point0)) {
					activity.playbackCallback.obtainMessage(1, i).sendToTarget();
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					activity.playbackCallback.obtainMessage(2, i).sendToTarget();
					try {

						Thread.sleep(activity.frameDelay);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				curLat -= changeLat;
				if (m == 0.0) {
					curLong += contLong ? -TravelsMapPlayActivity.moveStep : TravelsMapPlayActivity.moveStep;
					if (contLong ? curLong < nextPoint.longitude : curLong > nextPoint.longitude) {
						break;
					}
				}

			}

			// Message 0 marks the end of playback after the last point's pass.
			if (i == activity.routeOptions.getPoints().size() - 1) {
				activity.playbackCallback.obtainMessage(0).sendToTarget();
			}
		}
	}
}
