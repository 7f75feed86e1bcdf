/*
 * Search page fragment that shows saved search history, hot words and destinations, with history
 * kept in a local SQLite table reached through HistoryHelper. onAttach casts the host activity to
 * StringCallback so search() can hand a chosen term back to it. onCreateView finds the grids,
 * builds the adapters, starts a HotWordsLoadTask and wires the item click listeners. onResume
 * reloads the history rows, and both onResume (when there are none) and the delete button hide the
 * history area and empty view. Each database method opens a new helper and closes its database
 * before returning.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.HotWord;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.HistoryHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页Fragment：搜索历史、热搜及目的地
 * 
 */
public class BigSearchFragment extends Fragment {
    private View rootView;
    List<String> historyWords; // 搜索历史
    List<HotWord> hotWords; //热搜
    List<Destination> destinations; // 目的地
    DisplayImageOptions imageOptions;
    protected ImageLoader imageLoader;
    /**
     * Set from the host activity in onAttach and cleared in onDetach; search() uses it, so
     * search() only works while the fragment is attached.
     */
    StringCallback listener;
    
    private PicNameAdapter historyAdapter;
    SearchHotWordAdapter hotWordAdapter;
    DestinationAdapter destinationAdapter;
    MyGridView historyGrid;
    MyGridView destinationGrid;
    private MyGridView hotWordGrid;
    private LinearLayout historyHeader;
    private LinearLayout historyFooter;
    private RelativeLayout historyContainer;
    private TextView deleteButton;
    private View emptyView;
    HistoryHelper historyHelper; // 搜索历史
    private HotWordsLoadTask loadTask;
    
    /**
     * Called at the end of onCreateView, once the three grids are found; each listener is given
     * this fragment.
     */
    private void setListeners() {
        historyGrid.setOnItemClickListener(new HotWordClickListener(this));
        destinationGrid.setOnItemClickListener(new DestinationItemClickListener2(this));
        hotWordGrid.setOnItemClickListener(new SearchItemClickListener(this));
    }
	
	// 清除历史记录
    private void clearHistory() {
        // Deletes every row of the history table; the in-memory historyWords list is not touched
        // here, so callers clear it themselves, as searchDetele does.
        historyHelper = new HistoryHelper(getActivity());
        SQLiteDatabase db = historyHelper.getWritableDatabase();
        String sql = "delete from history";
        db.execSQL(sql);
        db.close();
    }
    
    // 查询数据库history表里的历史记录,不存在时添加到历史记录中
    final void saveHistory(String h_name) {
        historyHelper = new HistoryHelper(getActivity());
        SQLiteDatabase db = historyHelper.getWritableDatabase();
        String create = "数据库表history创建成功";
        Log.i("create", create);
        List<String> names = loadHistory();
        // Counts exact, case-sensitive matches with equals; for example saving "Paris" while
        // "paris" is stored still inserts a new row.
        int count = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(h_name)) {
                count++;
            }
        }
        // 如果查询不到,添加到数据库表中
        if (count == 0) {
            String insert = "insert into history values(?,?)";
            // Values go in table column order: null for the first column and the term for the
            // second.
            db.execSQL(insert, new Object[] { null, h_name });
            String insertIn = "数据库表history数据插入成功";
            Log.i("create", insertIn);
        }
        db.close();
    }

    // 查询数据库历史表里的历史记录数据
    private List<String> loadHistory() {
        // Returns the h_name value of every row in table order; an empty table gives an empty list
        // rather than null, because isAfterLast is already true after moveToFirst finds no rows.
        historyHelper = new HistoryHelper(getActivity());
        List<String> list = new ArrayList<String>();
        SQLiteDatabase db = historyHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from history", null);
        cursor.moveToFirst();// 将指针拨到第一个位置
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(cursor.getColumnIndex("h_name")));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return list;
    }
	
	/**
	 * Hands the term to the host activity; throws NullPointerException if called before onAttach
	 * or after onDetach, when listener is null.
	 */
	public void search(String name) {
		listener.accept(name);
	}

	@Override
	public void onAttach(Activity activity) {
		
		// The host activity must implement StringCallback or the cast throws ClassCastException; a
		// null activity only prints a stack trace and leaves listener null.
		if (activity != null) {
			listener = (StringCallback) activity;
		} else {
			try {
				throw new Exception("没有可用的activity");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onAttach(activity);
	}
	
	@SuppressLint({"InflateParams", "CutPasteId"}) 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the layout root's layout parameters are not resolved
		// against the container.
		rootView = inflater.inflate(R.layout.fragment_teamup_bigsearch, null);

		ViewUtils.inject(this, rootView);
		
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		
		// 初始化控件
        historyGrid = (MyGridView) rootView.findViewById(R.id.hot_word_grid);
        destinationGrid = (MyGridView) rootView
                .findViewById(R.id.destination_grid);
        hotWordGrid = (MyGridView) rootView
                .findViewById(R.id.hot_word_grid2);
        historyHeader = (LinearLayout) rootView.findViewById(R.id.historylayout);
        historyFooter = (LinearLayout) rootView.findViewById(R.id.historylayout);
        historyContainer = (RelativeLayout) rootView.findViewById(R.id.relativeLayout1);
        deleteButton = (TextView) rootView
                .findViewById(R.id.deleteBut2);
        emptyView = rootView.findViewById(R.id.hot_word_empty);
		
	

		// 2.给控件初始化Adapter
        hotWordAdapter = new SearchHotWordAdapter(this);
        destinationAdapter = new DestinationAdapter(this);
        historyAdapter = new PicNameAdapter(this);

        hotWordGrid.setAdapter(historyAdapter);
        
        // The task is started once per view creation and cancelled in onDestroy.
        loadTask = new HotWordsLoadTask(this);
        loadTask.execute();
		
        // 3.添加监听
        setListeners();
		
		return rootView;
	}

	@Override
	public void onDetach() {
		if (listener != null) {
			listener = null;
		}
		super.onDetach();
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Cancels with interruption allowed; loadTask is null only when onCreateView never ran.
	    if (loadTask != null) {
	        loadTask.cancel(true);
	    }
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("PackBigSearchFragment");
	}
	
	@Override
	public void onResume() {
	    super.onResume();
        MobclickAgent.onPageStart("PackBigSearchFragment");
	    // Reloaded on each resume so terms saved through saveHistory appear; when rows exist,
	    // visibility is left as it was.
	    historyWords = loadHistory();
		if (historyWords == null || historyWords.size() == 0) {
		    //隐藏布局
            historyFooter.setVisibility(View.GONE);
            historyHeader.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
            hotWordGrid.setVisibility(View.GONE);
            //隐藏空view
            emptyView.setVisibility(View.GONE);
        }
	}
	
	@OnClick(R.id.deleteBut2)
	public void searchDetele(View view) {
	    // A quick repeat tap reported by isFastDoubleClick is ignored.
	    if (!NetworkUtils.isFastDoubleClick()) {
            clearHistory(); // 清除历史记录
            // historyWords is filled in onResume, which runs before the button can be tapped;
            // clearing it keeps the list in step with the emptied table.
            historyWords.clear();
            deleteButton.setVisibility(View.GONE);
            //隐藏布局
            historyFooter.setVisibility(View.GONE);
            historyHeader.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
            hotWordGrid.setVisibility(View.GONE);
            //隐藏空view
            emptyView.setVisibility(View.GONE);
        }
	}

}
