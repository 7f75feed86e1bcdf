/*
 * Runs the product details screen: a two-page vertical pager titled from tabTitles, with back,
 * cart, favourite, chat, share and buy controls. The purchase state (product type, spec count and
 * value, quantity, lease properties, delivery method and address, extras, stock) is written into
 * fields through the public setters and read back when buy is tapped. onClick checks that state.
 * With a stored session key it then runs BuyCarRunnable on a thread; without one it merges the
 * selection into the local DBBuyCarInfo table. The connectivity receiver and EventBus subscription
 * opened in onCreate are closed in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanneto.http.rq.Product;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.teamup.ShopDetailTabFragment;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.VerticalViewPager;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShopPingDetailsActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private VerticalViewPager viewPager;
    ShopDetailTabFragment detailTabFragment;
    private TextView titleText;
    private TextView buyButton;
    private ImageView backButton;
    private ImageView cartButton;
    private LinearLayout favButton;
    private LinearLayout shareButton;
    private LinearLayout chatButton;
    private LinearLayout tabIndicator;
    String sessionKey; // 会话
    ApiService apiService;
    ApiClient apiClient;
    private NetReceiver netReceiver;
    private Product product;

    /**
     * Index 0 titles the first page and index 1 the second; onPageSelected picks the title by
     * position.
     */
    final static String[] tabTitles = { "商品详情", "宝贝详情" }; // 页标题

    /**
     * Set through setTabEnabled. When the second page is selected while it is true, the detail
     * fragment is moved to its tab 1 once and the flag is cleared.
     */
    private boolean needsTabSwitch; // 是否需要切换页
    private boolean inStock; // 标识商品是否有货
    private boolean skuReady; // 标识'立即购买'点击执行之前是否满足商品购买条件
    /**
     * Defaulting to 1 means the spec-value check in the buy path is skipped until setSkuCount
     * reports more than one spec attribute.
     */
    private int skuCount = 1; // 记住商品规格属性总数
    private String skuValue = null; // 记住商品规格属性
    String skuName = ""; // 商品规格
    /**
     * Added as-is to a new cart row, or to the stored count of a matching row.
     */
    int quantity = 1; // 购买数量
    // *************************************************
    String leasesProps = null; // 租赁属性
    /**
     * -1 means no delivery method has been chosen; the buy path stops with a toast while it stays
     * -1.
     */
    int expressSupport = -1; // 物流方式
    String expressValue; // 物流方式详解
    String ties; // 附加值
    // *************************************************
    String commodityId; // 商品ID
    // *************************************************
    // 标识商品类型(才艺租赁: 有租赁属性)
    private int productType = -1;// 0才艺租赁,1商品。
    // *************************************************
    private String fromSource; // 如果从图片界面进入商品详情，此值不为null，返回时须直接finish()而非返回上一个界面。
    // *************************************************
    public static ShopPingDetailsActivity instance = null;

    private void registerNetReceiver() { // 无网络
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Moves the pager straight to the given page, which fires onPageSelected and updates the
     * title.
     */
    public void setCurrentTab(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setTabTitle(String title) {
        titleText.setText(title);
    }

    public void setTabEnabled(boolean needsTabSwitch) {
        this.needsTabSwitch = needsTabSwitch;
    }

    public String getProductKey() {
        return commodityId;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public void setLeaseState(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setAddCartEnabled(boolean skuReady) {
        this.skuReady = skuReady;
    }

    /**
     * Turns the buy control dark and non-clickable; enableBuyButtons reverses both the colour and
     * the clickability.
     */
    public void disableBuyButtons() {
        buyButton.setClickable(false);
        buyButton.setBackgroundColor(Color.parseColor("#130c0e"));
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSelectedSku(String skuName) {
        this.skuName = skuName;
    }

    public void setHasStock(boolean newInStock) {
        inStock = newInStock;
    }

    @ViewInject(R.id.mask_view)
    private LinearLayout maskView;

    /**
     * Same effect as disableBuyButtons.
     */
    public void disablePurchase() {
        buyButton.setClickable(false);
        buyButton.setBackgroundColor(Color.parseColor("#130c0e"));
    }

    public void setBuyQuantity(int num) {
        quantity = num;
    }

    public void setLeaseProps(String leasesProps) {
        this.leasesProps = leasesProps;
    }

    /**
     * As on the category screen, true hides the mask and false shows it, and a fresh
     * DetailsClickListener is attached on each call.
     */
    public void setMaskVisible(boolean isVisible) {
        if (maskView != null) {
            maskView.setVisibility(isVisible == true ? View.GONE : View.VISIBLE);
            maskView.setOnClickListener(new DetailsClickListener(this));
        }
    }

    public void enableBuyButtons() {
        buyButton.setClickable(true);
        buyButton.setBackgroundColor(Color.parseColor("#FF6C00"));
    }

    public void setDeliveryType(int expressSupport) {
        this.expressSupport = expressSupport;
    }

    public void setDeliveryLocation(String expressValue) {
        this.expressValue = expressValue;
    }

    public void setTieQuantities(String ties) {
        this.ties = ties;
    }

    /**
     * Replaces the id read from the CommodityID extra in onCreate; getProductKey, the chat extras,
     * the cart row lookup and the add-to-cart event all use this value.
     */
    public void setShopToken(String commodityId) {
        this.commodityId = commodityId;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.details_activity_left_back:
                finish();
                break;
            case R.id.details_activity_shopping_info:
                intent = new Intent(this, ShoppingCarActivity.class);
                MobclickAgent.onEvent(getApplicationContext(), "ShoppingCartViewController");
                // finishTopActivity is called before the cart screen is started.
                LanneToApplication.finishTopActivity();
                startActivity(intent);
                //如果从图片进入商品详情页，回到此页面时，此页面直接finish
                if(fromSource != null && !fromSource.isEmpty() && "from_pic_onclick".equals(fromSource)){
                    // The extra read under "pic_onclisk" must equal exactly "from_pic_onclick" for
                    // this screen to close after opening the cart; with any other value or none it
                    // stays on the back stack.
                    finish();
                }
                break;
            case R.id.details_activity_shopping_info_collect:

                // Favourite, chat and buy each stop with a toast when no network is available,
                // before doing any other work.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "当前网络不可用",
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                sessionKey = AppPreferences.getString(this, "mSessionKey");
                // Without a session key the user is sent to LoginActivity; the favourite itself is
                // not queued or repeated afterwards.
                if (sessionKey == null || sessionKey.equals("")) {
                    Toast.makeText(getApplicationContext(), "请先登录",
                            Toast.LENGTH_SHORT).show();
                    intent = new Intent(getApplicationContext(),
                            LoginActivity.class);
                    MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
                    startActivity(intent);
                } else {

                    // ApiService is created on first need and kept for later clicks; the buy path
                    // does the same.
                    if (apiService == null) {
                        apiService = new ApiService();
                    }
                    // 异步调用收藏
                    Thread addFavoriteThread = new Thread(
                            new AddFavoriteRunnable(this));
                    // AddFavoriteRunnable gets this activity and runs on a new thread each tap, so
                    // the favourite request stays off the main thread.
                    addFavoriteThread.start();
                }
                break;
            case R.id.details_activity_shopping_info_chat:

                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "当前网络不可用",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                intent = new Intent(this,
                        ShoppingVipPcustomerServiceActivity.class);
                // The product id goes along with a fixed MessageType of "4".
                intent.putExtra("mCommodityID", commodityId);
                intent.putExtra("MessageType", "4");
                MobclickAgent.onEvent(getApplicationContext(), "ChatViewController");
                startActivity(intent);

                break;
            case R.id.details_activity_shopping_info_share:
                // 分享商品
                if (product == null) {
                    // Reached while setProduct has not supplied a product yet; nothing is shared.
                    Toast.makeText(getApplicationContext(), "该商品暂时无法分享",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                Log.d("ShopPingDetailsActivity", product.getSharedUrl());

                OnekeyShare oks = new OnekeyShare();

                oks.disableSSOWhenAuthorize();
                oks.setTitle(product.getTitle());
                oks.setTitleUrl(product.getSharedUrl());
                oks.setText(product.getDescTitle());
                List<String> images = product.getImage();
                // The first product image becomes the share picture; with no images a fixed
                // fallback image URL is used instead.
                if (images != null && images.size() > 0) {
                    oks.setImageUrl(images.get(0));
                } else {
                    oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
                }
                // url仅在微信（包括好友和朋友圈）中使用
                oks.setUrl(product.getSharedUrl());
                // comment是我对这条分享的评论，仅在人人网和QQ空间使用
                oks.setComment(product.getTitle());
                // site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite("海鸟窝");
                // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl(product.getSharedUrl());

                // 启动分享GUI
                oks.show(getApplicationContext());

                break;

            case R.id.details_activity_shopping_info_buy:

                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "当前网络不可用",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                sessionKey = AppPreferences.getString(this, "mSessionKey");
                // Both branches run the same checks in the same order; they differ only at the
                // end, where a session key hands the order to BuyCarRunnable and no key adds it to
                // the local cart table.
                if (sessionKey != null && !sessionKey.equals("")) {

                    // 以下验证为免越过步骤一
                    if (productType == 0 && leasesProps == null) {
                        Toast.makeText(getApplicationContext(), "请完善购买信息",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Lease products (productType 0) need lease properties and, when there is more
                    // than one spec, a chosen spec value. For example, productType 0 with skuCount
                    // 2 and skuValue null shows this toast. Any other product type skips both
                    // checks.
                    if (productType == 0 && skuCount > 1 && skuValue == null) {
                        Toast.makeText(getApplicationContext(), "请完善购买信息",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 某些快递:不需要地址信息
                    if (expressSupport == -1) {
                        // With no delivery method, any address left over from earlier is cleared;
                        // the check below then stops the purchase anyway.
                        expressValue = null;
                    }
                    if (apiService == null) {
                        apiService = new ApiService();
                    }
                    // 物流验证(属于强制项)
                    if (expressSupport == -1) {
                        Toast.makeText(getApplicationContext(), "请选择物方式与地址",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 货物验证
                    if (skuReady && inStock) {
                        // Reached only when the spec selection is ready and the item is in stock;
                        // if either is false the out-of-stock toast is shown instead.
                        Log.d("ShopPingDetailsActivity", "mCommodityID:"
                                + commodityId);
                        Log.d("ShopPingDetailsActivity", "mSkuName:" + skuName);
                        Log.d("ShopPingDetailsActivity", "Num:" + quantity);
                        Log.d("ShopPingDetailsActivity", "LeasesProps:"
                                + leasesProps);
                        Log.d("ShopPingDetailsActivity", "ExpressSupport:"
                                + expressSupport);
                        Log.d("ShopPingDetailsActivity", "ExpressSupportValue:"
                                + expressValue);
                        Log.d("ShopPingDetailsActivity", "Ties:" + ties);
                        // BuyCarRunnable gets this activity and runs on its own thread, leaving
                        // the main thread free.
                        Thread getBuyThread = new Thread(
                                new BuyCarRunnable(this));
                        getBuyThread.start();
                    } else {
                        Toast.makeText(getApplicationContext(), "抱歉,该商品当前没有货",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // 以下验证为免越过步骤一
                    if (productType == 0 && leasesProps == null) {
                        Toast.makeText(getApplicationContext(), "请完善购买信息",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (productType == 0 && skuCount > 1 && skuValue == null) {
                        Toast.makeText(getApplicationContext(), "请完善购买信息",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // 某些快递:不需要地址信息
                    if (expressSupport == -1) {
                        expressValue = null;
                    }
                    if (apiService == null) {
                        apiService = new ApiService();
                    }

                    // 物流验证(属于强制项)
                    if (expressSupport == -1) {
                        Toast.makeText(getApplicationContext(), "请选择物方式与地址",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 货物验证
                    if (!(skuReady && inStock)) {
                        Toast.makeText(getApplicationContext(), "抱歉,该商品当前没有货",
                                Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Logged-out path: the selection is stored in the local DBBuyCarInfo table,
                    // which is created on first use.
                    DbUtils dbUtils = DbHelper.createDbUtils(getApplicationContext());

                    try {
                        dbUtils.createTableIfNotExist(DBBuyCarInfo.class);
                        List<DBBuyCarInfo> mList = dbUtils.findAll(DBBuyCarInfo.class);

                        // All cart rows must share one delivery address, and only the first stored
                        // row is compared. A stored "A" against a current "B" refuses the add; a
                        // null on either side lets it through.
                        if (mList != null && mList.size() > 0) {
                            String addExpressValue = mList.get(0)
                                    .getExpressSupportValue();
                            Log.d("ShopPingDetailsActivity", "物流:" + expressValue);
                            if (expressValue != null
                                    && !expressValue.equals(addExpressValue)
                                    && addExpressValue != null) {
                                Toast.makeText(getApplicationContext(),
                                        "添加失败:购物车内物流地址不一致", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            }
                        }

                        // A row matches only on both product id and spec name, so the same product
                        // with another spec becomes a separate row.
                        DBBuyCarInfo buyCarInfo = dbUtils
                                .findFirst(Selector.from(DBBuyCarInfo.class)
                                        .where("ProductID", "=", commodityId)
                                        .and("SkuName", "=", skuName));

                        if (buyCarInfo == null) {// 数据库没有
                            DBBuyCarInfo buyCarInfoAdd = new DBBuyCarInfo();
                            buyCarInfoAdd.setProductID(commodityId);
                            buyCarInfoAdd.setNum(quantity + "");
                            buyCarInfoAdd.setSkuName(skuName);
                            buyCarInfoAdd.setTies(ties);
                            buyCarInfoAdd.setLeasesProps(leasesProps);
                            buyCarInfoAdd
                                    .setExpressSupport(expressSupport + "");
                            buyCarInfoAdd
                                    .setExpressSupportValue(expressValue);
                            dbUtils.save(buyCarInfoAdd);
                        } else {// 数据库存在
                            // Counts are stored as strings: a stored "2" plus a quantity of 3 is
                            // parsed, summed and saved back as "5".
                            int totalNum = Integer.parseInt(buyCarInfo.getNum())
                                    + quantity;
                            buyCarInfo.setNum(totalNum + "");
                            dbUtils.update(buyCarInfo);
                        }
                        Toast.makeText(getApplicationContext(), "添加购物车成功",
                                Toast.LENGTH_SHORT).show();
                        // The add-to-cart event is recorded only after the save or update has
                        // returned without an exception.
                        StatisticsRecorder.recordEvent(this, "PRODUCT_ADDBUYCAR_EVENT", commodityId);
                    } catch (DbException e) {
                        // Any database error from table creation, lookup, save or update ends here
                        // with the failure toast.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "添加购物车失败",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance points to the most recently created details screen; onCreate assigns it and
        // onDestroy clears it.
        instance = this;
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shopping_details);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, "ShopPingDetailsActivity");

        commodityId = getIntent().getStringExtra("CommodityID");
        // Stays null unless the opening intent carries this extra; it is read only by the cart
        // click.
        fromSource = getIntent().getStringExtra("pic_onclisk");

        viewPager = (VerticalViewPager) findViewById(R.id.details_activity_pager);
        titleText = (TextView) findViewById(R.id.details_activity_title);
        backButton = (ImageView) findViewById(R.id.details_activity_left_back);
        cartButton = (ImageView) findViewById(R.id.details_activity_shopping_info);
        buyButton = (TextView) findViewById(R.id.details_activity_shopping_info_buy);
        favButton = (LinearLayout) findViewById(R.id.details_activity_shopping_info_collect);
        chatButton = (LinearLayout) findViewById(R.id.details_activity_shopping_info_chat);
        shareButton = (LinearLayout) findViewById(R.id.details_activity_shopping_info_share);
        tabIndicator = (LinearLayout) findViewById(R.id.details_activity_indicator);

        backButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // The adapter and the page transformer both get this activity, and the activity is the
        // page-change listener, so selecting a page updates the title here.
        viewPager.setAdapter(new DetailsPagerAdapter2(this,
                getSupportFragmentManager()));
        viewPager.setPageMarginDrawable(new ColorDrawable(getResources()
                .getColor(android.R.color.holo_red_dark)));
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new DetailsPageTransformer(this));
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        // Clears the static reference only if it still points here, so a details screen created
        // later keeps its own reference when this one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag booleanFlag) {
        setMaskVisible(booleanFlag.getEnabled());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave the title unchanged.
        if (position == 0) {
            titleText.setText(tabTitles[0]);
        } else if (position == 1) {
            titleText.setText(tabTitles[1]);
            // Runs once per setTabEnabled(true): the fragment is switched to tab 1, the flag is
            // cleared, and the indicator ends up visible.
            if (needsTabSwitch) {
                detailTabFragment.setCurrentTab(1);
                needsTabSwitch = false;
                tabIndicator.setVisibility(View.GONE);
                tabIndicator.setVisibility(View.VISIBLE);
            }
        }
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
