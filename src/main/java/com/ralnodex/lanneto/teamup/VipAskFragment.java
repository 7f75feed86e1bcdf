/*
 * Shows one user's asks for the category id given at construction, in a pull-to-refresh list with
 * an empty state and a level icon. onCreateView reads the id back from the arguments, resets
 * paging to page 1 and starts the first AskLoadTask. It then wires pulls to AskRefreshListener and
 * row taps to AskItemClickListener2. The fragment's package-visible fields are the state shared by
 * the loader task, the adapter and the listeners, which read and write them directly. onPause
 * cancels any running load tasks.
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

import com.lanneto.http.rq.Ask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class VipAskFragment extends Fragment {
    /**
     * Replaced by each AskLoadTask run. The open-ask runnable uses whichever instance was stored
     * last.
     */
    public ApiService dataHelper;
    /**
     * The string form of pageIndex sent as the page argument of listAsksByUser.
     */
    public String pageNumber;
    /**
     * Null until the first load. Page 1 and the 99 reload replace it; later pages are appended to
     * it.
     */
    List<Ask> asks ;
    private AskLoadTask initialTask;
    protected AskLoadTask refreshTask,loadMoreTask;
    AskListAdapter2 adapter = new AskListAdapter2(this);

    PullToRefreshListView listView;
    AskLoadTask pendingTask;
    /**
     * When 99, the next AskLoadTask refetches pageIndex times 10 asks in one request. It is reset
     * to 0 after each completed run.
     */
    int loadMode = 0;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    LinearLayout emptyLayout,levelLayout;
    private TextView  emptyText, levelLabel;
    ImageView levelIcon;
    private ImageView emptyIcon;
    private int screenWidth ;
    private boolean networkAvailable;
    int pageIndex;
    String currentUserId;
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 70 dp at density 0.75
     * gives 52.5 + 0.5, which is 53.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    String categoryId;

    /**
     * categoryId is passed as the user argument of every listAsksByUser call.
     */
    public VipAskFragment(String categoryId){
        // The id is also saved in the arguments Bundle, because onCreateView reads it from there
        // rather than from this field.
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. The category id then
     * comes only from the saved arguments.
     */
    public VipAskFragment(){
    }

    /**
     * Destination names, one per fetched ask, read by the adapter at the same position as asks.
     */
    List<String> destinationNames = new ArrayList<String>() ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categoryId = getArguments().getString("categoryId");
        View view = inflater.inflate(R.layout.vip_ask_fragment, container, false);

        listView = (PullToRefreshListView) view.findViewById(R.id.listView);

        emptyText = (TextView) view.findViewById(R.id.emptyText);
        emptyText.setText("这个人比较懒，还没有发布问答。");

        emptyIcon = (ImageView) view.findViewById(R.id.emptyIcon);
        emptyIcon.setImageResource(R.drawable.message_unset_img);

        emptyLayout = (LinearLayout) view.findViewById(R.id.empty);

        levelLabel = (TextView) view.findViewById(R.id.levelLabel);
        levelLabel.setText("问答等级：");

        levelIcon = (ImageView) view.findViewById(R.id.levelIcon);

        levelLayout = (LinearLayout) view.findViewById(R.id.levelLayout);

        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());

        imageOptions = LanneToApplication.getInstance().createRoundedNoLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();

        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The stored integer user id is kept as a string, e.g. 42 becomes "42", for the adapter's
        // own-ask check.
        currentUserId=new StringBuilder(String.valueOf(AppPreferences.getInt(getActivity(), "userId"))).toString();
        // pageIndex must be 1 before initLoad, so that the first task takes its page-1 branch and
        // replaces asks.
        pageIndex = 1;
        initLoad();

        return view;
    }

    private void initLoad() {
        initialTask = new AskLoadTask(VipAskFragment.this);
        initialTask.execute();
        setupPullToRefresh();
        listView.setOnItemClickListener(new AskItemClickListener2(this));
    }

    private void setupPullToRefresh() {
        // BOTH enables a header pull for refresh and a footer pull for the next page. The labels
        // set below apply only to the footer's loading layout.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.book_pull));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.book_loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.book_release));
        listView.setOnRefreshListener(new AskRefreshListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VIPAskFragment");
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so for a task stopped
        // here neither the loadMode reset nor onRefreshComplete runs.
        if(initialTask != null)initialTask.cancel(true);
        if(loadMoreTask != null)loadMoreTask.cancel(true);
        if(refreshTask!= null)refreshTask.cancel(true);
        if(pendingTask != null)pendingTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VIPAskFragment");

    }
}
