/*
 * Shows a food venue's picture gallery as a list with an added header view and a grid of cropped
 * images. onCreateView binds the views and registers the height and scroll listeners. It then
 * reads the venue ID and thumbnail count from the arguments, sets a page size of 10 and starts the
 * first ListLoadTask. Tapping a grid cell opens the large-picture viewer on the pictures field as
 * it stands at that moment.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanneto.http.rq.CutedImage;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CookingPictureFragment extends Fragment {

	@ViewInject(R.id.listView)
	ListView listView;

	// 图集容器
	@ViewInject(R.id.gridView)
	MyGridView pictureGrid;

	// 图的集合
	List<CutedImage> pictures;

	// 适配器
	CutedImageAdapter adapter;

	/**
	 * Read from the arguments before the first load starts.
	 */
	String cookingId;

	// 一页的数据个数
	int pageSize;

	// 一页须要显示的item个数，默认显示个数
	String pageSizeText;

	// ListView的高度
	int listHeight;

	// 显示的小裁剪图片个数
	int cuteImageSize;

	private View rootView;

	private String cookingName;
	private String packEngName;
	private ListLoadTask loadTask;
	ListLoadTask loadMoreTask;


	boolean networkAvailable;
	
	String sortFilter = "3";

	
	private void setupPictureGrid() {
		pictureGrid
				.setOnItemClickListener(new PictureItemClickListener(this));
	}

	private void setupListScroll() {
		// 屏幕滑动监听
		listView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ListHeightListener(this));
		listView.setOnScrollListener(new AutoLoadScrollListener(this));
	}

	private void readArguments() {
		Bundle bundle = getArguments();
		cookingId = bundle.getString("cookingId");
		cookingName = bundle.getString("cooking_name");
		packEngName = bundle.getString("packDestinationEngName");
		// getInt gives 0 when the key is absent.
		cuteImageSize = bundle.getInt("cuteImageSize");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.simple_list_layout_pack, container, false);
		ViewUtils.inject(this, rootView);
		
		View footerView = View.inflate(getActivity(), R.layout.pack_cooking_picture_foot_view, null);
		// Injecting against the header layout binds the fields whose views live there rather than
		// in the root layout.
		ViewUtils.inject(this, footerView);
		listView.addHeaderView(footerView);
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		// Registers a layout listener that records listHeight once, and the scroll listener.
		setupListScroll();
		readArguments();
		// Set after readArguments and before the task starts; pageSizeText is its string form,
		// "10".
		pageSize = 10;

		pageSizeText = String.valueOf(pageSize);
		loadTask = new ListLoadTask(this);
		loadTask.execute();
		setupPictureGrid();
		// The header is added before setAdapter, an order older ListView versions require.
		listView.setAdapter(new SinglePicAdapter(this));

		return rootView;
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PackCookingPictureFragment");
		// A load-more task is cancelled when leaving the page; the first load in onDestroyView.
		if (loadMoreTask != null)
			loadMoreTask.cancel(true);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackCookingPictureFragment");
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
