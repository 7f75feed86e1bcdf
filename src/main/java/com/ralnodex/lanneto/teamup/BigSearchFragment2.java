/*
 * Shows full-text search results in an expandable list. onCreateView inflates the layout, builds a
 * SearchResultAdapter bound to this fragment, reads the search name and department number from the
 * arguments, starts a SearchTask and then attaches the child-click listener. The adapter, task and
 * listener each receive this fragment, so its fields (searchResults, groupedItems, selectedIndex
 * and the list view) are the state they share. Page start and end are reported to the analytics
 * agent on resume and pause.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.FullSearchItem;
import com.lanneto.http.rq.FullSearchResult;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BigSearchFragment2 extends Fragment
{
    SearchResultAdapter expandAdapter;
    int deptNumber;
    List<List<FullSearchItem>> groupedItems;
    List<FullSearchResult> searchResults;
    String searchName;
    int selectedIndex;
    List<FullSearchItem> searchItems;
    ExpandableListView resultList;
    protected View rootView;
    ForumTopical topical;

    private SearchTask searchTask;
    int pageSize;

    /**
     * Both result lists start empty rather than null, so code that reads them before the search
     * finishes sees zero entries.
     */
    public BigSearchFragment2()
    {
        searchResults = new ArrayList<FullSearchResult>();
        groupedItems = new ArrayList<List<FullSearchItem>>();
    }

    private void setupListeners()
    {
        resultList.setOnChildClickListener(new SearchResultClickListener(this));
    }

    private void startSearch()
    {
        searchTask = new SearchTask(this);
        searchTask.execute(new Void[0]);
    }

    @SuppressLint("InflateParams")
	final View inflateHeaderView()
    {
        // Inflated with no parent view, which the lint suppression above covers; each call returns
        // a new view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_search_header, null);
    }

    @SuppressLint("InflateParams")
	final View inflateFooterView()
    {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_search_footer, null);
    }

    private void readArguments()
    {
        // Arguments must be set before the view is created; with none, getArguments returns null
        // and this line throws.
        Bundle args = getArguments();
        searchName = args.getString("searchName");
        deptNumber = args.getInt("deptnumber");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_search_results, container, false);
        ViewUtils.inject(this, rootView);
        resultList = (ExpandableListView)rootView.findViewById(R.id.expandableListView2);
        expandAdapter = new SearchResultAdapter(this);
        // readArguments runs before startSearch, so searchName and deptNumber are already set when
        // the task is created and executed.
        readArguments();
        startSearch();
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The search is cancelled with interruption when the fragment goes away; a pause lets it
    	// finish.
    	if (searchTask != null) 
    	{
			searchTask.cancel(true);
    	}
    }

    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd("PackBigSearchSpingFragment");
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		MobclickAgent.onPageStart("PackBigSearchSpingFragment");
	}
}
