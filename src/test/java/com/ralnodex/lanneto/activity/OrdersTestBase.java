package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.R;

import org.robolectric.RuntimeEnvironment;

/** The order and after-sale tests: a trade of the stand-in's data, the order screens, rows and popups. */
public abstract class OrdersTestBase extends MallTestBase {

	/** One trade with one sub-order (two items); flags like "'HasPayButtons':true" (every other flag false). */
	static String trade(String id, int status, String flags) {
		String t = "{'TradeID':'" + id + "','TradeStatus':" + status + ",'TradeStatusTxt':'status" + status + "','paymentTotals_fee':99.0,"
				+ "'PriceTotals_fee':99.0,'express_fee':0.0,'discountTotals_fee':0.0,'foregiftTotals_fee':0.0,'HasPayButtons':false,"
				+ "'HasCancelButton':false,'HasConfirmReceivingButton':false,'HasNewRateLink':false,'HasBuyAgainButton':false,"
				+ "'HasApplyRefundLink':false,'HasRestoreGoodsButton':false,'HasSubTractsLink':false,'HasExpressTraceLink':false,'HasRefunds':false,"
				+ "'HasRefundMoneysOption':false,'HasRefundGoodsOption':false,'HasRefundCancelOption':false,'TradeGives':[],"
				+ "'SubOrders':[{'SubOrderID':'" + id + "-1','TradeID':'" + id + "','ProductID':41,'Num':2,'Price_fee':49.5,'foregift_fee':0.0,"
				+ "'paymentTotals_fee':99.0,'SkuName':'Red','ProductInfo':{'ID':41,'Title':'Tent " + id + "','Image':['{base}/files/t.png']},"
				+ "'CanCancelSubOrder':false,'CanApplyRefundMoneys':false,'CanApplyRefundGoods':false,'TradeGives':[],'TradeTies':[]}]}";
		for (String f : flags.split(",")) {
			if (!f.isEmpty()) {
				t = t.replace(f.replace("true", "false"), f);
			}
		}
		return t;
	}

	static String trades(String... trades) {
		return "{'OrderLists':[" + String.join(",", trades) + "]}";
	}

	/** My orders, opened as the Me tab opens it (action null, From_NoPay or From_NoSend). */
	ShoppingVIPMyOrder myOrders(String action) {
		login("s-1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingVIPMyOrder.class).setAction(action);
		return open(ShoppingVIPMyOrder.class, intent);
	}

	/** A trade as the order list hands it to the details screen. */
	com.lanneto.http.rq.Trade tradeOf(String json) {
		return new com.google.gson.Gson().fromJson(json.replace("{base}", server.baseUrl()).replace('\'', '"'), com.lanneto.http.rq.Trade.class);
	}

	/** The order details of one trade, opened as a row of my orders opens it. */
	ShoppingVIPTradeMessage details(String trade) {
		login("s-1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingVIPTradeMessage.class).putExtra("Trade_message_trade", tradeOf(trade));
		return open(ShoppingVIPTradeMessage.class, intent);
	}

	/** The details screen's action button with this label. */
	static View action(ShoppingVIPTradeMessage d, String label) {
		for (int i = 0; i < d.actionGrid.getAdapter().getCount(); i++) {
			View v = d.actionGrid.getAdapter().getView(i, null, d.actionGrid);
			if (texts(v).contains(label)) {
				return v.findViewById(R.id.button_view);
			}
		}
		throw new AssertionError("no action " + label);
	}

	/** Opens the screen an intent names, as Android would. */
	<T extends android.app.Activity> T follow(Intent intent, Class<T> cls) {
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return open(cls, intent);
	}

	/** The fragment of one tab of my orders (the pager keeps all six). */
	static Fragment tab(ShoppingVIPMyOrder orders, int index) {
		return pagerFragment(orders, R.id.order_pager, index);
	}

	/** The list view (inside its pull-to-refresh frame) of a tab. */
	static ListView list(View root) {
		for (View v : children(root)) {
			if (v instanceof PullToRefreshBase && ((PullToRefreshBase<?>) v).getRefreshableView() instanceof ListView) {
				return (ListView) ((PullToRefreshBase<?>) v).getRefreshableView();
			}
		}
		return null;
	}

	static Adapter rows(ListView list) {
		Adapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static View row(ListView list, int i) {
		return rows(list).getView(i, null, list);
	}

	/** Every text shown in a view, joined by "|". */
	static String texts(View root) {
		StringBuilder b = new StringBuilder();
		for (View v : children(root)) {
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
				b.append(((TextView) v).getText()).append('|');
			}
		}
		return b.toString();
	}

	/** The visible text view showing exactly this text. */
	protected static View withText(View root, String text) {
		for (View v : children(root)) {
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) {
				return v;
			}
		}
		throw new AssertionError("no \"" + text + "\" in " + texts(root));
	}

	static java.util.List<View> children(View root) {
		java.util.List<View> all = new java.util.ArrayList<View>();
		all.add(root);
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) all.get(i);
				for (int j = 0; j < g.getChildCount(); j++) {
					all.add(g.getChildAt(j));
				}
			}
		}
		return all;
	}

}
