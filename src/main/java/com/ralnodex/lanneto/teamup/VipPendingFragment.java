/*
 * Fragment for items still waiting for a rating. It shows a pull-to-refresh list that
 * LoadOrdersTask fills. The page number, order lists and per-position maps of views, chosen
 * pictures and scores are package-level fields, and the task and adapters receive the fragment
 * itself. Pulling down reloads page 1 and pulling up loads the next page. A picture picker result
 * is stored for the row at currentPosition and shown in that row's grid.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.SubOrder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class VipPendingFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	private View rootView;
	private ShoppingVipCommentsActivity activity;
	PullToRefreshListView listView;

	OrderListAdapter orderListAdapter;
	String sessionKey;
	ApiService rateRequests;
	boolean hasMore;

	List<SubOrder> pendingList;
	List<SubOrder> newPending;
	DisplayImageOptions imageOptions;

	private LoadOrdersTask initLoadTask;
	private LoadOrdersTask refreshTask;
	private LoadOrdersTask moreTask;
	
	ImageGridAdapter pendingAdapter;
	LinearLayout emptyView;
	private TextView emptyText;
	
	/**
	 * Set back to 1 by pull-down and incremented by each pull-up load.
	 */
	int page = 1; // 页码数，默认为1
	int loadCount = 0;

	private LayoutInflater inflater;

	/**
	 * These maps are keyed by list position, as noted for picsById. Of them, only gridViews and
	 * picsById are used in this file, in onActivityResult.
	 */
	HashMap<Integer,LinearLayout> headerLayouts = new HashMap<Integer, LinearLayout>();
	HashMap<Integer,LinearLayout> footerLayouts = new HashMap<Integer, LinearLayout>();
	HashMap<Integer,TextView> titleViews = new HashMap<Integer, TextView>();
	HashMap<Integer,GridView> gridViews = new HashMap<Integer, GridView>();
	HashMap<Integer,List<String>> picsById = new HashMap<Integer, List<String>>(); // 按条目位置保存选中的图片
	HashMap<Integer,EditText> editTexts = new HashMap<Integer, EditText>();
	HashMap<Integer,Integer> rateIds = new HashMap<Integer, Integer>();
	
	HashMap<Integer,Integer> scoreById = new HashMap<Integer, Integer>();
	HashMap<Integer,Integer> countById = new HashMap<Integer, Integer>();
	
	List<String> selectedPics; //被选中的图片
	/**
	 * Must hold the row that opened the picker before the result arrives, because onActivityResult
	 * stores under this key.
	 */
	int currentPosition = 0; //评价条目所在位置
	int itemsCount=0;
	int ratedCount=0;
	String draftOrderId;
	String draftTitle;
	String draftContent;
	int refreshCount=0;
	
	public Bitmap decodeScaledBitmap(String pathName, int destWidth, int destHeigth) {
		// Stays 0 when the image already fits, so the max below is 0 as well.
		float heightScale = 0.0F;

        // Read in the dimensions of the image on disk
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(pathName, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // figure out how much to scale down by
        float widthScale;
        // An image that fits both bounds keeps both scales at 0. A sample size of 0 is treated as
        // 1, so the image is decoded at full size.
        if (srcWidth <= destWidth && srcHeight <= destHeigth) {
            widthScale = 0.0F;
        } else {
            widthScale = (float) srcWidth / destWidth;
            heightScale = (float) srcHeight / destHeigth;
        }

        options.inJustDecodeBounds = false;
        // Example: 4000x3000 into 800x600 gives 5.0 and 5.0, so the sample size is 5. The decoder
        // rounds this down to 4 and decodes 1000x750. For 1000x500 into 800x600, 1.25 truncates to
        // 1.
        options.inSampleSize = (int) Math.max(widthScale, heightScale);

        // read in and create final bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        WeakReference<Bitmap> wr = new WeakReference<Bitmap>(bitmap);
        bitmap = wr.get();

        // The final bitmap is stretched to exactly the requested size, so aspect ratio is kept
        // only when the source ratio matches.
        return Bitmap.createScaledBitmap(bitmap, destWidth, destHeigth, true);
    }
	
	/**
	 * 当其他页面返回评价页面时，检测是否选择了放图片
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 2 is the add-pictures request. The chosen paths replace that row's picture
		// list, and the row's grid gets a new ImageGridAdapter.
		if (requestCode == 2 && resultCode == getActivity().RESULT_OK) {//点击添加图片
			selectedPics = data.getStringArrayListExtra("select_result");
			pendingAdapter = new ImageGridAdapter(this);
			// The grid for currentPosition must already be in gridViews.
			GridView array = gridViews.get(currentPosition);
			picsById.put(currentPosition, selectedPics);
			array.setAdapter(pendingAdapter); 
			
			
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_vip_pending, container,
				false);
		
			
		activity = (ShoppingVipCommentsActivity) getActivity();
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		
		this.inflater = LayoutInflater.from(getActivity());

		imageOptions =  LanneToApplication.getInstance().createRoundedLoadingOptions();
		
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.comment_list);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.empty_layout);
		emptyText = (TextView) rootView
				.findViewById(R.id.empty_text);
		emptyText.setText("您没有可评价商品哦");
		// 加载刷新内容布局
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				this.getString(R.string.pull_to_load));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				this.getString(R.string.loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				this.getString(R.string.release_to_load));
		listView.setOnRefreshListener(this);
		orderListAdapter = new OrderListAdapter(this);
		initLoadTask = new LoadOrdersTask(this);
		// The first load starts before the view is returned; its result is applied on the main
		// thread later.
		initLoadTask.execute();

		return rootView;
	}
	
	
	@Override
	public void onDestroy() {
		// cancel(true) stops any task still running, so its onPostExecute does not touch the
		// destroyed views.
		if(initLoadTask!=null){
			initLoadTask.cancel(true);
		}
		if(refreshTask!=null){
			refreshTask.cancel(true);
		}
		if(moreTask!=null){
			moreTask.cancel(true);
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVipCommentsFragment2");
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		// The last-updated label shows the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 加载刷新内容布局
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// 下拉刷新
		if (this.listView.isHeaderShown()) {
			// Pull-down resets to page 1, and a new task is built because an AsyncTask runs only
			// once.
			page = 1;
			refreshTask = new LoadOrdersTask(this);
			refreshTask.execute();
		}
		// 上拉加载
		else if (this.listView.isFooterShown()) {

			// Pull-up moves to the next page before its task runs.
			page++;
			moreTask = new LoadOrdersTask(this);
			moreTask.execute();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingVipCommentsFragment2");
	}

	
}
