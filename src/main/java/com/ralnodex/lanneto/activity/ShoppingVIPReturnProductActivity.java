/*
 * Lists the sub-orders of a Trade passed in the launching intent, keeping only those with a
 * non-zero deposit fee, for a logged-in user; without a session key it redirects to LoginActivity
 * and closes. onCreate reads the Trade, then loadTradeOrders starts a RestoreGoodsTask, wires the
 * two buttons and fills selectedOrders, which ReturnProductAdapter reaches through this activity.
 * highlightMatchingLabel enlarges the label of an ExpressWheelAdapter that matches a given text.
 * Connectivity broadcasts and BooleanFlag events are handled as on the rent screen, and onPause
 * cancels both RestoreGoodsTask fields while onResume does not restart them.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.Express;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.ListViewHeightUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingVIPReturnProductActivity extends Activity {
    @ViewInject(R.id.titleText)
    TextView titleText;
    @ViewInject(R.id.loadingIcon)
    ImageView loadingIcon;

    @ViewInject(R.id.productList)
    ListView productList;
    @ViewInject(R.id.priceText)
    TextView priceText;
    @ViewInject(R.id.feeText)
    TextView feeText;
    @ViewInject(R.id.countText)
    TextView countText;
    @ViewInject(R.id.dateText)
    TextView dateText;
    @ViewInject(R.id.statusText)
    TextView statusText;

    @ViewInject(R.id.submitButton)
    Button submitButton;
    @ViewInject(R.id.reasonInput)
    EditText reasonInput;
    @ViewInject(R.id.cancelButton)
    Button cancelButton;

    private Intent incomingIntent;
    private boolean netConnected;
    private RestoreGoodsTask loadTask;
    /**
     * Protected and not assigned in this class; onPause cancels it only once it has been set.
     */
    protected RestoreGoodsTask fetchTask;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;

    /**
     * Deserialized from the intent in onCreate; loadTradeOrders reads its sub-orders, so it has to
     * be set first.
     */
    Trade tradeInfo;
    private List<SubOrder> subOrders;
    List<Express> expressList;
    String returnExpressNo;
    String selectedLabel;

    String tradeLabel;
    String sessionKey;
    /**
     * Filled by appending in loadTradeOrders and never cleared, so calling that method twice would
     * add the same sub-orders again.
     */
    List<SubOrder> selectedOrders=new ArrayList<>();
    ArrayList<String> selectedIds=new ArrayList<>();
    Map<String, Integer> countMap = new HashMap<>();
    /**
     * Created during construction with this activity, so the adapter can read selectedOrders when
     * the list asks for rows.
     */
    private BaseAdapter orderAdapter = new ReturnProductAdapter(this);


    @ViewInject(R.id.retryLayout)
    private LinearLayout retryLayout;
    private NetReceiver netReceiver;
    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(netReceiver, filter);

    }
    protected boolean confirmed = false;
    boolean canSubmit=true;


    /**
     * Example: sub-orders with deposit fees 50, 0 and 30 leave the first and third in
     * selectedOrders; if every fee is 0 the method returns before setting the adapter and the list
     * stays empty. The task is started and the buttons wired before the filter, so both happen
     * either way.
     */
    private void loadTradeOrders(){
        titleText.setText("返还装备");
        loadingIcon.setVisibility(View.GONE);
        subOrders=tradeInfo.getSubOrders();
        loadTask = new RestoreGoodsTask(this);
        loadTask.execute();
        bindButtons();
        // only orders that carry a deposit can be returned
        for(int i=0;i<subOrders.size();i++){
            // Any value other than exactly 0, including a negative one, keeps the sub-order.
            double returnMoney=subOrders.get(i).getForegift_fee().doubleValue();
            if(returnMoney !=0){
                selectedOrders.add(subOrders.get(i));
            }
        }
        if(selectedOrders == null || selectedOrders.size()==0)
            return;
        productList.setAdapter(orderAdapter);
        // Runs after setAdapter, so the helper works on a list that already has its adapter
        // attached.
        ListViewHeightUtils.setListViewHeightBasedOnChildren(productList);
    }
    protected String reasonText;
    /**
     * Each listener is given this activity, through which it reaches the fields declared here.
     */
    private void bindButtons(){
        submitButton.setOnClickListener(new ExpressPickerOpenListener(this));
        cancelButton.setOnClickListener(new ReturnSubmitListener(this));
    }

    /**
     * Every item view from getItemViews() is cast to TextView, so the adapter has to supply only
     * TextViews. A label equal to targetLabel gets 24sp and every other label 14sp, e.g. target
     * "B" over labels "A", "B", "C" gives 14, 24, 14; labels repeating the target text are all
     * enlarged, and targetLabel must not be null because equals is called on it.
     */
    public void highlightMatchingLabel(String targetLabel, ExpressWheelAdapter adapter) {
        ArrayList<View> labels = adapter.getItemViews();
        for (int i = 0, size = labels.size(); i < size; ++i) {
            TextView view = (TextView)labels.get(i);
            String currentLabel = view.getText().toString();
            if (targetLabel.equals(currentLabel)) {
                view.setTextSize(24.f);
            }
            else {
                view.setTextSize(14.f);
            }
        }
    }


    /**
     * Same mapping as elsewhere: true hides the retry layout and false shows it, with a new
     * ReturnProductBackListener attached on every call.
     */
    public void setRetryVisible(boolean visibility){
        if(retryLayout != null){
            int v = visibility ? View.GONE : View.VISIBLE;
            retryLayout.setVisibility(v);
            retryLayout.setOnClickListener(new ReturnProductBackListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_product);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"ShoppingVIPReturnProductActivity");
        // Null or empty counts as logged out.
        sessionKey=AppPreferences.getString(this, "mSessionKey");
        if(sessionKey!=null && !sessionKey.isEmpty()){
            netConnected = NetworkUtils.isNetworkAvailable(ShoppingVIPReturnProductActivity.this);
            imageOptions=LanneToApplication.getInstance().createLoadingOptions();
            imageLoader=LanneToApplication.getInstance().getImageLoader();
            incomingIntent = getIntent();
            // The extra has to hold a Trade, because loadTradeOrders calls getSubOrders on it
            // straight away.
            tradeInfo = (Trade)incomingIntent.getExtras().getSerializable("trade_message_to_return_product");
            loadTradeOrders();
        }else {
            ToastUtil.show(ShoppingVIPReturnProductActivity.this, "你还没有登陆，请先登录哦");
            MobclickAgent.onEvent(ShoppingVIPReturnProductActivity.this, "LoginViewController");
            Intent i=new Intent(ShoppingVIPReturnProductActivity.this,LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag bf){
        setRetryVisible(bf.getEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loadTask != null)
            loadTask.cancel(true);
        if(fetchTask != null)
            fetchTask.cancel(true);
        MobclickAgent.onPageEnd("ShoppingVIPReturnProductActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVIPReturnProductActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Public with a single View parameter, the form an android:onClick handler takes; it only
     * closes the screen.
     */
    public void pre(View v){
        finish();
    }
}
