/*
 * Lists the team-up entries found for a keyword, with pull-to-refresh at both ends. onCreateView
 * reads the keyword back from the arguments and binds the views. It then fetches the shared image
 * loader and rounded options, sets the page to 1 and starts the first TeamUpLoadTask6. Through
 * TeamUpRefreshListener4, pulling the header reloads page 1 and pulling the footer asks for the
 * next page. The adapter, load tasks and listeners hold this fragment and share its teamUps,
 * destinationNames, pageNumber, category and duplicateFound fields. Every task still held is
 * cancelled when the view is destroyed.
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

import com.lanneto.http.rq.TeamUp;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TeamUpListFragment4 extends Fragment
{
    TeamUpAdapter7 adapter;
    private boolean networkAvailable;
    ImageView levelIcon;
    LinearLayout levelLayout;
    private TextView levelLabel;
    protected TeamUpLoadTask6 refreshTask;
    protected TeamUpLoadTask6 loadMoreTask;
    private TextView emptyText;
    private ImageView emptyIcon;
    PullToRefreshListView listView;
    private int screenWidth;
    public boolean duplicateFound;
    /**
     * Page the next load asks for; the load task copies it into category, which is sent as the
     * page argument of the request.
     */
    int pageNumber;
    public List<TeamUp> teamUps;
    /**
     * One destination name per entry in teamUps, in the same order, read by the adapter at each
     * row position.
     */
    List<String> destinationNames;
    private TeamUpLoadTask6 initialTask;
    protected String category;
    public String keyword;
    LinearLayout emptyLayout;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    public  List<String> resizedPics;

    /**
     * The keyword is kept in the arguments bundle as well as the field, so onCreateView can read
     * it back from there.
     */
    public TeamUpListFragment4(String str)
    {
        destinationNames = new ArrayList<String>();
        adapter = new TeamUpAdapter7(this);
        keyword = str;
        Bundle args = new Bundle();
        args.putString("keyword", str);
        setArguments(args);
    }

    public TeamUpListFragment4()
    {
        this(null);
    }

    public static int dpToPx(final Context context, final float dp)
    {
        // Rounds to the nearest pixel by adding 0.5 before the cast; at density 1.5, 100 dp gives
        // 150.5, which becomes 150.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    private void startLoading()
    {
        initialTask = new TeamUpLoadTask6(this);
        initialTask.execute(new Void[0]);
        // The task delivers its rows later, through a callback on the main thread, so the
        // listeners set here are in place before any rows appear.
        configurePullToRefresh();
        listView.setOnItemClickListener(new TeamUpItemClickListener5(this));
    }

    private void configurePullToRefresh()
    {
        listView.setMode(Mode.BOTH);
        // The arguments select only the end loading layout, so these load-more labels apply to the
        // pull from the bottom; the header labels are left as they are.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel(getString(R.string.pull_label_more));
        startLabels.setRefreshingLabel(getString(R.string.refresh_label_more));
        startLabels.setReleaseLabel(getString(R.string.release_label_more));
        listView.setOnRefreshListener(new TeamUpRefreshListener4(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        keyword = getArguments().getString("keyword");
        View rootView = inflater.inflate(R.layout.fragment_team_up, container, false);
        listView = (PullToRefreshListView)rootView.findViewById(R.id.team_up_view);
        emptyText = ((TextView)rootView.findViewById(R.id.main_empty_view_text));
        emptyText.setText("\u8FD9\u4E2A\u4EBA\u6BD4\u8F83\u61D2\uFF0C\u8FD8\u6CA1\u6709\u53D1\u5E03\u7EA6\u4F34\u3002");
        emptyIcon = (ImageView)rootView.findViewById(R.id.main_empty_view_icon);
        emptyIcon.setImageResource(R.drawable.team_up_empty_icon);
        emptyLayout = (LinearLayout)rootView.findViewById(R.id.team_up_empty_layout);
        levelLabel = (TextView)rootView.findViewById(R.id.level_icon_label);
        levelLabel.setText("\u7EA6\u4F34\u7B49\u7EA7\uFF1A");
        levelIcon = (ImageView)rootView.findViewById(R.id.level_icon);
        levelLayout = (LinearLayout)rootView.findViewById(R.id.header_layout);
        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        imageOptions = LanneToApplication.getInstance().createRoundedOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        pageNumber = 1;
        startLoading();
        return rootView;
    }

    @Override
    public void onPause() 
    {
		super.onPause();
		MobclickAgent.onPageEnd("VIPBackpackingFragment");
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		MobclickAgent.onPageStart("VIPBackpackingFragment");
	}

	@Override
	public void onDestroyView()
	{
		// Each task still held is cancelled with interruption before the view goes, since their
		// callbacks touch this fragment's views.
		if (initialTask != null)
		{
			initialTask.cancel(true);
		}
		if (loadMoreTask != null)
		{
			loadMoreTask.cancel(true);
		}
		if (refreshTask != null) 
		{
			refreshTask.cancel(true);
		}
		super.onDestroyView();
	}
}
