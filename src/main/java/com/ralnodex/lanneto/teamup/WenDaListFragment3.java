/*
 * Shows asks in a pull-to-refresh list that can be pulled in both directions. onCreateView builds
 * the list, reads the session key and starts the first load. A pull down resets pageIndex to 1 and
 * sets loadMode to 98, and a pull up advances pageIndex and sets loadMode to 99, both before the
 * new task is created. The three task fields let onDestroy cancel whichever loads are still
 * running. Tapping a row opens that ask's detail screen, and the first view of each ask is
 * reported on a worker thread.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.activity.WenDaCaiDanActivity;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Ask list with pull-down refresh and pull-up paging. Each pull starts its own LoadAsksTask2.
 */
public class WenDaListFragment3 extends Fragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	protected View rootView;
	protected Context context;
    PullToRefreshListView listView;
    ApiService askService;
    AskListAdapter7 adapter;
    /**
     * Set only in the pull handlers, so it stays null during the first load.
     */
    String pageNumber;
    int pageIndex = 1;
    List<Ask> asks;
    int clickedIndex;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;

    String sessionKey;
    ArrayList<String> destinationNames = new ArrayList<>();
    private ArrayList<List<AskReply>> replyLists = new ArrayList<>();
    private LayoutInflater inflater;

    List<Ask> pagedAsks;
    boolean hasDuplicates = false;
    /**
     * Starts at 1, then becomes 98 after a pull down or 99 after a pull up.
     */
    int loadMode = 1;
    private LoadAsksTask2 loadTask;
    private LoadAsksTask2 refreshTask;
    private LoadAsksTask2 loadMoreTask;
    LinearLayout emptyView;
    int dialogCount = 0;
    /**
     * Read once in onCreateView from activity.isTab3Selected().
     */
    boolean showDialog;
    
    WenDaCaiDanActivity activity;
	
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 33 dp at density 1.5 is 49.5,
	 * plus 0.5 is 50.0, giving 50.
	 */
	public static int dipToPx(Context context, float dp)
    {
      float f = context.getResources().getDisplayMetrics().density;
      return (int)(0.5F + dp * f);
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the application context rather than the activity, so the reference can outlive the
		// activity.
		this.context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.wenda_fragmentlistview1, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        this.imageOptions = LanneToApplication.getInstance().createRoundedOptions();
        this.imageLoader = LanneToApplication.getInstance().getImageLoader();
        listView = ((PullToRefreshListView) rootView.findViewById(R.id.list_view_05ff));
        emptyView = (LinearLayout)rootView.findViewById(R.id.empty_view_0600);
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Only the pull-up end of the list gets these labels; the pull-down layout keeps the
        // library defaults.
        this.listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label_0075));
        this.listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label_0076));
        this.listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label_0077));
        // The host must be a WenDaCaiDanActivity, or this cast throws.
        this.activity = (WenDaCaiDanActivity)this.getActivity();
        this.showDialog = activity.isTab3Selected();
        this.listView.setOnRefreshListener(this);
        this.listView.setOnItemClickListener(this);
        this.adapter = new AskListAdapter7(this);
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey"); 
        loadTask = new LoadAsksTask2(this);
        loadTask.execute(new Void[0]);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns early when isFastDoubleClick reports true, and shows a toast instead of opening
		// anything when the network is unavailable.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
        } else {
        	// Position counts one leading row before the asks, so position 1 maps to asks.get(0).
        	int askId = this.asks.get(position - 1).getID();
        	// A stored preference under the ask ID marks an ask as already viewed: a first view
        	// goes through AskDetailOpenRunnable on a new thread, which also reports the view,
        	// while a repeat view opens the detail screen right here.
        	String askID = AppPreferences.getString(getActivity(), askId + "");
           if (askID == null)
           {
        	   new Thread(new AskDetailOpenRunnable(this, askId)).start();
           } else {
              AppPreferences.putString(getActivity(), askId + "", 
            		  askId + "");
              final Intent intent = new Intent(getActivity(), WenDaXiangQingYe.class);
              intent.putExtra("XiangQingID", askId + "");
              MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
              startActivity(intent);
           }
        }

	}

	@Override
	public void onDestroy()
	  {
	    // cancel(true) may interrupt a load that is still running; for a task that has already
	    // finished it has no effect.
	    if (this.loadTask != null)
	      this.loadTask.cancel(true);
	    if (this.refreshTask != null)
	      this.refreshTask.cancel(true);
	    if (this.loadMoreTask != null)
	      this.loadMoreTask.cancel(true);
	    super.onDestroy();
	  }
	  
	  @Override
	  public void onDestroyView()
	  {
	    super.onDestroyView();
	    this.dialogCount = 0;
	  }

		//刷新
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	       // The last-updated label shows the current date and time in abbreviated form.
	       String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
	       refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	       // A pull down always restarts from page 1, however far paging had gone.
	       this.pageIndex = 1;
	       this.loadMode = 98;
	       pageNumber = String.valueOf(pageIndex);
	       refreshTask = new LoadAsksTask2(this);
	       refreshTask.execute(new Void[0]);
	    }
	//加载更多
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	       String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
	       refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	       // Each pull up moves forward by one page, for example from 3 to 4.
	       this.pageIndex++;
	       this.loadMode = 99;
	       pageNumber = String.valueOf(pageIndex);
	       loadMoreTask = new LoadAsksTask2(this);
	       loadMoreTask.execute(new Void[0]);
	    }
		
	  @Override
	  public void onResume()
	  {
	    super.onResume();
	    // Page tracking starts here and ends in onPause under the same name, so each visible
	    // stretch is timed once.
	    MobclickAgent.onPageStart("Wenda_CaiDan_ViewPagerFragment3");
	  }

	  @Override
	  public void onPause()
	  {
	    MobclickAgent.onPageEnd("Wenda_CaiDan_ViewPagerFragment3");
	    super.onPause();
	  }

}
