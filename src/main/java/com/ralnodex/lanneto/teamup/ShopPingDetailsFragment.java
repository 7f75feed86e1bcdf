/*
 * Builds the first page of a product detail screen. onCreateView inflates a list with a header and
 * a footer, binds their views to fields and starts ProductLoadTask, plus a background
 * ProductRefreshRunnable when a session key is stored. The init methods then read product and fill
 * the banner, movement, tie, sale prop, lease and delivery sections, attaching click listeners
 * that open popups or pickers. Each of them dereferences product, so it must be set before they
 * run, and initDelivery also reads districtNames, shopList and abroadShopList. The remaining
 * helpers serve those popups: day wheels sized to a month, index lookups that fall back to 0,
 * text-size highlighting, buy button state and window dimming.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanneto.http.rq.AbroadDistrict;
import com.lanneto.http.rq.AbroadDistrictShop;
import com.lanneto.http.rq.District;
import com.lanneto.http.rq.Movement;
import com.lanneto.http.rq.Product;
import com.lanneto.http.rq.ProductRate;
import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.Prop;
import com.lanneto.http.rq.Shop;
import com.lanneto.http.rq.Sku;
import com.lanneto.http.rq.Tie;
import com.lanneto.http.rq.UISaleProp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品详情页第一页(ShopPingDetailsActivity 的 page 0): 图片轮播、价格、活动、规格(SKU)、租期、物流方式、搭配、评论和推荐商品。
 * The views are filled by ProductLoadTask; every later choice reruns ProductDetailsTask.
 */
public class ShopPingDetailsFragment extends Fragment {

    ShopPingDetailsActivity activity;
    LayoutInflater inflater;
    ApiService apiService;
    ApiService sharedHelper;
    DisplayImageOptions imageOptions;
    Dialog loadingDialog;
    Dialog dialog;
    PopupWindow popupWindow;
    ProductDetailsTask detailsTask;
    BannerAutoScroller bannerScroller;
    int loadCount;

    String productId; // 商品ID
    String userId; // 会话(浏览记录按会话记录)
    String shopToken; // 商品ID, 规格回调(ProductDetailsCallback)用
    Product product;

    // 列表数据
    List<ProductRate> rateList;
    List<ProductRate> productRates;
    Map<Integer, List<String>> ratePicMap = new HashMap<Integer, List<String>>();
    /**
     * propValueMap is not a second map. It refers to the same HashMap object as ratePicMap, so an
     * entry written through either name is seen through the other.
     */
    Map<Integer, List<String>> propValueMap = ratePicMap; // 评论ID -> 原图
    List<Product_min> productList;
    List<District> districts;
    List<String> districtNames = new ArrayList<String>();
    List<Shop> shopList;
    List<AbroadDistrict> abroadDistricts;
    List<AbroadDistrictShop> abroadShopList = new ArrayList<AbroadDistrictShop>();
    List<String> imageUrls = new ArrayList<String>();
    /**
     * bannerUrls refers to the same list object as imageUrls, so whatever fills imageUrls decides
     * whether initBanner starts the banner.
     */
    List<String> bannerUrls = imageUrls;
    List<Movement> movementList;
    List<Tie> tieList;
    Set<String> selectedTieSet = new HashSet<String>();
    List<UISaleProp> uiSalePropList;
    List<Sku> skuList;

    // 视图
    ListView listView;
    AdapterView rateListView;
    AdapterView recommendGridView;
    RateListAdapter rateAdapter;
    ProductItemAdapter productAdapter;
    ViewPager bannerPager;
    TextView titleView;
    TextView priceView;
    TextView noticeText;
    TextView saleAttrView;
    TextView leaseDateView;
    TextView dateTextView;
    TextView firstLeaseTermView;
    TextView secondLeaseTermView;
    TextView tieNameView;
    TextView firstMovementView;
    TextView movementTipView;
    TextView buyButton; // SKU弹窗的确定按钮
    ImageView tripToggleIcon;
    ViewGroup movementContainer;
    View movementSection;
    View infoLayout;
    View leaseLayout;
    View dividerView;
    View saleLayout;
    View saleDivider;
    View recommendLayout;
    View deliveryLayout;
    View deliveryLine;
    View propLayout;
    View startDateLayout;
    View endDateLayout;
    View tieLayout;
    TagFlowLayout firstPropFlow;
    TagFlowLayout secondPropFlow;
    TagFlowLayout thirdPropFlow;

    boolean purchasable = true;
    boolean scrollEnabled = true;
    boolean locationReady;

