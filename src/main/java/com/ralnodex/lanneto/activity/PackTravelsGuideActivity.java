/*
 * Shows a route guide as an expandable list with pinned group headers, under a title taken from
 * the launching Intent. onCreate registers a connectivity receiver and an EventBus subscriber,
 * sets the title, then starts LoadFingersTask with this activity. One button expands or collapses
 * every group at once. Pausing cancels the load, and resuming restarts it if it was cut short.
 * onDestroy undoes both registrations.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Finger;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.expand.PinnedHeaderExpandableListView;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路指南
 * 
 */
@ContentView(R.layout.activity_pack_travels_guide)
public class PackTravelsGuideActivity extends Activity {

	PinnedHeaderExpandableListView expandableList;
	List<Finger> fingerItems;
	FingerExpandableAdapter refreshTask;
	String guideId;
	@ViewInject(R.id.tip_layout)
	private LinearLayout tipLayout;
	private boolean networkAvailable;
	private LoadFingersTask loadTask;
	/**
	 * True only when onPause cancelled a load that had not yet completed; onResume reads and
	 * resets it.
	 */
	private boolean loadCancelled;
	private String recreationName;
	private NetReceiver netReceiver;

	List<Finger> fingerList = new ArrayList<Finger>();
	@ViewInject(R.id.pack_tv_guide_title)
	private TextView titleText;
	
	@ViewInject(R.id.pack_tv_guide_detail_sub)
	private TextView subtitleText;
	
	@ViewInject(R.id.iv_expand)
	private ImageView expandButton;

	List<List<Finger>> groupedFingers = new ArrayList<List<Finger>>();
	/**
	 * The meaning is inverted: true means the next tap on the toggle expands every group, and
	 * false means it collapses them.
	 */
	boolean expanded = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(
			this, "PackTravelsGuideActivity");
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			ToastUtil.show(getApplicationContext(), "请检查你的网络~~");
		}
		// The starting icon matches the starting state, where the next tap expands.
		expandButton.setBackgroundResource(
				R.drawable.packbtn_details_unexpand);
		expandedGroups.clear();
		initTitle();
		loadTask = new LoadFingersTask(this);
		loadTask.execute();
	}
	private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

	private void initTitle() {
		Intent intent = this.getIntent();
		// Missing and present extras both end up assigned as read, so the field is null exactly
		// when the extra is absent.
		if (intent.getStringExtra("recreationName") != null) {
			recreationName = intent.getStringExtra("recreationName");
		} else {
			recreationName = null;
		}

		guideId = intent.getStringExtra("id"); 
		TextPaint tp = titleText.getPaint(); 
		// Fake bold on the paint plus a bold typeface makes the title render bold even where the
		// font has no bold face.
		tp.setFakeBoldText(true); 
		// A null or empty name falls back to a fixed default title.
		if (recreationName != null && !recreationName.equals("")) {
			titleText.setText(recreationName);
		} else {
			titleText.setText("巴厘岛");
		}
		titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  
		
		subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); 
	}

	@OnClick(R.id.pack_back_guide_detail_btn)
	public void packGuideBacks(View v){
		finish();
	}
	
	@Override
    protected void onDestroy() {
		unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
	
	public void onEventMainThread(BooleanFlag bFlag) {
        boolean flag = bFlag.getEnabled();
        setTipVisible(flag);
    }

    public void setTipVisible(boolean visible){
        if (tipLayout != null) {
            // As on the other screens, a true flag hides the tip bar and a false flag shows it.
            tipLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
            tipLayout.setOnClickListener(new GuideActionListener(
				this));
        }
    }

	ArrayList<String> expandedGroups = new ArrayList<String>();

	@OnClick(R.id.iv_expand)
	public void guideExpands(View view) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}

		if (fingerList != null) {

			// The group count is read at tap time, so groups added once the load finishes are
			// included.
			int groupCount = expandableList.getExpandableListAdapter().getGroupCount();

			// Example: with four groups and expanded true, groups 0 to 3 are expanded, the icon
			// switches, and the flag becomes false, so the next tap collapses them.
			if (expanded) {
				// expanded all
				for (int i = 0; i < groupCount; ++i) {

					expandableList.expandGroup(i);

				}
				expandButton.setBackgroundResource(
						R.drawable.packbtn_details_expand);
				expanded = false;
			} else {
				// unexpanded all
				for (int i = 0; i < groupCount; ++i) {
					expandableList.collapseGroup(i);
				}
				expandButton.setBackgroundResource(
						R.drawable.packbtn_details_unexpand);
				expanded = true;
			}

		} else {
			ToastUtil.show(getApplicationContext(), "网络不可用");
		}
	}

	 @Override
	 protected void onPause()
		{
			// Cancelling interrupts the load; onResume restarts it if it had not yet finished.
			if(loadTask != null) {
				// cancel returns true only if the task had not yet finished, so a load that
				// already completed is not run again on resume.
				loadCancelled = loadTask.cancel(true);
			}
			MobclickAgent.onPageEnd(
					"PackTravelsGuideActivity");
			MobclickAgent.onPause(this);  
	    	super.onPause();
		}
	    
	    @Override
	    public void onResume() {
	        super.onResume();
	        MobclickAgent.onPageStart(
	        		"PackTravelsGuideActivity");
	        MobclickAgent.onResume(this);
	        if (loadCancelled) {
	            loadCancelled = false;
	            loadTask = new LoadFingersTask(this);
	            loadTask.execute();
	        }
	    }
}
