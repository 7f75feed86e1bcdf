/*
 * Loads everything the product detail screen needs on a background thread, then fills the owning
 * fragment's views. loadProduct fetches the product, its rates, recommended products, districts,
 * shops and abroad districts in a chain that stops at the first null result, and writes each
 * result into fields of the fragment. showProduct checks that all of those fields are set before
 * it initialises the screen and starts a ProductDetailsTask. onPreExecute shows a loading dialog
 * only on the first run, and showProduct dismisses it on both of its outcomes.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.AbroadDistrict;
import com.lanneto.http.rq.AbroadDistrictShop;
import com.lanneto.http.rq.District;
import com.lanneto.http.rq.Product;
import com.lanneto.http.rq.ProductRate;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

class ProductLoadTask extends AsyncTask
{
    final ShopPingDetailsFragment owner;
    /**
     * Thumbnail URLs returned by the latest cutImage call; the value is kept from one rate to the
     * next in the loop below.
     */
    private List<String> rateImageUrls;
    /**
     * Thumbnail size in pixels, 100 by 70 dp, sent to cutImage as width "x" height.
     */
    int thumbWidth;
    int thumbHeight;

    ProductLoadTask(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
        // Converted from dp on the constructing thread, using the fragment's activity.
        thumbWidth = ShopPingDetailsFragment.dp2px(shopPingDetailsFragment.getActivity(), 100F);
        thumbHeight = ShopPingDetailsFragment.dp2px(shopPingDetailsFragment.getActivity(), 70F);
    }

    /**
     * Returns the product when every request succeeds, otherwise null; fields set before the
     * failing step stay on the fragment.
     */
    protected Product loadProduct(Void... params)
    {
        Product result = null;
        // Created lazily and kept on the fragment, where ProductRefreshRunnable uses the same
        // instance.
        if (owner.apiService == null)
        {
            owner.apiService = new ApiService();
        }
        owner.product = owner.apiService.getProduct(owner.getActivity(), owner.productId);
        if (owner.product == null)
        {
            result = owner.product;
        } else
        {
            // rateList and productRates refer to the same list, so the removals and additions
            // below show through both.
            owner.rateList = owner.productRates = owner.apiService.listProductRatesByValue(owner.getActivity(), owner.productId, null, "1", "4", "0");
            owner.productList = owner.apiService.searchProducts(owner.getActivity(), null, null, null, null, null, null, "1", "3", null);
            if (owner.productList != null)
            {
                owner.districts = owner.apiService.listDistricts(owner.getActivity(), "1", null);
                if (owner.districts != null)
                {
                    // Each district name is appended to districtNames without clearing it first,
                    // so a second run adds the names again.
                    for (int i = 0; i < owner.districts.size(); i++)
                    {
                        owner.districtNames.add(owner.districts.get(i).getName());
                    }
                    owner.shopList = owner.apiService.listShops(owner.getActivity(), null, "1", "100");
                    if (owner.shopList != null)
                    {
                        owner.abroadDistricts = owner.apiService.listAbroadDistricts(owner.getActivity(), null);
                        if (owner.abroadDistricts != null)
                        {
                            for (int i = 0; i < owner.abroadDistricts.size(); i++)
                            {
                                List<AbroadDistrictShop> shops = owner.abroadDistricts.get(i).getAbroadDistrictShops();
                                // The shops of every abroad district are appended in order,
                                // flattening them into abroadShopList; getAbroadDistrictShops()
                                // must not be null for any district.
                                owner.abroadShopList.addAll(owner.abroadShopList.size(), shops);
                            }
                            // The product is handed to the activity only once every lookup above
                            // has returned non-null.
                            owner.activity.setProduct(owner.product);
                            if (owner.productRates != null && owner.productRates.size() > 0)
                            {
                                // Drop rates that have no registered user
                                List<ProductRate> anonymousRates = new ArrayList<>();
                                // Rates are collected first and removed in a second loop, so the
                                // indexed scan never runs over a list that is shrinking.
                                for (int i = 0; i < owner.productRates.size(); i++)
                                {
                                    User user = owner.productRates.get(i).getUser();
                                    if (user == null)
                                    {
                                        anonymousRates.add(owner.productRates.get(i));
                                    } else if (user.getID() == 0)
                                    {
                                        anonymousRates.add(owner.productRates.get(i));
                                    }
                                }
                                for (int i = 0; i < anonymousRates.size(); i++)
                                {
                                    owner.productRates.remove(anonymousRates.get(i));
                                }
                                // For each remaining rate that has pictures, the original URLs are
                                // kept in ratePicMap under the rate ID and then replaced in place
                                // with thumbnail URLs.
                                for (int i = 0; i < owner.productRates.size(); i++)
                                {
                                    String[] ratePics = owner.productRates.get(i).getRatePics();
                                    int rateId = owner.productRates.get(i).getID();
                                    if (ratePics != null && ratePics.length > 0)
                                    {
                                        List<String> pics = new ArrayList<>();
                                        String joined = "";
                                        for (int j = 0; j < ratePics.length; j++)
                                        {
                                            pics.add(ratePics[j]);
                                            joined = (new StringBuilder(String.valueOf(joined))).append(ratePics[j]).append(",").toString();
                                        }
                                        owner.ratePicMap.put(rateId, pics);
                                        // Drops the trailing comma: pictures a and b join to
                                        // "a,b," and become "a,b".
                                        String urls = joined.substring(0, joined.length() - 1);
                                        rateImageUrls = owner.apiService.cutImage(owner.getActivity(), urls, (new StringBuilder(String.valueOf(thumbWidth))).append("x").append(thumbHeight).toString());
                                    }
                                    // Pictures are swapped only when the thumbnail count equals
                                    // the picture count; otherwise the original URLs stay.
                                    if (ratePics != null && rateImageUrls != null && ratePics.length == rateImageUrls.size())
                                    {
                                        for (int j = 0; j < ratePics.length; j++)
                                        {
                                            owner.productRates.get(i).getRatePics()[j] = rateImageUrls.get(j);
                                        }
                                    }
                                }
                            } else
                            {
                                // With no rates, a single placeholder rate with rating -1, an
                                // empty time, one empty picture and fixed text is added, so the
                                // rate list is never empty.
                                String as[] = new String[1];
                                as[0] = "";
                                ProductRate rate = new ProductRate();
                                rate.setRateTime("");
                                rate.setProductRate(-1);
                                rate.setRateContext("\u6682\u65E0\u8BC4\u8BBA");
                                rate.setRatePics(as);
                                // A null rate list is replaced by a fresh list that rateList and
                                // productRates share.
                                if (owner.productRates == null)
                                {
                                    owner.rateList = owner.productRates = new ArrayList<>();
                                }
                                owner.productRates.add(rate);
                            }
                            List<String> images = owner.product.getImage();
                            // Product images are appended to imageUrls, again without clearing it
                            // first.
                            owner.imageUrls.addAll(owner.imageUrls.size(), images);
                            return owner.product;
                        }
                    }
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread with the result of loadProduct; the parameter is not checked, only the
     * fragment fields are.
     */
    protected void showProduct(Product product)
    {
        // The views are filled only if every list from the background step is non-null. Otherwise
        // a toast is shown. loadingDialog is dismissed on both paths.
        if (owner.product != null && owner.productRates != null && owner.productList != null && owner.districts != null && owner.abroadDistricts != null && owner.shopList != null)
        {
            owner.initBanner();
            owner.initMovements();
            owner.initTies();
            owner.initSaleProps();
            owner.initLeaseDates();
            // Without a delivery template, delivery type 0
            // is stored on both the activity and the owner.
            if (owner.product.getDeliveryTemplate() != null)
            {
                owner.deliveryLayout.setVisibility(View.VISIBLE);
                owner.deliveryLine.setVisibility(View.VISIBLE);
                owner.initDelivery();
            } else
            {
                owner.deliveryLine.setVisibility(View.GONE);
                owner.deliveryLayout.setVisibility(View.GONE);
                owner.activity.setDeliveryType(0);
                owner.deliveryType = 0;
            }
            owner.rateListView.setAdapter(owner.rateAdapter);
            owner.infoLayout.setVisibility(View.VISIBLE);
            owner.leaseLayout.setVisibility(View.VISIBLE);
            owner.dividerView.setVisibility(View.VISIBLE);
            owner.saleLayout.setVisibility(View.VISIBLE);
            owner.saleDivider.setVisibility(View.VISIBLE);
            owner.recommendLayout.setVisibility(View.VISIBLE);
            // An approve status of 0 puts a fixed notice in noticeText and makes the prop, lease,
            // start date, end date and delivery rows unclickable; it then marks both the fragment
            // and the activity as not purchasable.
            if (owner.product.getApprove_status() == 0)
            {
                owner.noticeText.setText("\u6CE8   \u610F\uFF1A\u5F53\u524D\u5546\u54C1\u5DF2\u4E0B\u67B6...");
                owner.propLayout.setClickable(false);
                owner.leaseLayout.setClickable(false);
                owner.startDateLayout.setClickable(false);
                owner.endDateLayout.setClickable(false);
                owner.deliveryLayout.setClickable(false);
                owner.purchasable = false;
                owner.activity.disablePurchase();
            }
            owner.recommendGridView.setAdapter(owner.productAdapter);
            // Detail loading starts only after the main content has been shown, and the task is
            // kept on detailsTask.
            owner.detailsTask = new ProductDetailsTask(owner);
            owner.detailsTask.execute(new Void[0]);
            if (owner.loadingDialog != null)
            {
                owner.loadingDialog.dismiss();
            }
            super.onPostExecute(product);
            return;
        } else
        {
            if (owner.loadingDialog != null)
            {
                owner.loadingDialog.dismiss();
            }
            Toast.makeText(owner.getActivity(), "\u670D\u52A1\u5668\u8FDE\u63A5\u5931\u8D25", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // Delegates to loadProduct, which does not use params.
        return loadProduct((Void[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        // Hands the background result to showProduct on the UI thread.
        showProduct((Product)obj);
    }

    @Override
    protected void onPreExecute()
    {
        // loadCount makes the loading dialog appear only on the first load; later runs show none.
        if (owner.loadCount == 0)
        {
            owner.loadingDialog = LoadingDialogUtils.showLoadingDialog(owner.getActivity());
            owner.loadCount = 1 + owner.loadCount;
        }
        super.onPreExecute();
    }
}