    // 规格(SKU)
    int quantity = 1;
    int inputQuantity;
    int firstPropIndex;
    int secondPropIndex;
    int thirdPropIndex;
    int saleIndex1;
    int saleIndex2;
    int saleIndex3;
    String extraText1;
    String extraText2;
    String extraText3;
    String selectedPropsText;
    String selectedSkuSummary;
    String selectedPropsSummary; // 租赁属性
    String selectedTieIds;

    // 物流
    int deliveryType;
    String deliveryLocation;
    String expressType;
    String selectedLocation;
    String pendingExpress;
    String pendingLocation;
    /**
     * Delivery option names in the order initDelivery adds them. Each name is also a key of
     * locationsByType, whose value lists the choices for that option.
     */
    ArrayList<String> expressTypes = new ArrayList<String>();
    Map<String, ArrayList<String>> locationsByType = new HashMap<String, ArrayList<String>>();
    /**
     * The location list currently offered. updateLocations refills it in place, so any holder of
     * this reference sees the new contents.
     */
    ArrayList<String> locations = new ArrayList<String>();
    List<String> filteredShops = new ArrayList<String>();
    List<String> filteredAbroadShops = new ArrayList<String>();

    // 租期: 1号(TimePickerPopup)与2号(DatePickerPopup)两个租赁属性
    int currentYear;
    int currentMonth;
    int currentDay;
    int firstPropId;
    String firstPropName;
    int secondPropId;
    String secondPropName;
    int firstStartYear, firstStartMonth, firstStartDay, firstEndYear, firstEndMonth, firstEndDay;
    int firstPickStartYear, firstPickStartMonth, firstPickStartDay, firstPickEndYear, firstPickEndMonth, firstPickEndDay;
    int firstSavedStartYear, firstSavedStartMonth, firstSavedStartDay, firstSavedEndYear, firstSavedEndMonth, firstSavedEndDay;
    int secondStartYear, secondStartMonth, secondStartDay, secondEndYear, secondEndMonth, secondEndDay;
    int secondPickStartYear, secondPickStartMonth, secondPickStartDay, secondPickEndYear, secondPickEndMonth, secondPickEndDay;
    int secondSavedStartYear, secondSavedStartMonth, secondSavedStartDay, secondSavedEndYear, secondSavedEndMonth, secondSavedEndDay;
    String firstStartDate, firstEndDate, secondStartDate, secondEndDate;
    String firstLeaseSummary, secondLeaseSummary;
    TimeWheelView startYearWheel1, startMonthWheel1, startDayWheel1, startYearWheel2, startMonthWheel2, startDayWheel2;
    TimeWheelView endYearWheel1, endMonthWheel1, endDayWheel1, endYearWheel2, endMonthWheel2, endDayWheel2;
    TimeWheelListener startYearListener = new DateWheelListener(this); // 1号开始日期
    TimeWheelListener startMonthListener = new ScrollTouchListener(this); // 1号结束日期
    TimeWheelListener endYearListener = new FirstDateWheelListener(this); // 2号开始日期
    TimeWheelListener endMonthListener = new SecondDateWheelListener(this); // 2号结束日期

    /**
     * Scales by the screen density and adds 0.5 before the int cast, which rounds positive results
     * half up. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5px.
     */
    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The host must be a ShopPingDetailsActivity, or this cast throws.
        activity = (ShopPingDetailsActivity) getActivity();
        productId = activity.getProductKey();
        // shopToken starts as a copy of the same product key string.
        shopToken = productId;
        // May be null or empty when no session is stored. The check before the browse-record
        // thread treats both as logged out.
        userId = AppPreferences.getString(activity, "mSessionKey");
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();

