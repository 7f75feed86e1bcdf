/*
 * Shows the cart stored in the local database and lets the user delete products and change
 * quantities. onCreate injects the views, registers the connectivity receiver and the EventBus,
 * and calls initData. initData reads every DBBuyCarInfo row, joins its fields into parallel
 * delimited strings and starts a CartUpdateTask on this activity. removeProduct and updateQuantity
 * find a row by the product id and sku name of a subOrders entry, change the database, rebuild the
 * same strings from all remaining rows and start a new task. onPause cancels each of the five task
 * fields, and onDestroy undoes both registrations made in onCreate.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.BuyCar;
import com.lanneto.http.rq.BuyCarSubOrder;
import com.lanneto.http.rq.BuyCarTie;
import com.lanneto.http.rq.FavAddResponse;
import com.lanneto.http.rq.errBuyCarItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.entity.ShoppingCarXP;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Shopping cart screen: lists the products stored in the local cart database,
// deletes products, changes quantities and checks out.
public class ShoppingCarActivity extends Activity {

	/**
	 * Used as the page name for MobclickAgent start and end in onResume and onPause, and as the
	 * event name passed to StatisticsRecorder.
	 */
	private static final String LOG_TAG = "ShoppingCarActivity";

    /**
     * Created and registered for CONNECTIVITY_ACTION in registerNetReceiver, and unregistered in
     * onDestroy, so onCreate must have run before the activity is destroyed.
     */
    private NetReceiver netReceiver;

    /**
     * Read once in onCreate and not updated anywhere in this class.
     */
    private boolean networkAvailable;

    ArrayList<String> tabTitles;
    private ArrayList<Integer> tabIds;
    private ArrayList<Integer> fetchIds;
    /**
     * Filled by initData in a fixed order, so index 0, 1 and 2 are the three delivery labels.
     */
    private ArrayList<String> deliveryTypes = new ArrayList<String>();

	/**
	 * Built at field initialisation with this activity; it is notified after each delete or
	 * quantity change.
	 */
	ShoppingCarAdapter adapter = new ShoppingCarAdapter(this);

	private int pageNo;
    boolean isRefreshing;
    boolean isLoadingMore;
    boolean isEditing;
    boolean isSelectAll;
    boolean isFirstLoad;

	Dialog inputDialog;
    EditText numberInput;
    boolean isDialogShown;
    public boolean checkAll;
    protected int position;
    protected List<BuyCarTie> buyCarTies;
    /**
     * The index passed to removeProduct and updateQuantity is a position in this list; the product
     * id and sku name at that position identify the database row.
     */
    public List<BuyCarSubOrder> subOrders;
    public List<errBuyCarItem> errorItems;

    PullToRefreshListView listView;
    @ViewInject(R.id.ll_empty)
    private LinearLayout emptyView;
    @ViewInject(R.id.tv_shopping_car_top)
    TextView titleView;
    @ViewInject(R.id.iv_shopping_car_back)
    ImageView backImage;
    @ViewInject(R.id.ll_shopping_car_bottom)
    LinearLayout bottomBar;
    @ViewInject(R.id.tv_shopping_car_total_count)
    TextView totalPriceText;
    @ViewInject(R.id.tv_shopping_car_product)
    TextView goodsCountText;
    @ViewInject(R.id.bt_shopping_car_checkout)
    Button checkoutButton;
    @ViewInject(R.id.tv_shopping_car_deposit)
    TextView depositText;
    @ViewInject(R.id.tv_shopping_car_freight)
    TextView freightText;

	boolean isLoaded = false;
    boolean hasAlert = false;
	String sessionKey;
	DbUtils dbUtils;
    List<ShoppingCarXP> shoppingCarXPs;
    List<Integer> productIdList;
    List<Integer> indexList;
    public Dialog progressDialog;
    List<DBBuyCarInfo> cartItems;
    /**
     * The strings from productIds to ties are parallel: the nth entry of each comes from the nth
     * cart row. They are rebuilt from scratch after each database change.
     */
    String productIds ;
    String unusedText;
    String skuNames;
    String numbers;
    String leasesProps;
    String expressSupports;
    String expressSupportValues;
    String ties;
    /**
     * Both separators are one character long, which the trailing-separator strip in each rebuild
     * relies on.
     */
    private String fieldSeparator;
    private String itemSeparator;
    BuyCar buyCar;
    String cityName;

    FavAddResponse favAddResponse;
    private LayoutInflater inflater;
    String errorMessage;
    /**
     * updateQuantity stores this value as text by concatenation, so 3 is written to the row as
     * "3"; it must be set before that call.
     */
    Integer quantity;
    int selectedTab;
    int pendingCount;
    /**
     * Each task is kept in its own field so that onPause can cancel it.
     */
    CartUpdateTask cartRefreshTask;
    CartUpdateTask updateTask;
    CartUpdateTask syncTask;
    private CartUpdateTask loadTask;
    CartUpdateTask removeTask;
    private boolean isLoading;

    private Map<String, ArrayList<String>> skuNamesByProduct = new HashMap<String, ArrayList<String>>();
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;



    /**
     * Listens for connectivity broadcasts; the receiver is kept in a field so onDestroy can
     * unregister the same instance.
     */
    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    /**
     * to remove product from cart
     * @param index index of product
     */
    void removeProduct(int index) {
        // Product id and sku name together pick the row; a null sku name becomes "" so the where
        // clause has a string to compare.
        int mId=subOrders.get(index).getProductID();
        String mSku=subOrders.get(index).getSkuName();
        if(mSku==null)
        {
            mSku="";
        }
        try {
            // Deletes only rows matching both the product id, compared as text, and the sku name,
            // so other skus of the same product stay in the cart.
            dbUtils.delete(DBBuyCarInfo.class, WhereBuilder.b("ProductID", "=", String.valueOf(mId)).and("SkuName", "=", mSku));
            // Reloads the remaining rows and resets every string, so the rebuilt strings hold only
            // what is left after the delete.
            cartItems = dbUtils.findAll(DBBuyCarInfo.class);
            productIds = "";
            fieldSeparator = ",";
            skuNames = "";
            numbers = "";
            itemSeparator = "|";
            leasesProps = "";
            expressSupports = "";
            expressSupportValues = "";
            ties = "";
            // Each value is appended with a trailing separator, and the last character is cut off
            // after the loop: rows with ids 5 and 8 give "5,8," and then "5,8".
            if (cartItems!= null && cartItems.size() != 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    String mId_l = cartItems.get(i).getProductID();
                    String mSku_l = cartItems.get(i).getSkuName();
                    if(mSku_l==null)
                    {
                        mSku_l="";
                    }
                    String mNum_l = cartItems.get(i).getNum();
                    String mLP = cartItems.get(i).getLeasesProps();
                    String mES = cartItems.get(i).getExpressSupport();
                    String mESV = cartItems.get(i).getExpressSupportValue();
                    String mT = cartItems.get(i).getTies();
                    if(mT == null)
                    {
                        mT = "";
                    }
                    productIds = productIds + mId_l +fieldSeparator;
                    skuNames = skuNames + mSku_l +fieldSeparator;
                    numbers = numbers + mNum_l +fieldSeparator;
                    // Lease properties are joined with "|" rather than ",".
                    leasesProps = leasesProps + mLP +itemSeparator;
                    expressSupports = expressSupports + mES +fieldSeparator;
                    expressSupportValues = expressSupportValues + mESV +fieldSeparator;
                    ties = ties + mT +fieldSeparator;
                }
                // The strip is reached only when the loop appended at least one entry, so no
                // string is empty here.
                productIds = productIds.substring(0, productIds.length()-1);
                skuNames = skuNames.substring(0,skuNames.length()-1);
                numbers = numbers.substring(0,numbers.length()-1);
                leasesProps = leasesProps.substring(0,leasesProps.length()-1);
                expressSupports = expressSupports.substring(0,expressSupports.length()-1);
                expressSupportValues = expressSupportValues.substring(0,expressSupportValues.length()-1);
                ties = ties.substring(0,ties.length()-1);

                // A new task is started for the remaining cart each time a product is removed.
                cartRefreshTask = new CartUpdateTask(this);
                cartRefreshTask.execute();

                adapter.notifyDataSetChanged();
            }
            else {
                // Empty cart: subOrders is cleared and the freight, deposit, total, goods count
                // and checkout labels are reset to zero before the list is refreshed.
                subOrders.clear();
                freightText.setText("运费: 0.00");
                        depositText.setText("押金:0.00");
                        totalPriceText.setText("¥0.00");
                        goodsCountText.setText("商品: 0.00");
                        checkoutButton.setText("结算(0)");

                adapter.notifyDataSetChanged();
                bottomBar.setVisibility(View.VISIBLE);
            }

        } catch (DbException e) {
            // On a database failure the error is only printed; strings and UI keep their previous
            // state.
            e.printStackTrace();
        }
    }

    void showDeleteDialog(int status, int pid) {
        // Both buttons share one listener, which carries the status and product id given to this
        // method.
        DialogInterface.OnClickListener listener = new MarkItemForRemovalListener(ShoppingCarActivity.this, status, pid);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认删除?");
        dialog.setPositiveButton("确认", listener);
        dialog.setNegativeButton("取消", listener);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Initialize products in cart
     */
    private void initData(){
		backImage.setVisibility(View.GONE);
		titleView.setText("购物车");

        // Cleared first so that calling initData again does not add the three labels twice.
        if(deliveryTypes!=null)
        {
            deliveryTypes.clear();
        }
        deliveryTypes.add("国内自取");
        deliveryTypes.add("国外自取");
        deliveryTypes.add("快递");
        // The list is looked up by id because it has no @ViewInject annotation.
        listView = (PullToRefreshListView) findViewById(R.id.lv_xp);
        initViews();
        productIds = "";
        fieldSeparator = ",";
        skuNames = "";
        numbers = "";
        itemSeparator = "|";
        leasesProps = "";
        expressSupports = "";
        expressSupportValues = "";
        ties = "";
        // removeProduct and updateQuantity use this DbUtils, so initData has to run before either
        // is called.
        dbUtils = DbHelper.createDbUtils(this);
        try {
            cartItems = dbUtils.findAll(DBBuyCarInfo.class);
            // Same join as in removeProduct: parallel strings with one trailing separator stripped
            // after the loop.
            if (cartItems != null && cartItems.size() != 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    String mId = cartItems.get(i).getProductID();
                    String mSku = cartItems.get(i).getSkuName();
                    if (mSku == null) {
                        mSku = "";
                    }
                    String mNum = cartItems.get(i).getNum();
                    String mLP = cartItems.get(i).getLeasesProps();
                    String mES = cartItems.get(i).getExpressSupport();
                    String mESV = cartItems.get(i).getExpressSupportValue();
                    String mT = cartItems.get(i).getTies();
                    if (mT == null) {
                        mT = "";
                    }
                    productIds = productIds + mId + fieldSeparator;
                    skuNames = skuNames + mSku + fieldSeparator;
                    numbers = numbers + mNum + fieldSeparator;
                    leasesProps = leasesProps + mLP + itemSeparator;
                    expressSupports = expressSupports + mES + fieldSeparator;
                    expressSupportValues = expressSupportValues + mESV + fieldSeparator;
                    ties = ties + mT + fieldSeparator;
                }
                productIds = productIds.substring(0, productIds.length() - 1);
                skuNames = skuNames.substring(0, skuNames.length() - 1);
                numbers = numbers.substring(0, numbers.length() - 1);
                leasesProps = leasesProps.substring(0, leasesProps.length() - 1);
                expressSupports = expressSupports.substring(0, expressSupports.length() - 1);
                expressSupportValues = expressSupportValues.substring(0, expressSupportValues.length() - 1);
                ties = ties.substring(0, ties.length() - 1);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The load task starts even when the cart is empty or the read failed, in which case every
        // string is "".
        loadTask = new CartUpdateTask(this);
        loadTask.execute();
    }

    //update quantity in cart
    final void updateQuantity(int index) {
        int mId=subOrders.get(index).getProductID();
        String mSku=subOrders.get(index).getSkuName();
        if(mSku==null)
        {
            mSku="";
        }
        try {
            // Finds the single row for this product id and sku name, sets its count and writes it
            // back.
            DBBuyCarInfo dbBuyCarInfo = dbUtils.findFirst(
                    Selector.from(DBBuyCarInfo.class).where("ProductID", "=", String.valueOf(mId)).and("SkuName", "=", mSku));
            dbBuyCarInfo.setNum(quantity + "");
            dbUtils.update(dbBuyCarInfo);
            // A failure while reloading is caught here, so the update task and list refresh below
            // still run with the strings as they were.
            try {
                cartItems = dbUtils.findAll(DBBuyCarInfo.class);
                productIds = "";
                fieldSeparator = ",";
                skuNames = "";
                numbers = "";
                itemSeparator = "|";
                leasesProps = "";
                expressSupports = "";
                expressSupportValues = "";
                ties = "";
                if (cartItems!= null && cartItems.size() != 0) {
                    for (int i = 0; i < cartItems.size(); i++) {
                        String mId_l = cartItems.get(i).getProductID();
                        String mSku_l = cartItems.get(i).getSkuName();
                        if(mSku_l==null)
                        {
                            mSku_l="";
                        }
                        String mNum_l = cartItems.get(i).getNum();
                        String mLP = cartItems.get(i).getLeasesProps();
                        String mES = cartItems.get(i).getExpressSupport();
                        String mESV = cartItems.get(i).getExpressSupportValue();
                        String mT = cartItems.get(i).getTies();
                        if(mT == null)
                        {
                            mT = "";
                        }
                        productIds = productIds + mId_l +fieldSeparator;
                        skuNames = skuNames + mSku_l +fieldSeparator;
                        numbers = numbers + mNum_l +fieldSeparator;
                        leasesProps = leasesProps + mLP +itemSeparator;
                        expressSupports = expressSupports + mES +fieldSeparator;
                        expressSupportValues = expressSupportValues + mESV +fieldSeparator;
                        ties = ties + mT +fieldSeparator;
                    }
                    productIds = productIds.substring(0, productIds.length()-1);
                    skuNames = skuNames.substring(0,skuNames.length()-1);
                    numbers = numbers.substring(0,numbers.length()-1);
                    leasesProps = leasesProps.substring(0,leasesProps.length()-1);
                    expressSupports = expressSupports.substring(0,expressSupports.length()-1);
                    expressSupportValues = expressSupportValues.substring(0,expressSupportValues.length()-1);
                    ties = ties.substring(0,ties.length()-1);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            // The update task is started only after the database write and the rebuild of the
            // strings.
            updateTask = new CartUpdateTask(this);
            updateTask.execute();
            adapter.notifyDataSetChanged();
        } catch (DbException e) {
            // A failure in the lookup or update skips the rebuild, the task and the list refresh.
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Checkout is wired here; tabIds and fetchIds each end up holding 0 to 4.
        checkoutButton.setOnClickListener(new CheckoutClickListener(this));
        tabIds = new ArrayList<Integer>();
        fetchIds = new ArrayList<Integer>();
        for(int i=0; i<5; i++) {
            tabIds.add(i);
        }
        for (int i=0; i<5; i++)
            fetchIds.add(i);
    }

    public Dialog showInputDialog(final Context context, final int index) {
        isDialogShown = false;
        // The inflater is created only while inputDialog is still null, so later dialogs reuse the
        // one built from the first context.
        if (inputDialog == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.dialog_numberpad_decimal, null);
        numberInput = (EditText) view.findViewById(R.id.ed_editext_input);

        Button cancelButton = (Button) view.findViewById(R.id.bt_editext_cancel);
        Button okButton = (Button) view.findViewById(R.id.bt_editext_ok);

        // Each call builds and shows a new dialog and replaces the stored reference to the
        // previous one.
        inputDialog = new Dialog(context, R.style.baseDialog);
        inputDialog.setCancelable(true);
        inputDialog.setContentView(view);
        inputDialog.show();

        cancelButton.setOnClickListener(new DismissDialogListener(this));
        // The confirm listener is given the subOrders index, so the dialog's result can be applied
        // to that product.
        okButton.setOnClickListener(new QuantityConfirmListener(this, index));

        return inputDialog;
    }



	/**
	 * The flag is inverted: true hides the empty view and false shows it; a new click listener is
	 * set on each call.
	 */
	public void setEmptyViewVisible(boolean visibleView) {
		if(emptyView!=null){
			emptyView.setVisibility(visibleView ? View.GONE : View.VISIBLE);
			emptyView.setOnClickListener(new CartActionClickListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       // Pan mode keeps the layout size when the soft keyboard opens for the quantity input.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_shopping_car);
		// Injection must come before initData, which uses the injected views.
		ViewUtils.inject(this);
        registerNetReceiver();
        // Registration lets EventBus deliver BooleanFlag events to onEventMainThread.
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, LOG_TAG);

		displayOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
        networkAvailable = NetworkUtils.isNetworkAvailable(this);
        pageNo = 1;
        isRefreshing = false;
        isLoadingMore = false;
        isEditing = false;
        isSelectAll = false;
        checkAll = true;
        isLoading=false;
        isFirstLoad=true;
		// The session key is read from preferences under "mSessionKey" before the first load.
		sessionKey = AppPreferences.getString(this,"mSessionKey");
       // Runs last because it needs the injected views, the flags set above and the preferences.
       initData();
	}

    @Override
    protected void onDestroy()
    {
        // Undoes the receiver and EventBus registrations made in onCreate before the base class
        // tears down.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus runs this on the main thread, so it may change views directly; an enabled flag
     * hides the empty view.
     */
    public void onEventMainThread(BooleanFlag booleanFlag) {
        setEmptyViewVisible(booleanFlag.getEnabled());
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LOG_TAG);
        MobclickAgent.onPause(this);
        // Each running task is cancelled with interruption allowed; onResume does not restart
        // them.
        if(syncTask!=null)
            syncTask.cancel(true);
        if(cartRefreshTask!=null)
            cartRefreshTask.cancel(true);
        if(removeTask != null)
            removeTask.cancel(true);
        if(updateTask!=null)
            updateTask.cancel(true);
        if(loadTask!=null)
            loadTask.cancel(true);
    }

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(LOG_TAG);
		MobclickAgent.onResume(this);
		// Read again on resume so a key changed while the screen was paused is used.
		sessionKey = AppPreferences.getString(this,"mSessionKey");
	}

	/**
	 * Closes this screen; the View argument is not used.
	 */
	public void pre(View view) {
		this.finish();
	}

}
