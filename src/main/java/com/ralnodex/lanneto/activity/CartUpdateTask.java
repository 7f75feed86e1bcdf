/*
 * Runs the cart's server calls for whichever pending-action flags are set on ShoppingCarActivity,
 * then redraws the cart and reports the outcomes. All inputs, flags and most results live in the
 * activity's fields, which the dialog listeners set before they call execute. On a background
 * thread, loadCart either builds a cart from the locally stored products when there is no session
 * key, or applies each flagged edit and then refetches the sub-orders. It then publishes one
 * progress update, so refreshCartViews runs on the UI thread before applyResult. This order
 * matters because refreshCartViews reads hasAlert, isRefreshing, isEditing and isLoaded to pick
 * its toasts, and applyResult later clears those flags.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.BuyCarItemQuantityChangeResponse;
import com.lanneto.http.rq.BuyCarItemRemoveResponse;
import com.lanneto.http.rq.BuyCarListGetResponse;
import com.lanneto.http.rq.BuyCarTieQuantityChangeResponse;
import com.lanneto.http.rq.BuyCarTieRemoveResponse;
import com.lanneto.http.rq.BuyCarUpdateResponse;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.entity.ShoppingCarXP;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * One instance serves one pass. Every listener creates a new task because an AsyncTask can be
 * executed only once.
 */
class CartUpdateTask extends AsyncTask<Void, List<Ask>, Boolean> {
    final ShoppingCarActivity activity;
    /**
     * These responses are written in the background pass and read later on the UI thread. Where a
     * loop calls the same endpoint several times, only the last response is kept.
     */
    private BuyCarUpdateResponse updateResponse;
    private BuyCarItemRemoveResponse itemRemoveResponse;
    private BuyCarItemQuantityChangeResponse itemQuantityResponse;
    private BuyCarTieQuantityChangeResponse tieQuantityResponse;
    private BuyCarTieRemoveResponse tieRemoveResponse;
    private BuyCarListGetResponse listResponse;