        View view = inflater.inflate(R.layout.z_shopping_details_fragment1, container, false);
        listView = (ListView) view.findViewById(R.id.details_fragment_listview);
        // Inflating with listView as the parent but without attaching gives header and footer the
        // ListView's layout params. addHeaderView and addFooterView attach them below.
        View header = inflater.inflate(R.layout.z_shopping_details_listheader1, listView, false);
        View footer = inflater.inflate(R.layout.z_shopping_details_listfooter, listView, false);
        bannerPager = (ViewPager) header.findViewById(R.id.details_fragment_banner_pager);
        titleView = (TextView) header.findViewById(R.id.details_fragment_title);
        priceView = (TextView) header.findViewById(R.id.details_fragment_price);
        noticeText = (TextView) header.findViewById(R.id.details_fragment_notice);
        infoLayout = header.findViewById(R.id.details_fragment_info_layout);
        movementSection = header.findViewById(R.id.details_fragment_movement_layout);
        movementContainer = (ViewGroup) header.findViewById(R.id.details_fragment_movement_container);
        movementTipView = (TextView) header.findViewById(R.id.details_fragment_movement_tip);
        tripToggleIcon = (ImageView) header.findViewById(R.id.details_fragment_trip_toggle);
        dividerView = header.findViewById(R.id.details_fragment_divider);
        saleLayout = header.findViewById(R.id.details_fragment_sale_layout);
        saleDivider = header.findViewById(R.id.details_fragment_sale_divider);
        propLayout = header.findViewById(R.id.details_fragment_prop_layout);
        saleAttrView = (TextView) header.findViewById(R.id.details_fragment_sale_attr);
        leaseLayout = header.findViewById(R.id.details_fragment_lease_layout);
        startDateLayout = header.findViewById(R.id.details_fragment_start_date_layout);
        firstLeaseTermView = (TextView) header.findViewById(R.id.details_fragment_first_lease_term);
        endDateLayout = header.findViewById(R.id.details_fragment_end_date_layout);
        secondLeaseTermView = (TextView) header.findViewById(R.id.details_fragment_second_lease_term);
        leaseDateView = (TextView) header.findViewById(R.id.details_fragment_lease_date);
        deliveryLayout = header.findViewById(R.id.details_fragment_delivery_layout);
        deliveryLine = header.findViewById(R.id.details_fragment_delivery_line);
        dateTextView = (TextView) header.findViewById(R.id.details_fragment_delivery_text);
        tieLayout = header.findViewById(R.id.details_fragment_tie_layout);
        tieNameView = (TextView) header.findViewById(R.id.details_fragment_tie_name);
        header.findViewById(R.id.details_fragment_rate_more).setOnClickListener(new ToggleTabClickListener(this));
        recommendLayout = footer.findViewById(R.id.details_fragment_recommend_layout);
        recommendGridView = (AdapterView) footer.findViewById(R.id.details_fragment_recommend_grid);
        listView.addHeaderView(header);
        listView.addFooterView(footer);
        // rateListView is the main ListView itself, not a separate view. Anything set through it
        // acts on the list that holds the header and footer.
        rateListView = listView;
        rateAdapter = new RateListAdapter(this);
        productAdapter = new ProductItemAdapter(this);

