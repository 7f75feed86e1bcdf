/*
 * Attaches an audio clip to a travel entry. The intent action picks the path: "From_PRE_TORECORD"
 * loads the entry at the "position" extra from PhotoCache.preInfoMap and prepares its saved sound
 * for playback, while other actions start with nothing loaded. Recording is driven by the touch
 * listener bound to the record button and by the timer's completion callback. next converts the
 * file under folderPath to mp3, stores it with its length in seconds in PhotoCache.preInfoMap, and
 * finishes; release puts the fields and views back to the unrecorded state.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.audio.AmrConverter;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.ExtAudioRecorder;
import com.ralnodex.lanneto.entity.TravelsPreInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.uiutil.Anticlockwise;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 出行记录添加录音
 */
public class TravelsRecordActivity extends TravelsBaseActivity
{

	@ViewInject(R.id.load_view)
	private LinearLayout footerBar;
	
	@ViewInject(R.id.activity_travels_record_timer)
	Anticlockwise timer;

	@ViewInject(R.id.activity_travels_record_record)
	Button recordButton;

	@ViewInject(R.id.activity_travels_record_stop)
	Button stopButton;
	
	MediaPlayer player = null;
	private MediaRecorder recorder = null;
	ExtAudioRecorder audioRecorder = null;
	String recordName;
	private File recordFile;
	private String recordPath;
	int recordOffset;
	/**
	 * Starts at 1, becomes 3 when a saved recording is loaded, and release sets it back to 1.
	 */
	int recordMode = 1;
	int recordState;
	int recordSeconds;
	int position;
	String action;
	boolean hasRecording;
	String secondsText;
	boolean isRecording;
	long startTime = System.currentTimeMillis();
	private Intent intent;
	private NetReceiver netReceiver;
	int seconds;
	/**
	 * Ends with a slash because names such as "lv" and "lv.mp3" are appended to it directly.
	 */
	String folderPath = "/sdcard/TravelNest/";
    private String recordFilePath= null;
    RecordHandler touchHandler = new RecordHandler(this);
	
	private void registerNetReceiver()
	{
		netReceiver = new NetReceiver();
		
		IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        
        registerReceiver(netReceiver, filter);
	}
	
	private void initRecording()
	{
		setHeaderTitle("添加录音");
		setHeaderIcon(R.drawable.btn_translate_white);
		
		/**
		 * 以前的录音
		 * */
		if("From_PRE_TORECORD".equals(action))
		{
			player = new MediaPlayer();
			// The entry for this position must already be in PhotoCache.preInfoMap, because the
			// lines below read it without a check.
			position = intent.getExtras().getInt("position");
			secondsText = PhotoCache.preInfoMap.get(position).getSoundSecondstime();
			// A null or empty duration text means the entry has no recording yet, so the screen
			// keeps its fresh state.
			hasRecording = (secondsText != null) && !secondsText.isEmpty();
			
			if(hasRecording)
			{
				// The duration text must be a plain integer such as "12"; any other text makes
				// parseInt throw NumberFormatException.
				recordSeconds = Integer.parseInt(secondsText);
				seconds = recordSeconds;
				recordFile = PhotoCache.preInfoMap.get(position).getSoundRecording();
				recordPath = PhotoCache.preInfoMap.get(position).getRecordpath();
				recordMode = 3;
				recordButton.setBackgroundResource(R.drawable.tp_play_big);
				stopButton.setVisibility(View.VISIBLE);
				timer.initTime(seconds);																			

				// recordPath is used when present; otherwise the path of the stored File is used.
				String path = (recordPath != null ? recordPath : recordFile.getPath());
				try
				{
					player.setDataSource(path);
					// prepareAsync returns at once and prepares in the background, so the player
					// cannot play until preparation completes.
					player.prepareAsync();
				}
				catch(IOException e)
				{
					e.printStackTrace();
					// When the source cannot be set, the screen goes back to the unrecorded state
					// and the player is released.
					release(null);
				}
			}
		}
		bindListeners();
	}

	private void bindListeners()
	{
		recordButton.setOnTouchListener(new RecordTouchListener(this));
	}

