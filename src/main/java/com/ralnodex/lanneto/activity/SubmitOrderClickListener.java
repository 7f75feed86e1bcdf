/*
 * Validates and submits the order when the submit button is tapped. It first copies form state
 * into activity fields: the total as pendingText, the note as invoiceContent, the destination text
 * as buyerMessage, and an invoiceTitle packed from the posted control values of each sub-order
 * template. It then checks, in order, the delivery address and its province against
 * express-limited items, that couponCode and remark are set, and, for cash on delivery, that
 * shippingType and invoiceTitle are non-empty. A failed check shows a toast; only when all checks
 * pass is a SubmitOrderTask stored in loadTask and executed.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class SubmitOrderClickListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    SubmitOrderClickListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // An offline tap shows a toast and changes no field.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                activity.pendingText = activity.paymentTotal + "";
                activity.invoiceContent = activity.noteInput.getText().toString();
                // shippingType is cleared on every submit that is not cash on delivery.
                if (!activity.isCashOnDelivery) {
                    activity.shippingType = "";
                }

                String dest = activity.destinationInput.getText().toString()
                        .trim();
                if (dest != null) {
                    activity.buyerMessage = dest;
                }

                // Reset first so that a repeated submit does not append to the previous title.
                activity.invoiceTitle = "";
                if (activity.templetsByIndex != null
                        && activity.templetsByIndex.size() != 0) {
                    // Each sub-order adds one segment ending in "{,}", which is empty for an order
                    // without a template, so segment positions follow sub-order indexes. A
                    // template adds "key{:}" and then "controlKey{=}value{&}" for each item marked
                    // isPostValue.
                    for (int i = 0; i < activity.subOrders.size(); i++) {
                        String invoiceTitle = "";
                        CallBackTemplet cbm = activity.subOrders.get(i)
                                .getCBTemplet();
                        if (cbm != null) {
                            String skuKey = activity.subOrders.get(i)
                                    .getKey();
                            invoiceTitle = skuKey + "{:}";
                            CallBackTemplet cbmTemplet = activity.templetsByIndex
                                    .get(i);
                            List<ControlPanel> panelList = cbmTemplet
                                    .getPanelList();
                            String invoiceTitleText = "";
                            for (int j = 0; j < panelList.size(); j++) {
                                List<ControlItem> controlItemList = panelList
                                        .get(j).getControlList();
                                for (int m = 0; m < controlItemList.size(); m++) {
                                    boolean isPostValue = controlItemList.get(m)
                                            .getIsPostValue();
                                    if (isPostValue) {
                                        String s = controlItemList.get(m)
                                                .getControlKey();
                                        String value = controlItemList.get(m)
                                                .getInputValue();
                                        s = s + "{=}" + value;
                                        invoiceTitleText = invoiceTitleText + s
                                                + "{&}";
                                    }
                                }
                            }
                            invoiceTitle = invoiceTitle + invoiceTitleText;
                        }
                        activity.invoiceTitle = activity.invoiceTitle
                                + invoiceTitle + "{,}";
                    }
                }

                // Strips only the final "{,}", so an item's trailing "{&}" stays. Key K1 with
                // posted a=1, followed by an order with no template, builds "K1{:}a{=}1{&}{,}{,}"
                // and keeps "K1{:}a{=}1{&}{,}". If the loop did not run, the title becomes null.
                if (!activity.invoiceTitle.isEmpty()
                        && activity.invoiceTitle.length() != 0) {
                    activity.invoiceTitle = activity.invoiceTitle
                            .substring(0, activity.invoiceTitle.length() - 3).trim();
                } else {
                    activity.invoiceTitle = null;
                }

                // 校验收货地址与快递支持的省份
                if (activity.hasAddressAddButton) {
                    if (ShoppingConfirmIndentaActivity.selectedAddress != null) {
                        String provinceName = ShoppingConfirmIndentaActivity.selectedAddress
                                .getReceiver_province();
                        if (provinceName != null && !provinceName.isEmpty()) {

                            boolean flag = true;
                            for (int i = 0; i < activity.subOrders.size(); i++) {
                                int expressSupport = activity.subOrders.get(i)
                                        .getExpressSupport();
                                String va = activity.subOrders.get(i)
                                        .getExpressSupportValueText();
                                // Every sub-order with expressSupport 1 must have value text equal
                                // to the province name; the first mismatch stops the submit.
                                if (expressSupport == 1) {
                                    if (!provinceName.equals(va)) {
                                        flag = false;
                                        break;
                                    }
                                }
                            }
                            if (flag) {
                                // If either value is null, a toast is shown and nothing is
                                // submitted.
                                if (activity.couponCode != null
                                        && activity.remark != null) {
                                    // Cash on delivery also needs a non-empty packed invoice
                                    // title, which is null whenever templetsByIndex is empty.
                                    if (activity.isCashOnDelivery) {
                                        if (activity.shippingType != null
                                                && !activity.shippingType.isEmpty()
                                                && activity.invoiceTitle != null
                                                && !activity.invoiceTitle.isEmpty()) {
                                            activity.loadTask = new SubmitOrderTask(activity);
                                            activity.loadTask.execute();
                                        } else {
                                            ToastUtil.show(activity,
                                                    "您还有信息未填写");
                                        }
                                    } else {
                                        activity.loadTask = new SubmitOrderTask(activity);
                                        activity.loadTask.execute();
                                    }

                                } else {
                                    ToastUtil.show(activity,
                                            "请选择支付方式");
                                }
                            } else {
                                ToastUtil.show(activity,
                                        "请选择和快递相同省份的收货地址");
                            }
                        }
                    } else {
                        ToastUtil.show(activity,
                                "您还没有添加收货地址哦");
                    }
                } else {
                    // Without the address step, the same payment checks as above decide whether
                    // the task runs.
                    if (activity.couponCode != null && activity.remark != null) {
                        if (activity.isCashOnDelivery) {
                            if (activity.shippingType != null
                                    && !activity.shippingType.isEmpty()
                                    && activity.invoiceTitle != null
                                    && !activity.invoiceTitle.isEmpty()) {
                                activity.loadTask = new SubmitOrderTask(activity);
                                activity.loadTask.execute();
                            } else {
                                ToastUtil.show(activity,
                                        "您还有信息未填写");
                            }
                        } else {
                            activity.loadTask = new SubmitOrderTask(activity);
                            activity.loadTask.execute();
                        }
                    } else {
                        ToastUtil.show(activity, "请选择支付方式");
                    }
                }
            } else {
                ToastUtil.show(activity, "请检查您的网络");
            }
        }

    }
}