        // All the view fields are bound above before the task starts, because the task is the one
        // that fills them.
        new ProductLoadTask(this).execute(new Void[0]);
        // 登录后记录浏览
        if (userId != null && !"".equals(userId)) {
            // A new plain thread is started each time the view is created with a non-empty session
            // key.
            new Thread(new ProductRefreshRunnable(this)).start();
        }
        return view;
    }

    /** 顶部: 图片轮播、标题、价格 */
    void initBanner() {
        titleView.setText(product.getTitle());
        priceView.setText("价格:￥" + product.getPrice());
        // The auto-scroller exists only when there is at least one banner URL, which is why
        // onDestroyView checks it for null.
        if (bannerUrls.size() > 0) {
            bannerPager.setAdapter(new ImagePagerAdapter(this));
            bannerScroller = new BannerAutoScroller(this);
            bannerScroller.start();
        }
    }

    /** 活动: 第一条常显, 其余由 tripToggleIcon 展开 */
    void initMovements() {
        // A null movement list becomes an empty one, so the loop and the size checks below run
        // without a null check.
        movementList = product.getMovements() != null ? product.getMovements() : new ArrayList<Movement>();
        movementSection.setVisibility(movementList.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < movementList.size(); i++) {
            TextView item = (TextView) inflater.inflate(R.layout.z_shopping_details_listheader2_rongqi_textview, movementContainer, false);
            item.setText(movementList.get(i).getMovementName());
            // Only the first movement is visible at first. The rest stay GONE until the toggle
            // icon's listener changes them.
            item.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            movementContainer.addView(item);
        }
        if (movementList.size() > 0) {
            // getChildAt(0) is the first movement's view only while movementContainer has no
            // children before this method adds them.
            firstMovementView = (TextView) movementContainer.getChildAt(0);
            movementTipView.setText(movementList.get(0).getMovementTips());
        }
        tripToggleIcon.setOnClickListener(new BottomBarClickListener(this));
    }

    /** 搭配(附加服务) */
    void initTies() {
        tieList = product.getTies();
        // The section is hidden when ties are null or empty, but its click listener is still
        // attached below.
        tieLayout.setVisibility(tieList != null && tieList.size() > 0 ? View.VISIBLE : View.GONE);
        tieNameView.setText("可选择搭配属性");
        tieLayout.setOnClickListener(new PopupOpenClickListener(this));
    }

    /** 规格: 默认选中每个属性的第一个值 */
    void initSaleProps() {
        uiSalePropList = product.getUISaleProps() != null ? product.getUISaleProps() : new ArrayList<UISaleProp>();
        skuList = product.getSkus() != null ? product.getSkus() : new ArrayList<Sku>();
        selectedPropsText = "";
        for (int i = 0; i < uiSalePropList.size(); i++) {
            UISaleProp prop = uiSalePropList.get(i);
            // Each prop adds "propID:propName:firstValue:firstAlias", and props are joined by ";".
            // For example, props 3 and 5 give "3:Color:Red:R;5:Size:L:Large". Every prop needs at
            // least one value and one alias, or get(0) throws.
            selectedPropsText += (i > 0 ? ";" : "") + prop.getPropID() + ":" + prop.getPropName() + ":"
                    + prop.getPropValues().get(0) + ":" + prop.getAliasName().get(0);
        }
        // The summary starts equal to the default first-value selection and is passed to the
        // activity at once.
        selectedSkuSummary = selectedPropsText;
        activity.setSelectedSku(selectedPropsText);
        saleAttrView.setText(quantity + "件");
        propLayout.setOnClickListener(new SkuPopupClickListener(this));
    }

    /** 租期: 有租赁属性的为租赁商品, 上次选择(24小时内)从偏好读回 */
    void initLeaseDates() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. createDayAdapter expects this
        // 1-based month and subtracts 1 again.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Both start and end dates of both lease props default to today until the pickers change
        // them.
        firstStartYear = firstEndYear = secondStartYear = secondEndYear = currentYear;
        firstStartMonth = firstEndMonth = secondStartMonth = secondEndMonth = currentMonth;
        firstStartDay = firstEndDay = secondStartDay = secondEndDay = currentDay;
        firstSavedStartYear = AppPreferences.getInt(activity, "Start_Year1");
        firstSavedStartMonth = AppPreferences.getInt(activity, "Start_Month1");
        firstSavedStartDay = AppPreferences.getInt(activity, "Start_Day1");
        firstSavedEndYear = AppPreferences.getInt(activity, "End_Year1");
        firstSavedEndMonth = AppPreferences.getInt(activity, "End_Month1");
        firstSavedEndDay = AppPreferences.getInt(activity, "End_Day1");
        secondSavedStartYear = AppPreferences.getInt(activity, "Start_Year2");
        secondSavedStartMonth = AppPreferences.getInt(activity, "Start_Month2");
        secondSavedStartDay = AppPreferences.getInt(activity, "Start_Day2");
        secondSavedEndYear = AppPreferences.getInt(activity, "End_Year2");
        secondSavedEndMonth = AppPreferences.getInt(activity, "End_Month2");
        secondSavedEndDay = AppPreferences.getInt(activity, "End_Day2");

        List<Prop> props = product.getLeasesProps() != null ? product.getLeasesProps() : new ArrayList<Prop>();
        // The product type is 0 when there is at least one lease prop and 1 otherwise. The
        // activity also gets the lease prop count.
        activity.setProductType(props.size() > 0 ? 0 : 1);
        activity.setSkuCount(props.size());
        // The first lease row needs at least one prop and the second needs at least two. Props
        // after the second get no row.
        startDateLayout.setVisibility(props.size() > 0 ? View.VISIBLE : View.GONE);
        endDateLayout.setVisibility(props.size() > 1 ? View.VISIBLE : View.GONE);
        if (props.size() > 0) {
            firstPropId = props.get(0).getID();
            firstPropName = props.get(0).getPropName();
            startDateLayout.setOnClickListener(new FirstPropPopupClickListener(this));
        }
        if (props.size() > 1) {
            secondPropId = props.get(1).getID();
            secondPropName = props.get(1).getPropName();
            endDateLayout.setOnClickListener(new SecondPropPopupClickListener(this));
        }
    }

    /** 物流方式: ExpressSupports 按位 1 快递(省份), 2 国内自取(门店地址), 4 国外自取(海外门店) */
    void initDelivery() {
        // Each set bit adds one option, in the order 1, 2, 4. For example, supports 5 (1 | 4)
        // offers "快递" then "国外自取" and skips domestic pickup.
        int supports = product.getExpressSupports();
        if ((supports & 1) != 0) {
            expressTypes.add("快递");
            // A copy of districtNames, so later changes to districtNames do not reach this
            // option's list.
            locationsByType.put("快递", new ArrayList<String>(districtNames));
        }
        if ((supports & 2) != 0) {
            ArrayList<String> addresses = new ArrayList<String>();
            // shopList must be non-null whenever bit 2 is set, since its size is read without a
            // check.
            for (int i = 0; i < shopList.size(); i++) {
                addresses.add(shopList.get(i).getShopAddress());
            }
            expressTypes.add("国内自取");
            locationsByType.put("国内自取", addresses);
        }
        if ((supports & 4) != 0) {
            ArrayList<String> names = new ArrayList<String>();
            for (int i = 0; i < abroadShopList.size(); i++) {
                names.add(abroadShopList.get(i).getShopName());
            }
            expressTypes.add("国外自取");
            locationsByType.put("国外自取", names);
        }
        // The default is the first offered option and its first location. With no option offered,
        // expressType stays null and the row gets no click listener.
        if (expressTypes.size() > 0) {
            expressType = expressTypes.get(0);
            updateLocations(locationsByType.get(expressType));
            // selectedLocation stays null when the chosen option has no locations.
            selectedLocation = locations.size() > 0 ? locations.get(0) : null;
            deliveryLayout.setOnClickListener(new AddressPickerClickListener(this));
        }
        // 上次选择的物流(24小时内)作为选择器的起始项
        pendingLocation = AppPreferences.getString(activity, "arrWuLu");
        pendingExpress = AppPreferences.getString(activity, "strProvince");
    }

    /**
     * Clears and refills the list in place rather than replacing it. A null argument leaves
     * locations empty.
     */
    void updateLocations(ArrayList list) {
        locations.clear();
        if (list != null) {
            locations.addAll(list);
        }
    }

    int indexOfExpressType(String type) {
        // indexOf gives -1 for a missing name, and Math.max maps it to 0. For example, a saved
        // option that the product no longer offers selects the first option.
        return Math.max(0, expressTypes.indexOf(type));
    }

    int indexOfLocation(String location) {
        // Same fallback as indexOfExpressType: a location not in the current list selects index 0.
        return Math.max(0, locations.indexOf(location));
    }

    /** 选中项字号放大 */
    void updateTextSizes(String current, StringWheelAdapter adapter) {
        // Every item view must be a TextView. The one whose text equals current gets size 14 and
        // the rest get 10, in scaled pixels as setTextSize(float) uses.
        ArrayList<View> views = adapter.getItemViews();
        for (int i = 0; i < views.size(); i++) {
            TextView view = (TextView) views.get(i);
            view.setTextSize(current.equals(view.getText().toString()) ? 14 : 10);
        }
    }

    /**
     * Each of these four helpers rebuilds one day wheel for a 1-based month, so its range fits
     * that month's length.
     */
    void updateStartDayWheel1(int year, int month) {
        startDayWheel1.setViewAdapter(createDayAdapter(year, month));
    }

    void updateStartDayWheel2(int year, int month) {
        startDayWheel2.setViewAdapter(createDayAdapter(year, month));
    }

    void updateSecondStartDays(int year, int month) {
        endDayWheel1.setViewAdapter(createDayAdapter(year, month));
    }

    void updateSecondEndDays(int year, int month) {
        endDayWheel2.setViewAdapter(createDayAdapter(year, month));
    }

    /**
     * Sets day 1 before asking for the month's length. Keeping today's day, such as 31, would roll
     * a February date into March and give the wrong maximum.
     */
    private NumericWheelAdapter createDayAdapter(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), 1,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d");
        adapter.setLabel("日");
        return adapter;
    }

    /** SKU弹窗确定按钮 */
    void enableBuyButton() {
        // The orange background marks the enabled state, and disableBuyButton pairs it with a dark
        // background.
        buyButton.setEnabled(true);
        buyButton.setBackgroundColor(Color.parseColor("#FF6C00"));
    }

    void disableBuyButton() {
        buyButton.setEnabled(false);
        buyButton.setBackgroundColor(Color.parseColor("#130c0e"));
    }

    /** 弹窗打开时使背景变暗 */
    void setWindowAlpha(float alpha) {
        // Sets the alpha of the whole activity window. A value below 1 dims everything and stays
        // until this method is called again with 1.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroller is null when the banner had no URLs, so stop is called only when one was
        // started.
        if (bannerScroller != null) {
            bannerScroller.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so Umeng pairs the
        // two events.
        MobclickAgent.onPageEnd("ShopPingDetailsFragment1");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShopPingDetailsFragment1");
    }
}
