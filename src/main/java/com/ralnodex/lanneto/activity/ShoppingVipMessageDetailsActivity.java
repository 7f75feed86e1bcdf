/*
 * Shows a single UserMessage passed in the launching Intent under "UserMessage". The "Type" extra
 * picks the header: "1" shows the sender's nickname and avatar, and any other value or a missing
 * value shows the message title with the user block hidden. Time and content are then filled in
 * for both cases, and click listeners are attached to the avatar, the user areas and the back
 * button. As in the other screens, a connectivity receiver and EventBus subscription live from
 * onCreate to onDestroy, and BooleanFlag events toggle the error bar.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.UserMessage;
import com.lanneto.http.rq.UserMessageSendResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ShoppingVipMessageDetailsActivity extends FragmentActivity {
    @ViewInject(R.id.vipmsg_back_button)
    ImageView backButton;
    @ViewInject(R.id.vip_title)
    private TextView titleText;
    @ViewInject(R.id.vipmsg_msg_time)
    private TextView timeText;
    @ViewInject(R.id.vipmsg_msg_content)
    private TextView contentText;
    @ViewInject(R.id.vipmsg_msg_portrait)
    private ImageView avatarImage;
    @ViewInject(R.id.vipmsg_user_layout)
    RelativeLayout userLayout;
    @ViewInject(R.id.vipmsg_user_info_layout)
    private RelativeLayout userInfoLayout;
    /**
     * Declared here with package visibility but not assigned in the code of this class.
     */
    UserMessageSendResponse sendResponse;
    UserMessage message;
    ApiService prefHelper;
    String sessionKey;
    private String messageType;
    PopupWindow popup;
    private DisplayImageOptions avatarOptions;
    @ViewInject(R.id.error_bar)
    private LinearLayout errorBar;
    private NetReceiver netReceiver;

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    // 设置窗口的透明度
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    public void setErrorBarVisible(boolean e) {
        if (errorBar == null) {
            return;
        }
        // True hides the bar and false shows it, following the enabled value of the incoming
        // BooleanFlag.
        if (e) {
            errorBar.setVisibility(View.GONE);
        } else {
            errorBar.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each call rather than added, so only one handler is ever
        // attached.
        errorBar.setOnClickListener(new DetailsErrorBarListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_message_details);
        ViewUtils.inject(this);
        registerNetReceiver();
        StatisticsRecorder.recordEvent(this, "ShoppingVipMessageDetailsActivity");
        EventBus.getDefault().register(this);

        sessionKey = AppPreferences.getString(this, "mSessionKey");
        // Precondition: the launching Intent must carry a serializable UserMessage here, because
        // it is dereferenced unconditionally below.
        message = (UserMessage) getIntent().getSerializableExtra("UserMessage");
        // Rounded display options are built once and reused for the avatar load.
        avatarOptions = LanneToApplication.getInstance().createRoundedOptions();
        messageType = getIntent().getStringExtra("Type");
        // Only the exact string "1" selects the sender layout; null or any other value falls to
        // the title branch.
        if (messageType != null && "1".equals(messageType)) {
            userInfoLayout.setVisibility(View.VISIBLE);
            // In this branch the message must also carry a non-null user, or getUser() fails here.
            String customNick = message.getUser().getCustomNick();
            String face = message.getUser().getFace();
            // The avatar is loaded asynchronously by ImageLoader, and the nickname replaces the
            // title text.
            ImageLoader.getInstance().displayImage(face, avatarImage, avatarOptions);
            titleText.setText(customNick);
        } else {
            userInfoLayout.setVisibility(View.GONE);
            // Both the user block and the avatar are hidden, so only the title, time and content
            // remain visible.
            avatarImage.setVisibility(View.GONE);
            String message_Title = message.getMessage_Title();
            titleText.setText(message_Title);
        }
        prefHelper = new ApiService();
        // Time and content are set after the branch for both message types.
        String message_Time = message.getMessage_Time();
        timeText.setText(message_Time);
        String message_Content = message.getMessage_Content();
        contentText.setText(message_Content);

        // The avatar, the user row, the back button and the user-info block each get their own
        // listener, and each listener holds this activity.
        avatarImage.setOnClickListener(new AvatarClickListener(this));
        userLayout.setOnClickListener(new UserLayoutClickListener(this));
        backButton.setOnClickListener(new DetailsBackClickListener(this));
        userInfoLayout.setOnClickListener(new DetailsActionClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // These calls undo the receiver and EventBus registrations from onCreate.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 主线程进行网络监测
    public void onEventMainThread(BooleanFlag e) {
        setErrorBarVisible(e.getEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
