/*
 * Turns a slash-separated route string, passed in the "posUrl" extra, into a screen launch.
 * onCreate splits the route and picks a branch by the first segment (shop, user, Strategy, teamup,
 * ask, trevalnodes or url), then by later segments. Each branch copies the segments that carry ids
 * into extras of the target Intent, logs a named analytics event, starts the target and finishes
 * itself, so this screen only passes through. Later segments are read by fixed position, so each
 * route shape needs as many segments as its branch indexes. onResume and onPause report the
 * session to the analytics agent.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class ShoppingHomeSkipBaseActivity extends FragmentActivity {

	/**
	 * Raw route, read once in onCreate. The two-segment routes are recognised by comparing against
	 * it whole, not by segment.
	 */
	private String posUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getStringExtra gives null when the extra is absent; the guard below treats that the same
		// as an empty route.
		posUrl = getIntent().getStringExtra("posUrl");
		// A null or empty route launches nothing, and the else branch at the end finishes at once.
		if (posUrl != null && !"".equals(posUrl)) {

			Log.d("ShoppingHomeSkipBaseActivity", "posUrl：" + posUrl);
			// String.split drops trailing empty strings but keeps leading ones. "shop/item/42/"
			// gives [shop, item, 42], while "/shop/item/42" gives ["", shop, item, 42] and matches
			// no first-segment branch.
			String[] posUrlArr = posUrl.split("/");
			// Logs every segment, for tracing how a route was parsed.
			for (int i = 0; i < posUrlArr.length; i++) {
				Log.d("ShoppingHomeSkipBaseActivity", "posUrl：" + posUrlArr[i]);
			}

			// The first-segment checks are separate if statements rather than else-if. A segment
			// equals at most one of these literals, so at most one branch runs.
			if (posUrlArr[0].equals("shop")) { // 商城
				// Example: "shop/item/42" opens the detail screen with CommodityID "42".
				if (posUrlArr[1].equals("item")) { // 商品ID
					Log.d("ShoppingHomeSkipBaseActivity", "商城,商品ID" + posUrlArr[2]);
					
					Intent intent = new Intent(this,ShopPingDetailsActivity.class);
					intent.putExtra("CommodityID", posUrlArr[2]);
					MobclickAgent.onEvent(getApplicationContext(),"CommodityDetailsViewController");
					startActivity(intent);
					// Each launch in this method is followed by finish(), so this activity does
					// not remain under the target in the back stack.
					finish();
				} else if (posUrlArr[1].equals("list")) { // list
					// Under shop/list, the third segment is one of the keywords categorys, all or
					// type; any other value is taken as a comma list of category ids.
					if (posUrlArr[2].equals("categorys")) { // 商品分类
						Intent intent = new Intent(this,ShonPingClassificationActivity.class);
						MobclickAgent.onEvent(getApplicationContext(),"ProductCategoriesViewController");
						startActivity(intent);
						finish();
					} else if (posUrlArr[2].equals("all")) { // 全部商品
						Intent intent = new Intent(this,ShopPingProductListActivity.class);
						MobclickAgent.onEvent(getApplicationContext(),"ProductListViewController");
						startActivity(intent);
						finish();
					} else if (posUrlArr[2].equals("type")) { // 类型商品
						Intent intent = new Intent(this,ShopPingProductListActivity.class);
						// A route of the form shop/list/type/<type> needs a fourth segment, which
						// becomes ProductType.
						intent.putExtra("ProductType", posUrlArr[3]);
						MobclickAgent.onEvent(getApplicationContext(),"ProductListViewController");
						startActivity(intent);
						finish();
					} else { // 商品分类列表
						// Only the first id is used: "shop/list/5,7" splits to [5, 7] and gives
						// CategoryID "5".
						String[] categoryIDArr = posUrlArr[2].split(",");
						Intent intent = new Intent(this,ShopPingProductListActivity.class);
						// split never returns null. The array is empty only when the segment is
						// all commas, e.g. "," splits to length 0, and then the raw segment is
						// passed instead.
						if (categoryIDArr != null && categoryIDArr.length > 0) {
							intent.putExtra("CategoryID", categoryIDArr[0]);
						} else {
							intent.putExtra("CategoryID", posUrlArr[2]);
						}
						MobclickAgent.onEvent(getApplicationContext(),"ProductListViewController");
						startActivity(intent);
						finish();
					}
				} else if (posUrlArr[1].equals("home")) { // 首页
					Intent intent = new Intent(this,ShoppingHomeActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),"StoreViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("buycar")) { // 购物车
					Intent intent = new Intent(this,ShoppingCarActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),"ShoppingCartViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("confirm")) { // 订单确认
					Intent intent = new Intent(this,ShoppingConfirmIndentaActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),"MyOrderListViewController");
					startActivity(intent);
					finish();
				}
			}

			if (posUrlArr[0].equals("user")) { // 用户
				if (posUrlArr[1].equals("home")) { // 用户个人
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("shezhi", "IsUserHome");
					MobclickAgent.onEvent(getApplicationContext(),"UserSettingCenterViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("orders")) { // 我的订单
					Intent intent = new Intent(this,ShoppingVIPMyOrder.class);
					MobclickAgent.onEvent(getApplicationContext(),"MyOrderListViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("coupons")) { // 我的优惠券
					Intent intent = new Intent(this,ShoppingUserCoupons.class);
					MobclickAgent.onEvent(getApplicationContext(),"MCcouponsViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("login")) { // 登录
					Intent intent = new Intent(this,LoginActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),"LoginViewController");
					startActivity(intent);
					finish();
				} else { // 个人设置
					// Any second segment other than home, orders, coupons or login counts as a
					// user id: "user/17" opens personal settings with userID "17".
					Intent intent = new Intent(this,ShoppingVipPersonalSettingsActivity.class);
					intent.putExtra("userID", posUrlArr[1]);
					MobclickAgent.onEvent(getApplicationContext(),"UserSettingCenterViewController");
					startActivity(intent);
					finish();
				}
			}

			// Matching is case-sensitive, so this prefix must be written "Strategy" with a capital
			// S, unlike the other first segments.
			if (posUrlArr[0].equals("Strategy")) { // 攻略
				if (posUrlArr[1].equals("home")) { // 攻略首页
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("IsStrategyHome", "IsStrategyHome");
					MobclickAgent.onEvent(getApplicationContext(),"WayViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("destinations")) {
					if (posUrlArr[2].equals("fingers")) { // 攻略详情
						// The guide id is the fourth segment, e.g.
						// "Strategy/destinations/fingers/5" passes id "5".
						Intent intent = new Intent(this,PackTravelsGuideActivity.class);
						intent.putExtra("id", posUrlArr[3]);
						MobclickAgent.onEvent(getApplicationContext(),"GuideViewController");
						startActivity(intent);
						finish();
					} else if (posUrlArr[2].equals("spots")) {
						if (posUrlArr[3].equals("details")) { // 景点详情
							Intent intent = new Intent(this,PackTravelsSceneryDetailsActivity.class);
							intent.putExtra("mSceneryId", posUrlArr[4]);
							MobclickAgent.onEvent(getApplicationContext(),"ChangeAttractionsViewControllerDetails");
							startActivity(intent);
							finish();
						} else { // 景点列表
							Intent intent = new Intent(this,PackTravelsSceneryActivity.class);
							intent.putExtra("id", posUrlArr[3]);
							MobclickAgent.onEvent(getApplicationContext(),"ChangeAttractionsViewController");
							startActivity(intent);
							finish();
						}
					} else if (posUrlArr[2].equals("hotels")) { // 住宿
						if (posUrlArr[3].equals("details")) { // 住宿详情
							Intent intent = new Intent(this,PackTravelsStayDetailsActivity.class);
							intent.putExtra("stay_id", posUrlArr[4]);
							MobclickAgent.onEvent(getApplicationContext(),"HotelViewControllerDetails");
							startActivity(intent);
							finish();
						} else { // 住宿列表
							Intent intent = new Intent(this,PackTravelsStayActivity.class);
							intent.putExtra("id", posUrlArr[3]);
							MobclickAgent.onEvent(getApplicationContext(),"HotelViewController");
							startActivity(intent);
							finish();
						}
					} else if (posUrlArr[2].equals("plays")) {
						if (posUrlArr[3].equals("details")) {
							Intent intent = new Intent(this,PackTravelsRecreationDetailsActivity.class);
							intent.putExtra("mId", posUrlArr[4]);
							MobclickAgent.onEvent(getApplicationContext(),"RecreationViewControllerDetails");
							startActivity(intent);
							finish();
						} else {
							Intent intent = new Intent(this,PackTravelsRecreationActivity.class);
							intent.putExtra("id", posUrlArr[3]);
							MobclickAgent.onEvent(getApplicationContext(),"RecreationViewController");
							startActivity(intent);
							finish();
						}
					} else if (posUrlArr[2].equals("restaurants")) { // 美食
						if (posUrlArr[3].equals("details")) { // 美食详情
							Intent intent = new Intent(this,PackTravelsCookingDetailsActivity.class);
							intent.putExtra("cookingId", posUrlArr[4]);
							MobclickAgent.onEvent(getApplicationContext(),"CateViewControllerDetails");
							startActivity(intent);
							finish();
						} else { // 美食列表
							Intent intent = new Intent(this,PackTravelsCookingActivity.class);
							intent.putExtra("id", posUrlArr[3]);
							MobclickAgent.onEvent(getApplicationContext(),"CateViewController");
							startActivity(intent);
							finish();
						}
					} else {
						// Any other third segment is itself a destination id:
						// "Strategy/destinations/9" opens the destination page with id "9".
						Intent intent = new Intent(this,PackTravelsActivity.class);
						intent.putExtra("id", posUrlArr[2]);
						MobclickAgent.onEvent(getApplicationContext(),"WaySubpageViewController");
						startActivity(intent);
						finish();
					}
				}
			}

			if (posUrlArr[0].equals("teamup")) { // 约伴
				if (posUrlArr[1].equals("home")) { // 约伴首页
					Intent intent = new Intent(this,YueBanActivity.class);
					MobclickAgent.onEvent(getApplicationContext(),"FriendsViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("list")) { // 约伴列表
					Intent intent = new Intent(this,YueBanActivity.class);
					intent.putExtra("packids", posUrlArr[2]);
					MobclickAgent.onEvent(getApplicationContext(),"FriendsViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("detail")) { // 约伴详情
					Intent intent = new Intent(this,YueBanXiangQingActivity.class);
					intent.putExtra("XiangQingID", posUrlArr[2]);
					MobclickAgent.onEvent(getApplicationContext(),"TeamUpInformationViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("my")) { // 我的约伴
					// The whole route is compared because "teamup/my" splits into only two
					// segments, so posUrlArr[2] would not exist. The longer forms
					// "teamup/my/apply" and "teamup/my/comment" select type 2 and 3.
					if (posUrl.equals("teamup/my")) { // 我的约伴
						Intent intent = new Intent(this,YueBanMyYueBanActivity.class);
						// type is passed as an int extra, not a String, so the receiver must read
						// it as an int.
						intent.putExtra("type", 1);
						MobclickAgent.onEvent(getApplicationContext(),"YueBanMyYueBanActivity");
						startActivity(intent);
						finish();
					} else if (posUrlArr[2].equals("apply")) { // 申请约伴
						Intent intent = new Intent(this,YueBanMyYueBanActivity.class);
						MobclickAgent.onEvent(getApplicationContext(),"YueBanMyYueBanActivity");
						intent.putExtra("type", 2);
						startActivity(intent);
						finish();
					} else if (posUrlArr[2].equals("comment")) { // 约伴评论
						Intent intent = new Intent(this,YueBanMyYueBanActivity.class);
						MobclickAgent.onEvent(getApplicationContext(),"YueBanMyYueBanActivity");
						intent.putExtra("type", 3);
						startActivity(intent);
						finish();
					}
				}
			}

			if (posUrlArr[0].equals("ask")) { // 问答
				if (posUrlArr[1].equals("home")) { // 问答首页
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("IsAskHome", "IsAskHome");
					MobclickAgent.onEvent(getApplicationContext(),"AskViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("list")) { // 目的地
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("MuDiDiID", posUrlArr[2]);
					intent.putExtra("ty", "99");
					MobclickAgent.onEvent(getApplicationContext(),"AskclassifyViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("list2")) { // 问答分类列表
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("FeiLeiID", posUrlArr[2]);
					intent.putExtra("ty", "99");
					MobclickAgent.onEvent(getApplicationContext(),"AskclassifyViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("list3")) { // 目的地+问答分类列表
					Intent intent = new Intent(this,MainActivity.class);
					// Both ids share one segment: "ask/list3/12,34" gives MuDiDiID "12" and
					// FeiLeiID "34", so the comma is required.
					String[] sss = posUrlArr[2].split(",");
					intent.putExtra("MuDiDiID", sss[0]);
					intent.putExtra("FeiLeiID", sss[1]);
					intent.putExtra("ty", "99");
					MobclickAgent.onEvent(getApplicationContext(),"AskclassifyViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("details")) { // 问答ID
					Intent intent = new Intent(this,WenDaXiangQingYe.class);
					intent.putExtra("XiangQingID", posUrlArr[2]);
					MobclickAgent.onEvent(getApplicationContext(),"HNWAskInfoViewController");
					startActivity(intent);
					finish();
				}
			}

			if (posUrlArr[0].equals("trevalnodes")) { // 游记
				if (posUrlArr[1].equals("home")) { // 游记首页
					Intent intent = new Intent(this,MainActivity.class);
					intent.putExtra("IsTrevalnodes", "IsTrevalnodes");
					MobclickAgent.onEvent(getApplicationContext(),"TravelsViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("details")) { // 游记详情
					Intent intent = new Intent(this,TravelsPreviewActivity.class);
					// The id is parsed to an int, so this extra is an Integer while the other
					// branches pass Strings. A non-numeric segment makes parseInt throw
					// NumberFormatException.
					intent.putExtra("travelsid", Integer.parseInt(posUrlArr[2]));
					MobclickAgent.onEvent(getApplicationContext(),"TravelsPreviewActivity");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("plans")) { // 游记评论
					Intent intent = new Intent(this,TravelsCommentActivity.class);
					intent.putExtra("travelid", posUrlArr[2]);
					MobclickAgent.onEvent(getApplicationContext(),"commentsTravelViewController");
					startActivity(intent);
					finish();
				} else if (posUrlArr[1].equals("list")) { // 分类游记列表
					// The whole route is compared again: "trevalnodes/list" with no id opens the
					// travel-notes home, the same as the home branch, and any longer form takes
					// the third segment as the list id.
					if (posUrl.equals("trevalnodes/list")) { // 全部游记
						Intent intent = new Intent(this,MainActivity.class);
						intent.putExtra("IsTrevalnodes", "IsTrevalnodes");
						MobclickAgent.onEvent(getApplicationContext(),"TravelsViewController");
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(this,MainActivity.class);
						intent.putExtra("packTravelnotesID", posUrlArr[2]);
						MobclickAgent.onEvent(getApplicationContext(),"TravelsViewController");
						startActivity(intent);
						finish();
					}
				}
			}

			if(posUrlArr[0].equals("url")){
				// The second segment is Base64 text, decoded with Base64.DEFAULT and turned into a
				// String in the platform default charset. The route was split on '/', so the
				// encoded text must fit in that one segment. This branch logs no analytics event.
				String url = new String(Base64.decode(posUrlArr[1].getBytes(),Base64.DEFAULT));
				Intent intent = new Intent(this,ShoppingSkipBaseWebViewActivity.class);
				intent.putExtra("URL", url);
				startActivity(intent);
				finish();
			}
		} else {
			// There is nothing to route, so the activity closes immediately.
			finish();
		}
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause in onPause so the analytics agent can time the session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Matches the onResume call in onResume and ends the timed session.
		MobclickAgent.onPause(this);
	}

}
