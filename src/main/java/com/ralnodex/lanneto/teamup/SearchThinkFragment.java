/*
 * Shows suggestion words for the search text passed in its arguments. When the view is created it
 * reads that text and runs TipLoadTask, which fills tips and sets a TipAdapter. A tap on a row
 * goes through chooseTip to the host activity, which is held as listener from onAttach to
 * onDetach. The task is cancelled when the fragment is destroyed.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanneto.http.rq.AssociationTip;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 联想词fragment
 *
 */
public class SearchThinkFragment extends Fragment {
	
	private View rootView;
	
	ListView listView;
	List<AssociationTip> tips;
	TipAdapter adapter;

	/** 获取联想词数据的异步任务*/
	private TipLoadTask tipTask;

	String searchName;
	
	SearchTipListener listener;
	
	/** 设置列表项点击监听 */
    private void setupListeners() {
    	listView.setOnItemClickListener(new TipItemClickListener(this));
    }
    
	private void readArguments() {
    	Bundle arguments = this.getArguments();
    	// Expects a "searchName" argument, which is the text sent with the suggestion request.
    	searchName = arguments.getString("searchName");
	}
	
	public void chooseTip(String tip) {
		// Works only between onAttach and onDetach, while listener holds the host activity.
		listener.onTipChosen(tip);
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity != null) {
			// The host activity must implement SearchTipListener, or this cast throws
			// ClassCastException.
			listener = (SearchTipListener) activity;
		} else {
			Exception e;
			// The exception is thrown and caught at once only to print a stack trace; listener
			// stays null.
			try {
				e = new Exception("没有可用的activity");
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		super.onAttach(activity);
	}

	@SuppressLint("InflateParams") @Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pack_travels_listview, null);
		listView = (ListView) rootView.findViewById(R.id.pack_travels_plist);
		ViewUtils.inject(this, rootView);
		// Arguments are read before the task starts because its background work reads searchName.
		readArguments();
		tipTask = new TipLoadTask(this);
		tipTask.execute();
        
        setupListeners();
        return rootView;
	}
	
	@Override
	public void onDetach() {
		if (listener != null) {
			// Dropping the reference stops the detached fragment from holding the activity.
			listener = null;
		}
		super.onDetach();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tipTask != null ) {
			// Cancelling with interrupt stops a pending tip request when the page goes away.
			// onPostExecute then does not run, so the list keeps its previous adapter.
			tipTask.cancel(true);
		}
	}

	// 在 onPause、onResume实现中分别插入以下代码
	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one started in onResume for the analytics pairing.
		MobclickAgent.onPageEnd("PackSearchThinkFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackSearchThinkFragment");
	}

}
