/*
 * Plays back a travel log on a map. onCreate reads the travel from the intent and, when the
 * network is up, initMap keeps only the entries that carry a full picture URL. It centres the
 * camera on the first of them, puts one marker per entry, joins them with a blue polyline, places
 * the author's round avatar at the start and then starts the playback thread. Each marker's
 * snippet is its index into picturePres, which getInfoWindow turns back into that entry's photo.
 * The slope, intercept and perpendicular-distance helpers work in degrees, with latitude as y and
 * longitude as x. onStop interrupts and drops the thread.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.ForumUser;
import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记查看界面的地图播放界面
 * 
 * @ClassName: TravelsMapPlayActivity
 * 
 */
public class TravelsMapPlayActivity extends Activity implements
		AMap.InfoWindowAdapter {
	/**
	 * Set once by initMap; the null check there makes the whole setup, including starting the
	 * thread, run only on the first call.
	 */
	private AMap aMap;
	MapView mapView;
	private ForumUser user;
	private ForumTopical travel;
	private List<TrevalPre> trevalPres;
	/**
	 * Subset of trevalPres, in the same order, whose full picture URL is non-null and non-empty;
	 * marker snippets, route points and the info window all index into this list.
	 */
	private ArrayList<TrevalPre> picturePres;
	private ImageLoader imageLoader;

	private Bitmap userAvatar;
	/**
	 * Camera zoom as it was just before initMap zooms to level 4.
	 */
	private float initialZoom;
	private LatLng currentLatLng;

	private Polyline routeLine;
	PolylineOptions routeOptions;

	private MarkerOptions markerOptions;
	private Marker marker;
	Marker userMarker;

	/**
	 * Step length in degrees, used by perpendicularDistance; being static, it is shared by all
	 * instances.
	 */
	static double moveStep = 0.001;
	
	@ViewInject(R.id.mapPlayBack)
	ImageView backButton;

	@ViewInject(R.id.toolbar)
	private LinearLayout toolbar;

	private ImageView infoImage;

	private NetReceiver netReceiver;

	int frameDelay = 80;
	private boolean ready;
	private boolean finished;
	private int pointIndex;

	Handler handler = new Handler();

	/**
	 * Created together with the activity but only started by startPlayback; onStop sets this field
	 * to null.
	 */
	Thread playThread = new MapPlayThread(this);

	Marker selectedMarker;

	private DisplayImageOptions imageOptions;
	
	/**
	 * Filled in picturePres order, so markers.get(i) is the marker whose snippet is "i".
	 */
	ArrayList<Marker> markers;
	

	/**
	 * 斜率
	 */
	double slopeBetween(LatLng point1, LatLng point2) {
		// Equal longitudes mean a vertical line, and Double.MAX_VALUE is the sentinel that
		// perpendicularDistance tests for. Example: from (lat 0, lng 0) to (lat 1, lng 2) gives 1
		// / 2 = 0.5.
		if (point2.longitude == point1.longitude) {
			return Double.MAX_VALUE;
		} else {
			return (point2.latitude - point1.latitude)
					/ (point2.longitude - point1.longitude);
		}
	}

	/**
	 * y轴截距
	 */
	double yIntercept(double slope, LatLng point) {
		// Solves lat = slope * lng + b for b; for slope 0.5 through (lat 1, lng 2) this gives 1 -
		// 1 = 0.
		return point.latitude - (slope * point.longitude);
	}

	/**
	 * 将图片裁剪为圆形
	 * 
	 * @param bitmap
	 */
	public static Bitmap toCircle(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Config.ARGB_8888);
		final int color = 0xff424242;
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		// The division is done in int before widening, so a width of 101 gives a radius of 50. For
		// a square bitmap, a rounded rectangle with this radius is a full circle.
		final float roundPx = bitmap.getWidth() / 2;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps the source pixels only where the opaque rounded shape was drawn, so
		// everything outside the mask stays transparent.
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 根据移动物体大的斜率计算最大公差
	 */
	final double perpendicularDistance(double slope) {
		// This is moveStep * |sin(atan(slope))|. A slope of 0 gives 0, a slope of 1 gives about
		// 0.000707, and the vertical marker gives the full moveStep.
		return (slope == Double.MAX_VALUE) ? moveStep : Math.abs(moveStep
				* slope / Math.sqrt(1 + slope * slope));
	}

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// pointIndex goes back to 0 on every call, even when the map setup below is skipped.
		pointIndex = 0;
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMapClickListener(new MapPlayMapClickListener(this));
			initialZoom = aMap.getCameraPosition().zoom;
			// Level 4 is replaced by focusOnStart's level 13 when there are picture entries;
			// otherwise the map stays at level 4.
			CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(4);
			aMap.moveCamera(cameraUpdate);
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			aMap.getUiSettings().setTiltGesturesEnabled(false);
			setInfoAdapter();

			if (travel != null) {
				this.user = travel.getUser();
				if (user != null) {
					// loadImageSync blocks until the image is loaded, so the avatar exists before
					// drawRoute builds the user marker; a failed load leaves it null.
					this.userAvatar = imageLoader.loadImageSync(user.getFace());
				}

				trevalPres = travel.getTrevalBody().getTrevalPres();

				picturePres = new ArrayList<TrevalPre>();
				for (int i = 0; i < trevalPres.size(); i++) {
					String picUrl = trevalPres.get(i).getPicUrl_Full();
					if (picUrl != null && !picUrl.isEmpty()) {
						picturePres.add(trevalPres.get(i));
					}
				}

				// With no picture entries nothing is drawn and the thread is never started.
				if (picturePres != null && picturePres.size() != 0) {
					focusOnStart();
					addTravelMarkers();
					drawRoute();
					// The markers and the route, including userMarker, are all created before the
					// thread starts.
					startPlayback();

				}
			}
		}
		
		// Bound even when the map was already set up or the travel has no picture entries.
		backButton.setOnClickListener(new MapPlayFinishClickListener(this));
	}
	

	/**
	 * 设置图片信息
	 */
	private void setInfoAdapter() {
		aMap.setInfoWindowAdapter(this);
	}

	/**
	 * 将镜头移到第一个点
	 */
	private void focusOnStart() {
		// Each lanLat is "latitude,longitude", and a non-empty value must hold a comma and two
		// parseable numbers. A null or empty value falls back to a fixed default point, as it also
		// does in drawRoute and addTravelMarkers.
		String lanLat = picturePres.get(0).getLanLat();
		if (lanLat == null || lanLat.isEmpty()) {
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(22.599818,
					114.042681), 13);
			aMap.moveCamera(cameraUpdate);
		}else {
			String[] splits = lanLat.split(",");
			String latStr = splits[0];
			String lngStr = splits[1];
			double latitude = Double.parseDouble(latStr);
			double longitude = Double.parseDouble(lngStr);
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,
					longitude), 13);
			aMap.moveCamera(cameraUpdate);
		}
	}

	/**
	 * 画出路线
	 */
	private void drawRoute() {
		routeOptions = new PolylineOptions();
		
		// One vertex per picture entry, in list order, so the polyline joins the markers in the
		// same sequence addTravelMarkers uses.
		for (TrevalPre pre : picturePres) {
			String lanLat = pre.getLanLat();
			
			if (lanLat == null || lanLat.isEmpty()) {
				routeOptions.add(new LatLng(22.599818,
						114.042681));
			}else {
				String[] splits = lanLat.split(",");
				String latStr = splits[0];
				String lngStr = splits[1];
				double latitude = Double.parseDouble(latStr);
				double longitude = Double.parseDouble(lngStr);
				routeOptions.add(new LatLng(latitude, longitude));
			}
		}
		routeOptions.width(5);
		routeOptions.color(Color.BLUE);
		
		routeLine = aMap.addPolyline(routeOptions);
		
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.anchor((float) 0.5, (float) 0.5);
		// This relies on user having been set in initMap. A null userAvatar keeps the default icon.
		markerOptions.title(user.getCustomNick());
		if (this.userAvatar != null) {
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(toCircle(this.userAvatar)));
		}
		// The user marker starts on the first route vertex, and the 0.5,0.5 anchor centres the
		// avatar on it.
		markerOptions.position(routeOptions.getPoints().get(0));
		
		userMarker = aMap.addMarker(markerOptions);
	}

	/**
	 * 计算两点间的球面距离
	 */
	public double greatCircleDistance(double startLongitude1, double startLatitude1,
			double endLongitude2, double endLatitude2) {

		// Spherical law of cosines on radians; note that each point is passed longitude first.
		// Example: two equator points one degree apart give acos(cos 0.01745) = 0.01745 rad, about
		// 111,190 m.
		double x1 = degToRad * startLongitude1;
		double y1 = degToRad * startLatitude1;
		double x2 = degToRad * endLongitude2;
		double y2 = degToRad * endLatitude2;

		double t1 = Math.sin(y1) * Math.sin(y2);
		double t2 = Math.cos(y1) * Math.cos(y2);
		double t3 = Math.cos(x1 - x2);

		double x;
		x = t1 + t2 * t3;

		// Rounding can push x slightly outside [-1, 1], where Math.acos returns NaN; clamping
		// keeps identical points at distance 0.
		if (x > 1.0) {
			x = 1.0;
		}
		if (x < -1.0) {
			x = -1.0;
		}
		return earthRadius * Math.acos(x);
	}

	/**
	 * 圆周率
	 */
	private double pi = 3.14159265359;
	/**
	 * 2π
	 */
	private double twoPi = 6.28318530712;
	/**
	 * π/180
	 */
	private double degToRad = .01745329252;
	/**
	 * 地球半径
	 */
	private double earthRadius = 6.3706935E6;

	/**
	 * @Description: 在已有的Map上增加旅标志览点Markers
	 */
	public void addTravelMarkers() {
		markers = new ArrayList<Marker>();
		
		for (int i = 0; i < picturePres.size(); i++) {
			String lanLat = picturePres.get(i).getLanLat();
			if (lanLat == null || lanLat.isEmpty()) {
				currentLatLng = new LatLng(22.599818,
						114.042681);
			}else {
				String[] splits = lanLat.split(",");
				String latStr = splits[0];
				String lngStr = splits[1];
				double latitude = Double.parseDouble(latStr);
				double longitude = Double.parseDouble(lngStr);
				currentLatLng = new LatLng(latitude, longitude);
			}
			
			markerOptions = new MarkerOptions();
			markerOptions
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.travels_marker_default_pic));
			markerOptions.position(currentLatLng);
			// The index travels as text, and getInfoWindow parses it back to find the photo, so it
			// must stay a plain integer string.
			markerOptions.snippet(String.valueOf(i));
			// 设置可见且不可拖动
			markerOptions.visible(true);
			markerOptions.draggable(false);

			marker = aMap.addMarker(markerOptions);
			markers.add(marker);
		}
	}

	public void setToolbarVisible(boolean enabled) {
		if (toolbar != null) {
			// Inverted: enabled true hides the toolbar (GONE) and false shows it. The click
			// listener is set again on every call.
			toolbar.setVisibility(enabled ? View.GONE : View.VISIBLE);
			toolbar.setOnClickListener(new MapPlayHideKeyboardClick(this));
		}
	}
	
	public void startPlayback() {
		// Thread.start may be called only once per Thread object; a second call throws
		// IllegalThreadStateException.
		playThread.start();
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Markers without a snippet, such as the user marker, get null and therefore the default
		// window.
		if (marker.getSnippet() == null) {
			return null;
		}
		View view = getLayoutInflater().inflate(R.layout.infowindow, null);

		infoImage = (ImageView) view.findViewById(R.id.info_image);

		int position = Integer.parseInt(marker.getSnippet());
		String photoUrl = picturePres.get(position).getPicUrl_Full();
		
		// The image loads asynchronously into infoImage; the view is returned before the image
		// arrives.
		imageLoader.displayImage(photoUrl, infoImage, imageOptions);

		return view;
	}

	MapPlayHandler playbackCallback = new MapPlayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travels_sight_map);
		mapView = (MapView) findViewById(R.id.map);
		// mapView.onCreate has to run before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		// 注册网络监听器
		registerNetReceiver();
		// 注册EventBus
		EventBus.getDefault().register(this);
		// 友盟统计
		StatisticsRecorder.recordEvent(this, "TravelsMapPlayActivity");
		
		finished = false;
		ready = true;
		
		// Without a network the travel is never read and the map is never set up. The receiver and
		// EventBus are registered either way, matching the unconditional unregistering in
		// onDestroy.
		if (NetworkUtils.isNetworkAvailable(this)) {
			travel = (ForumTopical) getIntent().getSerializableExtra("TRAVELS_PREVIEW_TO_PLAY_TRAVEL");
			imageLoader = LanneToApplication.getInstance().getImageLoader();
			imageOptions = LanneToApplication.getInstance().createPlainOptions();
			initMap();
		}
	}

	@Override
	protected void onDestroy() {
		// 注销网络监听器
		unregisterReceiver(netReceiver);
		// 注销Eventbus
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * 处理EventBus BooleanFlag
	 * 
	 * @param hide
	 */
	public void onEventMainThread(BooleanFlag hide) {
		setToolbarVisible(hide.getEnabled());
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("TravelsMapPlayActivity");
		MobclickAgent.onPause(this);
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		MobclickAgent.onPageStart("TravelsMapPlayActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		if (playThread != null) {
			// Copying the thread to a local and clearing the field first means a second onStop
			// finds null and does nothing. Playback is not restarted when the activity becomes
			// visible again.
			Thread t = playThread;
			playThread = null;
			t.interrupt();
		}
		super.onStop();
	}

}
