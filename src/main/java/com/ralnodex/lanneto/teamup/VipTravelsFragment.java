/*
 * Shows a pull-to-refresh list of one user's travel entries, with a level badge and an empty-state
 * layout. onCreateView reads the userId argument, finds the views, records the screen width and
 * sets page to 1, then initData starts the first TravelsLoadTask and wires the refresh and click
 * listeners. The package-visible fields (listView, page, pageText, travelsList, adapter,
 * noNewData, image loader, level and empty views) are state that TravelsLoadTask,
 * TravelsRefreshListener and TravelsItemClickListener2 read and write directly. onDestroyView
 * cancels any started tasks.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.ForumTopical;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VipTravelsFragment extends Fragment {
	
	public String userId;
	/**
	 * Keeps userId in the arguments, because onCreateView reads it from there rather than from the
	 * field.
	 */
	public VipTravelsFragment(String userId){
		this.userId = userId;
		Bundle args = new Bundle();
		args.putString("userId", userId);
		setArguments(args);
	}

	public VipTravelsFragment(){
	}

	PullToRefreshListView listView;
	
	private ImageView emptyImage;
	LinearLayout emptyLayout;
	private TextView emptyText;
	
	private TextView levelLabel;
	ImageView levelIcon;
	LinearLayout levelLayout;
	
	int screenWidth;
	int page;
	protected String pageText;

	public boolean noNewData;
	
	private TravelsLoadTask initialTask;
	
	protected TravelsLoadTask refreshTask;
	
	protected TravelsLoadTask loadMoreTask;
	
	private boolean networkAvailable;

	List<ForumTopical> travelsList;
	ForumListAdapter adapter;
	
	/**
	 * Converts dp to whole pixels, rounded to the nearest pixel. TravelsLoadTask uses it for the
	 * 210 dp image height, e.g. 315 px at density 1.5.
	 */
	public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	
	private void initData(){
		// execute runs the task's onPreExecute straight away on this thread. Because of that,
		// listView and the other views must already be assigned, which onCreateView does before
		// calling initData.
		initialTask = new TravelsLoadTask(this);
		initialTask.execute();
		initPullToRefresh();
		listView.setOnItemClickListener(new TravelsItemClickListener2(this));
		
	}
	
	private void initPullToRefresh(){
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.text_refresh_label_pull));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.text_refresh_label_loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.text_refresh_label_up));
		
		listView.setOnRefreshListener(new TravelsRefreshListener(this));
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		userId = getArguments().getString("userId");
		View rootView = inflater.inflate(R.layout.fragment_travels_list, container, false);
		listView = (PullToRefreshListView)rootView.findViewById(R.id.pulltorefresh_list);
		emptyText = (TextView)rootView.findViewById(R.id.textview_empty);
		emptyText.setText("这个人比较懒，还没有发布游记。");
		emptyImage = (ImageView)rootView.findViewById(R.id.image_empty);
		emptyImage.setImageResource(R.drawable.empty_diary);
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout_empty);
		
		levelLabel = (TextView)rootView.findViewById(R.id.textviews_level);
		levelLabel.setText("游记等级：");
		levelIcon = (ImageView)rootView.findViewById(R.id.image_levels);
		levelLayout = (LinearLayout)rootView.findViewById(R.id.layout_levels);
		
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		
		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		
		DisplayMetrics dm = new DisplayMetrics(); 
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width in pixels, sent with every page request as the first half of the image size
		// string.
		screenWidth = dm.widthPixels;
		page = 1;
		
		initData();
		return rootView;
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VIPTravelsFragment");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VIPTravelsFragment");
		
	}
	@Override
	public void onDestroyView() {
		// Cancelling means onPostExecute will not run for these tasks after the view is gone.
		if(initialTask != null )
			initialTask.cancel(true);
		if(loadMoreTask != null)
			loadMoreTask.cancel(true);
		if(refreshTask != null )
			refreshTask.cancel(true);
		
		// Ends any refresh indicator still showing, because a cancelled task no longer reaches
		// finishLoad.
		listView.onRefreshComplete();
		super.onDestroyView();
	}
}
