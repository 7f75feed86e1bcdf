/*
 * Shows a recreation's pictures in a grid with load-more paging and a full-size viewer on tap. On
 * view creation it reads the total image count and recreation id from its arguments and starts the
 * first PicturesLoadTask with a limit of 10. It then wires the layout, scroll and grid listeners.
 * The load tasks write pictures and plays here, and the scroll listener raises loadedCount and
 * limit before starting moreTask. Loads are cancelled on pause, and the first one is restarted on
 * resume if it had not finished.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 娱乐图片展示
 * 
 * 
 */
public class RecreationPicturesFragment extends Fragment {

	private View rootView;

	String category = "4";

	@ViewInject(R.id.grid)
	MyGridView gridView;

	List<CutedImage> pictures;

	CutedImageAdapter adapter;

	private String recreationName;
	private String destinationEngName;

	String recreationId;
	String playName;

	@ViewInject(R.id.listview)
	ListView listView;

	boolean networkAvailable;
	List<Play> plays;

	/**
	 * Number of pictures requested so far; it starts at 10 and grows by 10 per load-more, e.g. 10,
	 * 20, 30.
	 */
	int loadedCount;

	String limit;

	/**
	 * Total picture count from the arguments; paging stops once pictures reaches this size.
	 */
	int imageCount;

	int scrollHeight;

	private void bindGridClick() {
		gridView.setOnItemClickListener(new PictureItemClickListener2(this));
	}

	@SuppressWarnings("deprecation")
	private void setupScroll() {
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
		listView.setOnScrollListener(new PictureScrollListener(this));
	}

	private void readArguments() {
		Bundle bundle = getArguments();
		imageCount = bundle.getInt("cuteImageSize");
		recreationId = bundle.getString("mRecreationId");
		recreationName = bundle.getString("recreation_name");
		destinationEngName = bundle.getString("packDestinationEngName");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pack_recreation_pictures_fragment, container, false);
		ViewUtils.inject(this, rootView);
		View headerView = View.inflate(getActivity(), R.layout.scenery_picture_header, null);
		ViewUtils.inject(this, headerView);
		listView.addHeaderView(headerView);
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		readArguments();
		loadedCount = 10;
		limit = String.valueOf(loadedCount);
		loadTask = new PicturesLoadTask(this);
		loadTask.execute();
		this.setupScroll();
		bindGridClick();

		listView.setAdapter(new SceneryHeaderAdapter(this));

		return rootView;
	}

	private PicturesLoadTask loadTask;

	private boolean loadPending;

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PackRecreationPictureFragment");
		if (loadTask != null) {
			// A result still queued for delivery is dropped too, so the load counts as pending.
			loadPending = loadTask.getStatus() != AsyncTask.Status.FINISHED;
			loadTask.cancel(true);
		}
		if (moreTask != null) {
			moreTask.cancel(true);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackRecreationPictureFragment");
		// Only loadTask is restarted here, using the current limit; a cancelled moreTask is not
		// started again.
		if (loadPending) {
			loadPending = false;
			loadTask = new PicturesLoadTask(this);
			loadTask.execute();
		}
	}
	
	
	PicturesLoadTask moreTask;

}
