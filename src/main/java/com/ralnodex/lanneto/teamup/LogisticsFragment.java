/*
 * Shows one trade's shipments: a header with order number, paid total, first product picture and
 * item count, above a list of logistics rows with expandable express timelines. The data arrives
 * through the constructor or, after re-creation, from the arguments read in onCreate. onCreateView
 * injects the views, builds the header and calls bindData only when both values are present.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.ExpressDetails;
import com.lanneto.http.rq.Logistics;
import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LogisticsFragment extends Fragment
{

    /**
     * Built while expressDetails is still null; LogisticsAdapter replaces this field with a
     * per-row adapter during binding.
     */
    ExpressDetailsAdapter expressAdapter = new ExpressDetailsAdapter(this);
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    private boolean isTablet;
    @ViewInject(R.id.lv_logistics)
    ListView listView;
    LogisticsAdapter logisticsAdapter = new LogisticsAdapter(this);
    private String sessionKey;
    private Trade trade;

    /**
     * Read by ExpandClickListener when a row opens. It is created in bindData, so it stays null
     * whenever bindData is skipped.
     */
    TranslateAnimation slideInAnim;
    private TranslateAnimation slideOutAnim;
    ImageView productImage;
    TextView orderNoText;
    TextView priceText;
    TextView countText;

    List<Logistics> logistics;
    List<ExpressDetails> expressDetails;


    public LogisticsFragment(List<Logistics> mlogistics,Trade mtrade)
    {
        this.logistics=mlogistics;
        this.trade=mtrade;
        // Kept as arguments, so a fragment the system re-creates shows the same shipments.
        Bundle args = new Bundle();
        // The cast needs the passed list to implement Serializable, otherwise it throws
        // ClassCastException; a null list passes the cast.
        args.putSerializable("logistics", (java.io.Serializable) mlogistics);
        args.putSerializable("trade", mtrade);
        setArguments(args);
    }

    public LogisticsFragment()
    {
    }



    private void bindData()
    {

        // Slides the view from one own height above its place (-1.0 of self in Y) down to its
        // place over 500 ms. slideOutAnim is the same move in reverse.
        slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        slideInAnim.setDuration(500L);
        slideOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        slideOutAnim.setDuration(500L);

        //订单编号

        String orderNo=logistics.get(0).getTradeID();
        // The order number is taken from the first shipment, so logistics must not be empty. An
        // empty or null id leaves the text unset.
        if(orderNo!=null&&!orderNo.isEmpty()) {
            orderNoText.setText("订单编号：" + orderNo);
        }

        //付款金额
        Double totalPrice=trade.getPaymentTotals_fee();
        priceText.setText(totalPrice+"元");

         //图片
        Product_min product_min_info=trade.getSubOrders().get(0).getProductInfo();
        // Only the first sub-order's product supplies the picture, and its image array must hold
        // at least one URL.
        if(product_min_info!=null)
        {
            String[] urls = product_min_info.getImage();
        this.imageLoader.displayImage(urls[0], this.productImage, this.imageOptions);

        }

        //件数
        countText.setText(trade.getSubOrders().size()+"件商品");

        // The header was added in onCreateView before this call, since older ListView versions
        // require addHeaderView before setAdapter.
        listView.setAdapter(logisticsAdapter);

    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // Both constructors leave these fields equal to the arguments, so reading them here gives
        // the same state on first creation and after re-creation.
        this.logistics = (List<Logistics>) getArguments().getSerializable("logistics");
        this.trade = (Trade) getArguments().getSerializable("trade");

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle paramBundle)
    {
        View localView = layoutInflater.inflate(R.layout.fragment_logistics, viewGroup, false);

        // Injection fills listView, which the header inflation below needs as its layout parent.
        ViewUtils.inject(this, localView);

        LayoutInflater inflater2 = (LayoutInflater) this.getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
        View header = inflater2.inflate(R.layout.fragment_logistics_header, listView, false);

        productImage = (ImageView) header.findViewById(R.id.the_product_icon);
        countText= (TextView)header.findViewById(R.id.the_goods_number);
        orderNoText = (TextView)header.findViewById(R.id.the_order_number);
        priceText= (TextView)header.findViewById(R.id.the_goods_totalprice);


        this.listView.addHeaderView(header);



        this.isTablet = NetworkUtils.isTablet(this.getActivity());
        this.imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        this.imageLoader = LanneToApplication.getInstance().getImageLoader();
        this.sessionKey = AppPreferences.getString(this.getActivity(), "mSessionKey");
        if (logistics != null && trade != null) {
            bindData();
        }


        return localView;
    }

    public void onPause()
    {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so analytics can time the
        // visit.
        MobclickAgent.onPageEnd("ShoppingVIPPhysicalDistributionItemFragment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVIPPhysicalDistributionItemFragment");
    }


}
