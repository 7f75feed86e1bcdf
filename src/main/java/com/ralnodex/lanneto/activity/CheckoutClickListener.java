/*
 * Checkout button handler. It ignores fast repeated clicks and sends users with no session key to
 * the login screen. It refuses an empty cart, and otherwise opens the order confirmation screen
 * with the current cart attached.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class CheckoutClickListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    CheckoutClickListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastDoubleClick reports as repeated are ignored, so the next screen opens once.
        if (!NetworkUtils.isFastDoubleClick()) {
            // A null or empty session key counts as not logged in.
            if (activity.sessionKey == null || activity.sessionKey.isEmpty()) {
                ToastUtil.show(activity, "你还没有登陆，请先登录哦");
                MobclickAgent.onEvent(activity, "LoginViewController");
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                activity.startActivity(loginIntent);
                // finish closes the cart screen in both navigation branches, so it does not stay
                // behind the screen that was opened.
                activity.finish();
            } else if (activity.subOrders == null || activity.subOrders.size() == 0) {
                ToastUtil.show(activity, "伦家还是空的哦，大人快去为伦家选几件宝贝吧");
            } else {
                MobclickAgent.onEvent(activity, "OrderViewController");
                Intent orderIntent = new Intent(activity, ShoppingConfirmIndentaActivity.class);
                // The whole cart object is passed under the key "shopping_car_data".
                orderIntent.putExtra("shopping_car_data", activity.buyCar);
                activity.startActivity(orderIntent);
                activity.finish();
            }
        }
    }
}