	public void setLoadingVisible(boolean visible)
	{
		if(footerBar != null)
		{
			int visibility = (visible ? View.GONE : View.VISIBLE);
			footerBar.setVisibility(visibility);
			footerBar.setOnClickListener(new RecordCloseClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_record);
		ViewUtils.inject(this);
		registerNetReceiver();
		
		/**
		 * EventBus是个比较方便在不同Activity或者同个Activity不同fragment之间传递数据的框架
		 * 在使用eventBus的activity的destroy中需要执行unregister
		 */
		EventBus.getDefault().register(this);
			
		StatisticsRecorder.recordEvent(this, "TravelsRecordActivity");
		
		intent = getIntent();
		action = intent.getAction();
		// The folder is created only when external storage is mounted.
		if(BitmapFileUtil.isSdCardMounted())
		{
		      //取得sdcard文件路径
		      recordFilePath = Environment.getExternalStorageDirectory().getAbsolutePath(); 
		      //设置文件名称
		      recordFilePath += "/travelsrecord.3gp";                    
		      File file=new File(folderPath);        
		      if(!file.exists()){        
		        file.mkdirs();    
		      }
		}		
		isRecording = false;
		// The timer is set to zero before initRecording, which may then replace it with a saved
		// duration; reversing the order would wipe that duration.
		timer.initTime(0L);
		timer.setOnTimeCompleteListener(new RecordCountdownCallback(this));
		initRecording();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Each field is set to null after release so it is not released a second time.
		if(audioRecorder != null)
		{
			audioRecorder.release();
			audioRecorder = null;
		}
		
		if(player != null)
		{
			player.release();
			player = null;
		}
		
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(BooleanFlag event)
	{
		setLoadingVisible(event.getEnabled());
	}
	


	@Override
	public void next(View v)
	{
		// When a saved recording was kept, nothing is converted or stored and the method goes
		// straight to finish.
		if(!hasRecording)
		{	
			// Clips under two seconds are refused: with seconds at 1 the toast shows and the
			// screen stays open, and with 2 conversion goes ahead.
			if(seconds < 2) 
			{
				ToastUtil.show(this, "没有找到录音文件哦");
				return;
			}
			else
			{				
				// This is the duration text stored on the entry, so 7 becomes "7", the same form
				// initRecording parses back.
				String newSeconds = String.valueOf(seconds);
				AmrConverter amrConverter=new AmrConverter();
			    try
			    {
			    	// The conversion reads folderPath+"lv" and is expected to write
			    	// folderPath+"lv.mp3". An IOException is logged and keeps the screen open.
			    	amrConverter.convert(folderPath+"lv");
				}
			    catch (IOException e2)
			    {
					e2.printStackTrace();
					ToastUtil.show(this, "没有找到录音文件哦");
					return;
				}

			       File file = new File(folderPath+"lv.mp3");
			    // File.length returns 0 for both a missing file and an empty one.
			    if(file.length() == 0)
			    {
			    	// 等待转换后的文件生成，最多重试50次
			    	int i = 0;
			        do {
			            file = new File(folderPath+"lv.mp3");
			            // The loop reads the length again with no pause, at most 51 times (i runs
			            // from 0 to 50), and stops as soon as the file is non-empty.
			            if((file.length() > 0) || (i == 50))
			            {
							break;
						}
			            i++;
					} while (true);
			        
			        if(file.length() == 0)
			        {
			        	ToastUtil.show(this, "没有找到录音文件哦");
			        	return;
			        	
					}
				}					       
			
			// A new recording clears the shared PhotoCache.preInfoMap, stores the item under key 0,
			// then opens the footprint screen.
			if("From_RELEASE_TORECORD".equals(action))
			{
				if(PhotoCache.preInfoMap != null)
				{
					PhotoCache.preInfoMap.clear();
				}
				
				MobclickAgent.onEvent(this, "FootPrintViewController");
				TravelsPreInfo item = new TravelsPreInfo();
				/**
				 * soundRecording录音
				 * soundSecondstime录音时间
				 * 新增一条录音信息
				 * */
				item.setSoundRecording(file);
				item.setSoundSecondstime(newSeconds);
				PhotoCache.preInfoMap.put(0, item);
				startActivity(new Intent(this, TravelsMyTrackActivity.class));   //跳转到我的足迹
			}
			else if("From_PRE_TORECORD".equals(action))
			{
				
				// The entry under position keeps its other data and takes the new file and
				// duration.
				PhotoCache.preInfoMap.get(position).setSoundRecording(file);
				PhotoCache.preInfoMap.get(position).setSoundSecondstime(newSeconds);
			}			
			}
		}
		
		// Every path except the under-2-seconds and failed-conversion cases ends here.
		finish();
	}
	
	/**
	 * 重置录音状态
	 */
	@OnClick(R.id.activity_travels_record_stop)
	public void release(View v)
	{
		// Besides the stop button, initRecording calls this directly with null when the saved
		// sound cannot be opened.
		isRecording = false;
		timer.pauseTiming();
		timer.initTime(0L);
		seconds = 0;
		recordMode = 1;
		recordButton.setBackgroundResource(R.drawable.btn_record);
		stopButton.setVisibility(View.INVISIBLE);
		// folderPath goes back to its starting value.
		folderPath = "/sdcard/TravelNest/";
		recordOffset = 0;
		// player must be non-null here; after this call it stays null until initRecording creates
		// a new one.
		player.release();
		player = null;
		hasRecording = false;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		
		MobclickAgent.onPageEnd("TravelsRecordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("TravelsRecordActivity");
		MobclickAgent.onResume(this);
	}
}
