/*
 * Shows a stay's featured pictures in a grid inside a ListView, whose header comes from a second
 * layout and whose single body row comes from PictureGridAdapter. onCreateView reads the stay
 * arguments, sets pageSize to 10 and starts PictureLoadTask. It then wires the layout, scroll and
 * grid-click listeners, which share state through the package-private fields here.
 * ListScrollListener raises pageSize by 10 for each further load until the loaded count equals
 * cuteImageSize.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Hotel;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 酒店精选美图列表Fragment
 * 
 */
public class StayPictureFragment extends Fragment {

	@ViewInject(R.id.lv_topic_list)
	ListView listView;
	@ViewInject(R.id.gv_picture)
	MyGridView picGrid;

	private String stayName;

	String stayId;
	String pageSizeText;
	/**
	 * Image type code passed unchanged to listPlanImages.
	 */
	String picType = "2";

	private String destinationEngName;
	/**
	 * Number of images to request: 10 at first, growing by 10 per further load; pageSizeText must
	 * be kept equal to its string form.
	 */
	int pageSize;

	CutedImageAdapter picAdapter;

	String hotelName;
	String hotelNameEng;

	List<Hotel> hotels;
	List<CutedImage> cutedImages;
	PictureLoadTask loadTask;
	private View rootView;

	boolean networkAvailable;
	/**
	 * Height of listView after its first layout, written by HeaderLayoutListener2.
	 */
	int headerHeight;
	/**
	 * Total images available, from the "cuteImageSize" argument; further loads stop once
	 * cutedImages reaches this size.
	 */
	int cuteImageSize;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment4_stay_detail, container, false);
		ViewUtils.inject(this, rootView);

		View header = View.inflate(getActivity(), R.layout.footer_detial, null);
		// A second injection binds the annotated fields whose views are in the header layout.
		ViewUtils.inject(this, header);

		// The header is added before setAdapter, which older Android releases require.
		listView.addHeaderView(header);

		// Read once; later load-more checks use this value, so a connection regained after
		// creation is not seen.
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());

		// Must run before the task starts, which sends stayId.
		readArguments();
		// A pageSize of 10 marks the first load inside PictureLoadTask.
		pageSize = 10;
		pageSizeText = String.valueOf(pageSize);

		loadTask = new PictureLoadTask(this);
		loadTask.execute();

		setupListListeners();
		setupGridClick();

		// init Listview
		listView.setAdapter(new PictureGridAdapter(this));
		return rootView;
	}

	/**
	 * 监听用户点击单个图片的事件
	 */
	private void setupGridClick() {
		picGrid.setOnItemClickListener(new PictureItemClickListener4(this));
	}

	/**
	 * 监听listView的滚动状态
	 */
	private void setupListListeners() {
		// 给listView设定观察者
		ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new HeaderLayoutListener2(this));

		// 给listView设定监听
		listView.setOnScrollListener(new ListScrollListener(this));
	}

	/**
	 * 读取携带的数据
	 */
	private void readArguments() {
		// The fragment must be created with arguments; a missing "cuteImageSize" reads as 0.
		Bundle arguments = getArguments();
		stayId = arguments.getString("stay_id");
		stayName = arguments.getString("stay_name");
		destinationEngName = arguments.getString("packDestinationEngName");
		cuteImageSize = arguments.getInt("cuteImageSize");
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("PackStayPictureFragment");
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("PackStayPictureFragment");
	}

	/** The load is cancelled here, not on pause: a pause lets it finish and show what it loaded. */
	@Override
	public void onDestroyView() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroyView();
	}
}
