/*
 * Shows one destination pack and sends the user on to its sub-screens. onCreate injects the views,
 * registers a connectivity receiver and the EventBus subscriber, reads the pack id from the intent
 * and starts a DestinationLoadTask2 with loadMode 3. The want-go and go-to buttons first check the
 * network and the stored session key, then start further tasks with loadMode 0 and 1. Connectivity
 * changes arrive as BooleanFlag events, which update networkAvailable and the offline banner. The
 * other buttons open other activities and pass the pack id and name fields as they stand when
 * tapped; a field that has not been assigned yet goes as null.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.DestinationVoteAddResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

@ContentView(R.layout.activity_packtravels)
public class PackTravelsActivity extends Activity {
    protected ImageLoader imageLoader;
    /**
     * Both this and imageLoader come from the application singleton in onCreate; these options are
     * the rounded ones without a loading image.
     */
    DisplayImageOptions displayOptions;
    private DestinationLoadTask2 loadTask;
    DestinationVoteAddResponse voteAddResponse;
    @ViewInject(R.id.destination_tb)
    TextView titleView;
    @ViewInject(R.id.textView2)
    TextView priceView;
    @ViewInject(R.id.packDay)
    TextView dayView;
    @ViewInject(R.id.wantgo_count)
    TextView countView;
    @ViewInject(R.id.coverImage)
    ImageView coverImage;
    @ViewInject(R.id.textView1)
    TextView infoView;
    private int pageIndex = 0;
    private NetReceiver netReceiver;
    /**
     * Tells which kind of load the latest task belongs to: 3 for the one started in onCreate or
     * onResume, 0 after a want-go tap, 1 after a go-to tap. onPause tests it to decide whether a
     * cancelled load must be started again.
     */
    int loadMode;
    /**
     * Read once in onCreate and after that set only by connectivity events; the want-go and go-to
     * handlers read this flag instead of querying the network themselves.
     */
    private boolean networkAvailable;
    /**
     * Raised in onPause when the first load was cancelled, and cleared in onResume just before
     * that load starts again.
     */
    private boolean initialLoadCancelled;
    /**
     * Read again from preferences on every want-go or go-to tap, so a login finished in
     * LoginActivity takes effect on the next tap.
     */
    String sessionKey;
    String packId;
    String packDestinationEngName;
    String packDestinationName;
    String packCoverUrl;
    String packLabel;
    String packDescription;
    String packTravelnotesId;
    /**
     * Registered once per onCreate and unregistered in onDestroy; unregistering a receiver that
     * was never registered throws IllegalArgumentException, so the two calls must stay paired.
     */
    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver,intentFilter);
    }
    List<Destination> destinations;

    private void readIntentId()
    {
        // If the extra is missing, packId stays null and the buttons that forward it pass null on.
        packId = getIntent().getStringExtra("id");
    }

    @ViewInject(R.id.network_exception)
    private LinearLayout noNetworkLayout;

    /**
     * Shows the offline banner when isConnected is false and hides it otherwise, and does nothing
     * when the banner view was not injected. Each call attaches a new click listener in place of
     * the previous one.
     */
    public void setNetworkTipHidden(boolean isConnected){
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(isConnected?View.GONE:View.VISIBLE);
            noNetworkLayout.setOnClickListener(new TravelsClickListener(this));
        }
    }
    /**
     * Views are injected before anything touches them. networkAvailable is read here and then kept
     * current by connectivity events, so later taps on want-go and go-to use the latest state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"PackTravelsActivity");

        networkAvailable = NetworkUtils.isNetworkAvailable(this);
        displayOptions = LanneToApplication.getInstance().createRoundedNoLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        readIntentId();
        // Marks this first load, so onPause can tell it apart from a task started by a want-go or
        // go-to tap.
        loadMode = 3;

        loadTask = new DestinationLoadTask2(this);
        loadTask.execute();
    }

    @Override
    protected void onDestroy(){
        // Undoes both registrations from onCreate before teardown, so no broadcast or bus event
        // reaches a destroyed screen.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls methods named onEventMainThread on the UI thread, so this one can touch the
     * banner view directly.
     */
    public void onEventMainThread(BooleanFlag c){
        networkAvailable = c.getEnabled();
        setNetworkTipHidden(c.getEnabled());
    }
    /**
     * Only the task currently held in loadTask is cancelled; if it was the first load, onResume
     * starts it again. cancel(true) may interrupt the running background thread.
     */
    @Override
    protected  void onPause(){
        MobclickAgent.onPageEnd("PackTravelsActivity");
        MobclickAgent.onPause(this);
        // The flag is raised only when cancel reports success and the current task is the first
        // load; a cancelled want-go or go-to task is not restarted.
        if(loadTask != null && loadTask.cancel(true) && loadMode == 3)
            initialLoadCancelled = true;
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("PackTravelsActivity");
        MobclickAgent.onResume(this);
        if(initialLoadCancelled){
            initialLoadCancelled = false;
            // A new task object is created; the cancelled one is not executed again.
            loadTask = new DestinationLoadTask2(this);
            loadTask.execute();
        }
    }
    @OnClick(R.id.packback)
    public void packBack(View v)
    {
        finish();
    }
    @OnClick(R.id.wantgo_btn)
    public void packWantgo(View view){
        // A fast repeat tap returns here before anything else runs, so rapid taps are dropped.
        if(NetworkUtils.isFastDoubleClick())
            return;
        if(networkAvailable){

            sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
            // "".equals(null) is false, so the null test still runs; an empty key and a missing
            // key both open the login screen and start no task.
            if("".equals(sessionKey) || sessionKey == null)
            {

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LoginActivity.class);
                this.startActivity(intent);
            }
            else{
                // loadMode is set before the task is created. The new task replaces the loadTask
                // reference, and the older task is not cancelled here.
                loadMode = 0;
                loadTask = new DestinationLoadTask2(this);
                loadTask.execute();
            }
        }
        else
        {
            // An offline tap only shows a toast; no task starts.
            ToastUtil.show(getApplicationContext(), "网络不可用");
        }

    }

    @OnClick(R.id.packgoto)
    public void packGoto(View v)
    {
        if(NetworkUtils.isFastDoubleClick())
            return;
        if(networkAvailable){

            sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
            if("".equals(sessionKey) || sessionKey == null)
            {

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LoginActivity.class);
                this.startActivity(intent);
            }
            else{
                // Same flow as packWantgo, but with loadMode 1 instead of 0.
                loadMode = 1;
                loadTask = new DestinationLoadTask2(this);
                loadTask.execute();
            }
        }
        else
        {
            ToastUtil.show(getApplicationContext(),"网络不可用");
        }
    }
    @OnClick(R.id.search_btn)
    public void packSearch(View view){
        // The analytics event is sent before the double-click check, so a dropped repeat tap still
        // counts; the navigation handlers below use the same order.
        MobclickAgent.onEvent(this, "SearchViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        Bundle b = new Bundle();
        // PackTravelsCookingActivity sends 7 under this key to the same search screen.
        b.putInt("deptnumber",2);
        i.setClass(PackTravelsActivity.this, PackTravelsSearchActivity.class);
        i.putExtras(b);
        this.startActivity(i);
    }
    @OnClick(R.id.recreation_btn)
    public void packRecreation(View view){
        MobclickAgent.onEvent(this, "RecreationViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsRecreationActivity.class);
        // The destination name goes under the key recreationName here and for the guide, stay,
        // scenery and cooking screens, but as packDestinationName for the travels, Q&A and comment
        // screens.
        i.putExtra("recreationName",packDestinationName);
        i.putExtra("packDestinationEngName",packDestinationEngName);
        i.putExtra("id",packId);
        this.startActivity(i);
    }
    @OnClick(R.id.guide_btn)
    public void packGuide(View view){
        MobclickAgent.onEvent(this, "GuideViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsGuideActivity.class);
        i.putExtra("recreationName",packDestinationName);
        i.putExtra("id",packId);
        this.startActivity(i);
    }
    @OnClick(R.id.travels_btn)
    public void packYouJi(View view){
        MobclickAgent.onEvent(this, "TravelsViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, MainActivity.class);
        // MainActivity is opened by both packYouJi and packWenDa, each with its own set of extra
        // keys (youji here, wq in packWenDa).
        i.putExtra("youji","travel");
        i.putExtra("packDestinationName",packDestinationName);
        i.putExtra("packTravelnotesID", packTravelnotesId);
        this.startActivity(i);
    }
    @OnClick(R.id.stay_btn)
    public void packStay(View view){
        MobclickAgent.onEvent(this, "HotelViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsStayActivity.class);
        i.putExtra("recreationName",packDestinationName);
        i.putExtra("id",packId);
        i.putExtra("packDestinationEngName",packDestinationEngName);
        this.startActivity(i);
    }
    @OnClick(R.id.shine_btn)
    public void packScenery(View view){
        MobclickAgent.onEvent(this, "ChangeAttractionsViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsSceneryActivity.class);
        i.putExtra("recreationName",packDestinationName);
        i.putExtra("id",packId);
        i.putExtra("packDestinationEngName",packDestinationEngName);
        this.startActivity(i);
    }
    @OnClick(R.id.wenda_btn)
    public void packWenDa(View view){
        MobclickAgent.onEvent(this, "AskViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, MainActivity.class);
        i.putExtra("wq","qw");
        // For this screen the pack id goes under packid1, not id.
        i.putExtra("packid1",packId);
        i.putExtra("packDestinationName",packDestinationName);
        this.startActivity(i);
    }
    @OnClick(R.id.friend_btn)
    public void packYueBan(View view){
        MobclickAgent.onEvent(this, "FriendsViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, YueBanActivity.class);
        // YueBanActivity receives the pack id under packids, not id.
        i.putExtra("packids",packId);
        this.startActivity(i);
    }
    @OnClick(R.id.comment_btn)
    public void packComment(View view){
        MobclickAgent.onEvent(this, "ReviewViewController");
        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsCommentActivity.class);
        i.putExtra("id",packId);
        i.putExtra("packDestinationName",packDestinationName);
        i.putExtra("packDestinationEngName",packDestinationEngName);
        this.startActivity(i);
    }
    @OnClick(R.id.cooking_btn)
    public void packCooking(View view){
        MobclickAgent.onEvent(this, "CateViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        //加载普通页面
        i.setClass(PackTravelsActivity.this, PackTravelsCookingActivity.class);
        i.putExtra("recreationName",packDestinationName);
        i.putExtra("id",packId);
        i.putExtra("packDestinationEngName",packDestinationEngName);
        this.startActivity(i);
    }
}