    CartUpdateTask(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Each block below runs only when its flag is set, so several edits can go out in one pass.
     * Everything except the local-cart branch ends with a fresh sub-order fetch.
     */
    protected Boolean loadCart(Void... params) {
        ApiService api = new ApiService();
        // A null or empty session key means there is no login, so nothing is changed on the
        // server.
        if (activity.sessionKey == null || activity.sessionKey.isEmpty()) {
            // Not logged in: build the cart from the locally stored products
            if (activity.cartItems != null && activity.cartItems.size() != 0) {
                // The parallel product lists are sent as they are, and the server prices them into
                // a cart. Sub-orders and error items are copied straight away because no later
                // fetch happens on this branch.
                listResponse = api.getBuyCarForProducts(activity, activity.productIds, activity.skuNames,
                        activity.numbers, activity.leasesProps, activity.expressSupports,
                        activity.expressSupportValues, activity.ties);
                if (listResponse != null) {
                    activity.buyCar = listResponse.getBuyCarDatas();
                    if (activity.buyCar != null) {
                        activity.subOrders = activity.buyCar.getSubOrders();
                        activity.errorItems = activity.buyCar.getErrBuyCarItems();
                    }
                }
            }
        } else {
            // Quantity change for one item. QuantityConfirmListener stores that item's key in
            // errorMessage and the new count in quantity.
            if (activity.isEditing) {
                itemQuantityResponse = api.updateBuyCarItemQuantity(activity, activity.sessionKey,
                        activity.errorMessage, String.valueOf(activity.quantity));
            }

            // Removes every error item by key, and the responses are discarded. errorItems must be
            // non-null here, otherwise size() throws.
            if (activity.isLoadingMore) {
                String removeId;
                for (int i = 0; i < activity.errorItems.size(); i++) {
                    removeId = activity.errorItems.get(i).getKey();
                    api.removeBuyCarItem(activity, activity.sessionKey, removeId);
                }
            }

            // Removal of one item whose key QuantityConfirmListener stored in cityName after a
            // second zero-quantity confirmation.
            if (activity.isRefreshing) {
                itemRemoveResponse = api.removeBuyCarItem(activity, activity.sessionKey, activity.cityName);
            }

            // Uploads the locally stored cart once, on the first load with local items.
            // applyResult deletes the local rows only if this succeeds.
            if (activity.cartItems != null && activity.cartItems.size() != 0
                    && activity.isFirstLoad) {
                updateResponse = api.updateBuyCar(activity, activity.sessionKey, activity.productIds,
                        activity.skuNames, activity.numbers, activity.leasesProps,
                        activity.expressSupports, activity.expressSupportValues, activity.ties);
            }

            // Sends each tie's quantity separately. The same field is overwritten each time, so
            // the toast reflects only the last tie's result.
            if (activity.isLoaded && activity.shoppingCarXPs != null
                    && activity.shoppingCarXPs.size() != 0) {
                int tieId;
                String tieNumber;
                for (int i = 0; i < activity.shoppingCarXPs.size(); i++) {
                    ShoppingCarXP shoppingCarXP = activity.shoppingCarXPs.get(i);
                    tieId = shoppingCarXP.getTie_ID();
                    tieNumber = String.valueOf(shoppingCarXP.getTie_Num());
                    String tieIdStr = String.valueOf(tieId);
                    tieQuantityResponse = api.updateBuyCarTieQuantity(activity, activity.sessionKey,
                            activity.unusedText, tieIdStr, tieNumber);
                }
            }

            // Removes every tie id that MarkItemForRemovalListener recorded in tabTitles. As with
            // the quantity loop, only the last response is kept for the toast.
            if (activity.hasAlert && activity.tabTitles != null) {
                for (int i = 0; i < activity.tabTitles.size(); i++) {
                    String tieIdStr = activity.tabTitles.get(i);
                    tieRemoveResponse = api.removeBuyCarTie(activity, activity.sessionKey,
                            activity.unusedText, tieIdStr);
                }
            }

            // Adds the product at the activity's position to favourites. The response is stored on
            // the activity so that applyResult can report it.
            if (activity.isSelectAll) {
                activity.favAddResponse = api.addFavByProduct(activity, activity.sessionKey,
                        String.valueOf(activity.position));
            }

            // The sub-orders are refetched after the edits so the redraw shows the server's state
            // after them.
            listResponse = api.getBuyCarSubOrders(activity, activity.sessionKey);
        }

        // An empty array is passed only to trigger onProgressUpdate, which redraws the views on
        // the UI thread.
        publishProgress(new List[0]);

        // Always true, and nothing reads the value.
        return true;
    }

    /**
     * Runs on the UI thread after refreshCartViews. It closes the loading dialog, reports the
     * results of the upload and the favourite, and resets every action flag so the next pass
     * starts clean.
     */
    protected void applyResult(Boolean result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        if (activity.isFirstLoad) {
            if (updateResponse != null) {
                // If the upload response is null (the call gave nothing back), neither branch runs
                // and the local rows stay.
                if (updateResponse.getUpdateStatus()) {
                    try {
                        // Local cart rows are deleted only when the upload succeeded.
                        activity.dbUtils.deleteAll(DBBuyCarInfo.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(activity, "服务器开了点小差，本地购物车数据没有更新成功哦，请反馈我们哦");
                }
            }
            // The flag is cleared even after a failed upload, so this task does not retry the
            // upload on later passes.
            activity.isFirstLoad = false;
        }

        if (activity.isLoaded) {
            activity.isLoaded = false;
        }

        if (activity.hasAlert) {
            activity.hasAlert = false;
        }

        if (activity.isEditing) {
            activity.isEditing = false;
        }

        // A fetched response with no cart data means the server returned an error code. Only the
        // known codes produce a toast.
        if (listResponse != null && activity.buyCar == null) {
            String errorCode = listResponse.getErrCode();
            if ("buycar_no_items".equals(errorCode)) {
                ToastUtil.show(activity, "购物车是空的哦，快去为伦家选几件宝贝吧");
            } else if ("Missing_ProductIDs".equals(errorCode) || "Missing_Nums".equals(errorCode)
                    || "Missing_ExpressSupports".equals(errorCode)) {
                ToastUtil.show(activity, "参数丢失");
            }
        }

        // The favourite result is checked while isSelectAll is still set, before the reset just
        // below.
        if (activity.isSelectAll && activity.favAddResponse != null) {
            if (activity.favAddResponse.getFavAddStatus()) {
                ToastUtil.show(activity, "恭喜你，宝贝收藏成功");
            } else if ("fav_exists".equals(activity.favAddResponse.getErrCode())) {
                ToastUtil.show(activity, "宝贝已经在你的收藏夹啦");
            }
        }

        if (activity.isSelectAll) {
            activity.isSelectAll = false;
        }

        if (activity.isRefreshing) {
            activity.isRefreshing = false;
        }

        if (activity.isLoadingMore) {
            activity.isLoadingMore = false;
        }

        super.onPostExecute(result);
    }

    /**
     * Copies the fetched cart into the activity and updates the list, the bottom bar, the four
     * totals and the checkout count. It then shows the result toasts for the flags that are still
     * set.
     */
    protected void refreshCartViews(List<Ask>... results) {
        if (listResponse != null) {
            activity.buyCar = listResponse.getBuyCarDatas();
            if (activity.buyCar != null) {
                activity.subOrders = activity.buyCar.getSubOrders();
                activity.errorItems = activity.buyCar.getErrBuyCarItems();
                // With neither list present, the list view is hidden and the adapter is left
                // untouched.
                if (activity.subOrders == null && activity.errorItems == null) {
                    activity.listView.setVisibility(View.GONE);
                } else {
                    // checkAll asks for the adapter to be attached once. On later passes the
                    // adapter is only notified.
                    if (activity.checkAll) {
                        activity.listView.setAdapter(activity.adapter);
                        activity.checkAll = false;
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }

                    // This runs when both lists exist but are empty, or one is null and the other
                    // is empty. The bottom bar is then shown, just as in the no-data branches
                    // below.
                    if ((activity.subOrders == null || activity.subOrders.size() == 0)
                            && (activity.errorItems == null || activity.errorItems.size() == 0)) {
                        activity.adapter.notifyDataSetChanged();
                        activity.bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        activity.bottomBar.setVisibility(View.GONE);
                    }
                }

                // Every total goes through PriceFormatter, and the fallback branches below write
                // the same labels as fixed 0.00 strings.
                String freightAmount = PriceFormatter.formatPrice(activity.buyCar.getExpress_fee());
                activity.freightText.setText("运费:" + freightAmount);

                String depositAmount = PriceFormatter.formatPrice(activity.buyCar.getForegiftTotals_fee());
                activity.depositText.setText("押金:" + depositAmount);

                String totalAmount = PriceFormatter.formatPrice(activity.buyCar.getPaymentTotals_fee());
                activity.totalPriceText.setText("¥" + totalAmount);

                String goodsAmount = PriceFormatter.formatPrice(activity.buyCar.getPriceTotals_fee());
                activity.goodsCountText.setText("商品:" + goodsAmount);

                // The checkout count is the number of sub-orders. For example, 3 sub-orders give
                // "结算(3)", and null gives "结算(0)".
                activity.checkoutButton.setText("结算(" + (activity.subOrders == null ? 0 : activity.subOrders.size()) + ")");
            } else {
                activity.freightText.setText("运费:0.00");
                activity.depositText.setText("押金:0.00");
                activity.totalPriceText.setText("¥0.00");
                activity.goodsCountText.setText("商品:0.00");
                activity.checkoutButton.setText("结算(0)");
                activity.listView.setVisibility(View.GONE);
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            activity.freightText.setText("运费:0.00");
            activity.depositText.setText("押金:0.00");
            activity.totalPriceText.setText("¥0.00");
            activity.goodsCountText.setText("商品:0.00");
            activity.checkoutButton.setText("结算(0)");
            activity.listView.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        }

        // These toasts depend on flags that applyResult clears only afterwards, which is why the
        // progress update has to come first.
        if (activity.hasAlert && tieRemoveResponse != null) {
            boolean removeStatus = tieRemoveResponse.getRemoveStatus();
            if (removeStatus) {
                ToastUtil.show(activity, "已移除搭配商品");
            } else {
                String errorMsg = tieRemoveResponse.getErrMsg();
                ToastUtil.showCentered(activity, errorMsg);
            }
        }

        if (activity.isRefreshing && itemRemoveResponse != null) {
            boolean removeItemStatus = itemRemoveResponse.getRemoveStatus();
            if (removeItemStatus) {
                activity.adapter.notifyDataSetChanged();
            } else {
                String errorMsg = itemRemoveResponse.getErrMsg();
                ToastUtil.showCentered(activity, errorMsg);
            }
        }

        if (activity.isEditing && itemQuantityResponse != null) {
            boolean changeStatus = itemQuantityResponse.getChangeStatus();
            if (!changeStatus) {
                String changeError = itemQuantityResponse.getErrMsg();
                ToastUtil.show(activity, changeError);
            }
        }

        // A null or empty error code counts as success for the last tie quantity update.
        if (activity.isLoaded && tieQuantityResponse != null) {
            String tieErrorCode = tieQuantityResponse.getErrCode();
            if (tieErrorCode != null && !tieErrorCode.isEmpty()) {
                String tieErrorMsg = tieQuantityResponse.getErrMsg();
                ToastUtil.showCentered(activity, tieErrorMsg);
            } else {
                ToastUtil.show(activity, "搭配商品数量已更改");
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadCart(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        applyResult(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the activity so that applyResult can dismiss it.
        activity.progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(List<Ask>... values) {
        refreshCartViews(values);
    }
}
