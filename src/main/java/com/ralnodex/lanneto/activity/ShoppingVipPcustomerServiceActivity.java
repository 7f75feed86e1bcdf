/*
 * Chat screen with a customer-service agent. onCreate picks a session id, binds the views and
 * opens the long poll. Text that is typed, an image picked through MultiImageSelectorActivity, or
 * a voice note recorded while the voice button is held each becomes a Message2. That message is
 * appended to messages, shown through MessageAdapter, and then handed to a background task. The
 * helper listener, runnable and task classes are each constructed with this activity and share its
 * package-private fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.ExtAudioRecorder;
import com.ralnodex.lanneto.pcustomerservice.Message2;
import com.ralnodex.lanneto.pcustomerservice.MessageAdapter;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 在线客服: 文字、图片和语音消息。Commands from the service arrive over the comet long poll
 * (CommandResponseHandler), which restarts itself until isDestroyed is set. Extras "mCommodityID" and
 * "MessageType" ("4" product, "5" order or refund) are sent to the service once it connects.
 */
public class ShoppingVipPcustomerServiceActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * Request code of the image picker; onActivityResult acts only on a result that has this code
     * and RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Folder of voice recordings; onTouch calls mkdirs on it at every press, so a missing folder
     * is made again.
     */
    static final String VOICE_DIR = "/sdcard/LanneTo/Voice/";

    ApiService utilHelper;
    Gson gson;
    Handler handler;
    Dialog loadingDialog;
    int counter; // 长轮询次数
    boolean isDestroyed; // 为true时不再发起长轮询

    String commodityId; // 商品ID或订单/售后单号
    String messageType;
    String sessionIdValue; // 本方会话
    String serviceId; // 客服会话
    String sessionId;
    Boolean flag;
    List<String> imagePaths; // 命令参数
    String pendingText; // 命令名
    String pendingQuery;
    String draft; // 消息类型
    String pendingReply; // 消息内容
    String pendingTag; // 客服名
    String pendingUrl; // 客服头像
    String lastSentText;
    File settingsIconFile; // 要发送的图片
    Message2 pendingMessage;

    List<Message2> messages = new ArrayList<Message2>();
    BaseAdapter adapter;
    ListView messageList;
    TextView titleView;
    private EditText chatText;

    // 录音
    ExtAudioRecorder voiceRecorder;
    long voiceStartTime;
    String voiceFileName;
    boolean tooShort;
    /**
     * Created once in onCreate and kept, because Handler.removeCallbacks in stopRecording removes
     * only the posts of this same instance.
     */
    Runnable pollTask;
    View recordingView;
    View recordingHintLayout;
    View shortRecordLayout;
    private ImageView volumeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_shopping_vip_pcustomer_server_activity);
        StatisticsRecorder.recordEvent(this, "ShoppingVipPcustomerServiceActivity");

        // Both extras are stored as given, and each is null when the intent lacks it.
        commodityId = getIntent().getStringExtra("mCommodityID");
        messageType = getIntent().getStringExtra("MessageType");
        // 登录用户用会话key, 游客用一次性的会话
        sessionIdValue = AppPreferences.getString(this, "mSessionKey");
        // A missing or empty key falls back to a random UUID, so a guest still gets a session id
        // for the comet URL, a new one on each launch of the screen.
        if (sessionIdValue == null || sessionIdValue.equals("")) {
            sessionIdValue = UUID.randomUUID().toString();
        }
        handler = new Handler();
        pollTask = new TimerUpdateRunnable(this);

        titleView = (TextView) findViewById(R.id.pcustomer_service_title);
        messageList = (ListView) findViewById(R.id.pcustomer_service_listview);
        chatText = (EditText) findViewById(R.id.chat_text);
        recordingView = findViewById(R.id.pcustomer_service_rcd_window);
        recordingHintLayout = findViewById(R.id.pcustomer_service_rcd_hint);
        shortRecordLayout = findViewById(R.id.pcustomer_service_rcd_too_short);
        volumeView = (ImageView) findViewById(R.id.pcustomer_service_volume);
        findViewById(R.id.pcustomer_service_back).setOnClickListener(this);
        findViewById(R.id.pcustomer_service_send).setOnClickListener(this);
        findViewById(R.id.pcustomer_service_picture).setOnClickListener(this);
        findViewById(R.id.pcustomer_service_voice_button).setOnTouchListener(this);

        adapter = new MessageAdapter(this, messages);
        messageList.setAdapter(adapter);
        messageList.setOnTouchListener(new NoopTouchListener(this));

        loadingDialog = LoadingDialogUtils.showLoadingDialog(this);
        startComet();
    }

    /** 长轮询: 每个回复由 CommandResponseHandler 处理后再次发起 */
    void startComet() {
        // Only onCreate calls this here, and each later poll is started from the reply handler, so
        // an extra call would run a second chain of polls beside the first.
        new ApiClient().get(ApiService.getBaseUrl() + "/comet?SessionID=" + sessionIdValue,
                new CommandResponseHandler(this));
    }

    /** 加载与当前客服的聊天记录 */
    void fetchHistory() {
        new ChatHistoryLoadTask(this).execute();
    }

    /** 下载语音文件 */
    void downloadFile(String url, File dest) {
        new ApiClient().get(url, new FileDownloadHandler(this, dest));
    }

    /**
     * The alpha ranges from 0 (transparent) to 1 (opaque) and applies to the whole window;
     * setAttributes is what makes the changed params take effect.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /** 自己发出的消息 */
    private Message2 addOwnMessage() {
        // The message goes into messages, the list the adapter shows, and is returned for the
        // caller to fill; the caller then calls showNewMessage, since adding alone does not redraw
        // the list.
        Message2 message = new Message2();
        message.setMine(false);
        message.setTitle(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        message.setAvatarUrl(AppPreferences.getString(this, "Icom"));
        messages.add(message);
        return message;
    }

    private void showNewMessage() {
        adapter.notifyDataSetChanged();
        // Scrolls to the last row; every caller adds a message first, so the count is at least one
        // and the index is never negative.
        messageList.setSelection(messageList.getCount() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pcustomer_service_back:
                finish();
                break;
            case R.id.pcustomer_service_send:
                String text = chatText.getText().toString();
                // Input that is empty or only whitespace sends nothing, but a message that is sent
                // keeps its surrounding spaces.
                if (text.trim().length() == 0) {
                    break;
                }
                // The text is kept in a field before the box is cleared, since after setText("")
                // it is no longer in chatText.
                lastSentText = text;
                addOwnMessage().setContent(text);
                showNewMessage();
                chatText.setText("");
                new SendAttachmentTask(this).execute();
                break;
            case R.id.pcustomer_service_picture:
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // At most one image is picked, and onActivityResult uses only the first path of
                // "select_result".
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            // A missing or empty result list adds no message.
            if (paths != null && paths.size() > 0) {
                // The picked file is kept in settingsIconFile and shown in the list at once,
                // before SendMessageTask2 runs.
                settingsIconFile = new File(paths.get(0));
                addOwnMessage().setImagePath(paths.get(0));
                showNewMessage();
                new SendMessageTask2(this).execute();
            }
        }
    }

    /** 按住说话, 松开发送 */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            voiceStartTime = System.currentTimeMillis();
            // The start time in milliseconds names the recording: voiceFileName adds ".wav" to it,
            // while the recorder gets VOICE_DIR plus the bare number.
            voiceFileName = voiceStartTime + ".wav";
            new File(VOICE_DIR).mkdirs();
            voiceRecorder = ExtAudioRecorder.getInstanse(false);
            voiceRecorder.setOutputFile(VOICE_DIR + voiceStartTime);
            voiceRecorder.prepare();
            voiceRecorder.start();
            recordingView.setVisibility(View.VISIBLE);
            // The loading view and the volume polling both begin 300 ms after the press.
            handler.postDelayed(new ShowLoadingRunnable(this), 300);
            handler.postDelayed(pollTask, 300);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release and cancel post the same runnable, so a gesture that the system cancels is
            // handled like a release.
            handler.post(new ServiceRefreshRunnable(this));
        }
        // Returning true consumes ACTION_DOWN, which is what lets this view receive the later
        // events of the same gesture.
        return true;
    }

    /** 停止录音: 不足1秒提示过短, 否则转换后发送 */
    void stopRecording() {
        // Pending volume polls are removed even when voiceRecorder is null, so a repeated call
        // after the recorder was released still clears them and then returns.
        handler.removeCallbacks(pollTask);
        if (voiceRecorder == null) {
            return;
        }
        voiceRecorder.stop();
        voiceRecorder.release();
        voiceRecorder = null;
        recordingHintLayout.setVisibility(View.GONE);
        // Integer division rounds down: 999 ms gives 0 and counts as too short, and 1999 ms gives
        // 1 and is shown as 1".
        long seconds = (System.currentTimeMillis() - voiceStartTime) / 1000;
        if (seconds < 1) {
            tooShort = true;
            // Setting tooShort and clearing voiceFileName mark this recording as dropped, and no
            // message is added for it.
            voiceFileName = null;
            shortRecordLayout.setVisibility(View.VISIBLE);
            handler.postDelayed(new HideLoadingRunnable(this), 500);
            return;
        }
        recordingView.setVisibility(View.GONE);
        Message2 message = addOwnMessage();
        // The message holds the file name, not the full path, and its subtitle shows the length in
        // seconds followed by a double quote.
        message.setContent(voiceFileName);
        message.setSubtitle(seconds + "\"");
        showNewMessage();
        new ConvertVoiceTask(this).execute();
    }

    /** 录音音量: 振幅越大图标越亮 */
    void updateVolumeIcon(double amplitude) {
        // The amplitude is scaled against 32767, the largest 16-bit sample: 0 gives alpha 0.3,
        // 16384 about 0.65, and anything from 32767 up gives 1.0.
        volumeView.setAlpha((float) (0.3 + 0.7 * Math.min(1.0, amplitude / 32767)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the handler is cleared so that the long poll does not start
        // again; removeCallbacksAndMessages(null) drops every pending runnable, including pollTask
        // and the delayed view changes.
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
