/*
 * Edits the text of one travel note and stores it in the shared PhotoCache.preInfoMap, keyed by
 * position. The intent action picks the mode. With "From_PRE_TOTEXT", onCreate fills the input
 * from the cached entry and next() writes the edited text back. With "From_RELEASE_TOTEXT", next()
 * replaces the whole map with a single new entry and opens TravelsMyTrackActivity. The network
 * receiver and EventBus registration made in onCreate are undone in onDestroy, and BooleanFlag
 * events show or hide the loading layout.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.TravelsPreInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class TravelsAddActivity extends TravelsBaseActivity {

	@ViewInject(R.id.noteEditText)
	private EditText noteInput;
	@ViewInject(R.id.loadingLayout)
	private LinearLayout progressLayout;

	private Intent intent;
	private String action;
	private String noteText;
	private int position;
	private boolean initialized;
	private NetReceiver netReceiver;
	//注册广播接受者
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	private void initViews() {
		setHeaderTitle("添加随记");
		setHeaderIcon(R.drawable.topic);
	}
	
	/**
	 * A value of true hides the loading layout and false shows it. Each call also sets a new retry
	 * click listener, replacing the one set before.
	 */
	public void setLoadingVisible(boolean value) {
		final int flag = value ? View.GONE : View.VISIBLE;

		if (progressLayout != null) {
			progressLayout.setVisibility(flag);
			progressLayout.setOnClickListener(new AddActivityRetryListener(this));
		}
		
	}

	
	@Override
	public void next(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		noteText=noteInput.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty: the toast is
		// shown and the screen stays open.
		if(noteText.isEmpty()||noteText==null){
			Toast.makeText(this, "你还没有输入内容哦", Toast.LENGTH_SHORT).show();
		}else{
		// The entry at this position must already be in preInfoMap, because it is read and changed
		// in place rather than created.
		if("From_PRE_TOTEXT".equals(action)){
			position=intent.getExtras().getInt("position");
			PhotoCache.preInfoMap.get(position).setNoteText(noteText);
			PhotoCache.preInfoMap.get(position).setPosition(position);
			
		}
		else if("From_RELEASE_TOTEXT".equals(action)){
			MobclickAgent.onEvent(TravelsAddActivity.this, "FootPrintViewController");
			Intent it=new Intent(this,TravelsMyTrackActivity.class);
			if(PhotoCache.preInfoMap!=null){
				// Clearing the map drops every earlier entry, so after this branch the map holds
				// exactly one entry, at key 0.
				PhotoCache.preInfoMap.clear();
			}
			TravelsPreInfo tpi=new TravelsPreInfo();
			tpi.setNoteText(noteText);
			tpi.setPosition(0);
			PhotoCache.preInfoMap.put(0, tpi);
			startActivity(it);
		}
		// Finishes after either branch, and also when the action matches neither, in which case
		// nothing is saved.
		finish();
		
		}
		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travels_add);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsAddActivity");
		intent = getIntent();
		initViews();
		action=intent.getAction();
		//从预览界面跳转过来，重新编辑时
		if("From_PRE_TOTEXT".equals(action)){
			// Same precondition as in next(): the cached entry for this position must exist, or
			// getNoteText() is called on null.
			position=intent.getExtras().getInt("position");
			String text=PhotoCache.preInfoMap.get(position).getNoteText();
			noteInput.setText(text);
		}

		initialized = true;
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with registerNetReceiver() in onCreate; unregistering a receiver that was never
		// registered throws, so the two calls must stay matched.
		this.unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(BooleanFlag flag) {
		setLoadingVisible(flag.getEnabled());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TravelsAddActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelsAddActivity");
		MobclickAgent.onResume(this);
	}
}
