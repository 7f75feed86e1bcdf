/*
 * Shows a scenery's cut pictures in a grid that sits in the header of a list view. onCreateView
 * reads the arguments, starts a SpotLoadTask for a first page of 10, and wires the height and
 * paging listeners. LoadMoreScrollListener later starts more SpotLoadTasks with larger page sizes,
 * sharing cutedImages, pageSize and listHeight through package-private fields. The running task is
 * cancelled on pause and rerun on resume.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Spot;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class  SceneryPictureFragment extends Fragment{
	/**
	 * Bound from the header layout rather than the root view; see onCreateView.
	 */
	@ViewInject(R.id.pictureGrid)
	MyGridView gridView;

	@ViewInject(R.id.listview)
	ListView listView;

	/**
	 * Images loaded so far; compared with cutedImageSize to stop paging, and passed whole to the
	 * picture viewer.
	 */
	List<CutedImage> cutedImages;
	
	String travelType;
	String sceneryId;
	String travelDate;
	CutedImageAdapter pictureAdapter;
	String pageIndex = "1";
	String pageSizeText;
	/**
	 * Number of images requested; starts at 10 and grows by 10 each time the list is scrolled to
	 * its end.
	 */
	int pageSize;
	List<Spot> spots;
	String destinationEngName;
	String sceneryName;

	private View rootView;
	private boolean networkAvailable;
	private SpotLoadTask topicTask;
	/**
	 * Set once by HeightMeasureListener after the first layout.
	 */
	int listHeight;
	/**
	 * Total image count from the "cuteImageSize" argument.
	 */
	int cutedImageSize;

	private void bindItemClick() {
		gridView.setOnItemClickListener(new PictureItemClickListener3(this));
	}

	private void bindScroll() {
		ViewTreeObserver vto2 = listView.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new HeightMeasureListener(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	private void readArguments() {
		// getArguments returns null when no Bundle was set, so the fragment must be created with
		// arguments.
		Bundle bundle = getArguments();
		this.sceneryId = bundle.getString("mSceneryId");
		this.sceneryName = bundle.getString("scenery_name");
		this.destinationEngName = bundle.getString("packDestinationEngName");
		this.cutedImageSize = bundle.getInt("cuteImageSize");
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pack_scenery_picture, container, false);
		ViewUtils.inject(this, rootView);
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		View header = View.inflate(getActivity(), R.layout.header_gridview, null);
		// The header is injected into this same fragment, which binds gridView from it; listView
		// was bound from rootView above.
		ViewUtils.inject(this, header);
		// The header is added before any adapter is set, which older platform ListView versions
		// require.
		listView.addHeaderView(header);
		readArguments();
		pageSize = 10;
		pageSizeText = String.valueOf(pageSize);
		topicTask = new SpotLoadTask(this);
		topicTask.execute();
		bindScroll();
		bindItemClick();
		listView.setAdapter(new PlaceholderAdapter(this));
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only a task still pending or running is cancelled; onResume restarts it only if it was
		// cancelled, so a finished load is not repeated.
		if (topicTask != null && topicTask.getStatus() != AsyncTask.Status.FINISHED) {
			topicTask.cancel(true);
		}
		// The page name matches onPageStart in onResume so analytics can pair the two.
		MobclickAgent.onPageEnd("PackSceneryPictureFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (topicTask != null && topicTask.isCancelled()) {
			topicTask = new SpotLoadTask(this);
			topicTask.execute();
		}
		MobclickAgent.onPageStart("PackSceneryPictureFragment");
	}

}
