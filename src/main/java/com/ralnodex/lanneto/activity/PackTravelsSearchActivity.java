/*
 * Runs the search screen: a text box, a clear button and a combined search/cancel button above one
 * container, which holds a result, destination-result or suggestion fragment at a time. The
 * launching Intent supplies deptnumber, and that number is passed to the destination-result
 * fragment. Pressing search with text stores the term in a SQLite history table if it is not
 * already there, swaps in BigSearchFragment2, and turns the button into cancel; pressing it again
 * finishes the screen. Tips chosen elsewhere come back through onTipChosen or accept and replace
 * the typed text. A touch outside a focused EditText hides the soft keyboard.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.HistoryHelper;
import com.ralnodex.lanneto.teamup.BigSearchFragment;
import com.ralnodex.lanneto.teamup.BigSearchFragment2;
import com.ralnodex.lanneto.teamup.SearchThinkFragment;
import com.ralnodex.lanneto.teamup.SearchTipListener;
import com.ralnodex.lanneto.teamup.StringCallback;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_packtravels_search)
public class PackTravelsSearchActivity extends FragmentActivity implements
		SearchTipListener, StringCallback {

	/** 保存历史 **/
	HistoryHelper helper;
	@ViewInject(R.id.et_pacl_travels_search_text)
	EditText searchEdit;

	// 自定义清除按钮，输入框内容清空按钮
	@ViewInject(R.id.iv_packTravels_search_clearSearchContent)
	ImageView clearButton;
	// 搜索/取消按钮
	@ViewInject(R.id.btn_packTravels_search_cancel)
	Button searchButton;

	/**
	 * A new transaction is begun for each replace because a committed transaction cannot be
	 * committed again.
	 */
	private FragmentTransaction transaction;

	// 大结果集
	private BigSearchFragment resultFragment;

	// 拿到从上一个页面传来的值
	// 作为第二个结果的chip的数值
	private int deptNumber;

	// 结果集目的地
	private BigSearchFragment2 deptFragment;

	// 判断网络是否可用
	private boolean netWorkAvailable;

	// 下拉框
	private SearchThinkFragment suggestFragment;

	/**
	 * 监听手机键盘外的屏幕点击事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the start of a touch is checked. The event is always passed on afterwards, so
		// hiding the keyboard does not swallow the tap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutside(v, event) == true) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}

	private boolean isTouchOutside(View v, MotionEvent event) {
		boolean flag = false;
		// Returns false when no view has focus or the focused view is not an EditText. In those
		// cases the keyboard is left as it is.
		if ((v != null) && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// The bounds are strict, so a touch exactly on an edge counts as outside. Example: a
			// box at left 20, top 100, 300 wide and 50 high spans 20 to 320 by 100 to 150, so a
			// touch at (400, 120) is outside and hides the keyboard.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				flag = false;
			} else {
				flag = true;
			}
		}
		return flag;
	}

	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void readDeptNumber() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getInt returns 0 when the deptnumber key is absent from the extras.
		deptNumber = bundle.getInt("deptnumber");
	}

	private void saveHistory(String s) {
		helper = new HistoryHelper(getApplicationContext());
		SQLiteDatabase sqld = helper.getWritableDatabase();
		Log.i("create", "数据库表history创建成功");
		// flag counts the stored names that equal the term exactly, with case counted. Only a
		// count of zero leads to an insert, so repeated searches do not add duplicate rows.
		int flag = 0;
		List<String> mList = loadHistory();
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).equals(s)) {
				flag++;
			}
		}
		if (flag == 0) {
			// null goes into the first column and the term into the second. The term is bound as a
			// parameter rather than built into the SQL text.
			sqld.execSQL("insert into history values(?,?)",
					new Object[] { null, s });
			Log.i("create", "数据库表history数据插入成功");
		}
		sqld.close();

	}

	private void bindListeners() {
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

	}

	private List<String> loadHistory() {
		helper = new HistoryHelper(getApplicationContext());
		List<String> mList = new ArrayList<String>();
		SQLiteDatabase sqld = helper.getReadableDatabase();
		// Every row's h_name value is collected. On an empty table the cursor is already past the
		// last row, so the loop never runs and an empty list is returned.
		Cursor cursorD = sqld.rawQuery("select * from history", null);
		cursorD.moveToFirst();
		while ((cursorD.isAfterLast() == false)) {
			mList.add(cursorD.getString(cursorD.getColumnIndex("h_name")));
			cursorD.moveToNext();
		}
		cursorD.close();
		sqld.close();
		return mList;
	}

	public void showResultFragment() {
		getSupportFragmentManager()
				.findFragmentById(R.id.fl_packTravels_search_container);
		resultFragment = new BigSearchFragment();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_packTravels_search_container,
				resultFragment);
		// commit only schedules the replace, so the arguments set just below are in place by the
		// time the fragment is attached.
		transaction.commit();

		final Bundle b = new Bundle();
		b.putString("searchName", searchEdit.getText().toString().trim());

		resultFragment.setArguments(b);
	}

	/**
	 * 从列表中选择项目后，跳转到结果集的方法
	 **/
	public void showDeptFragment(String name) {
		getSupportFragmentManager()
				.findFragmentById(R.id.fl_packTravels_search_container);
		deptFragment = new BigSearchFragment2();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_packTravels_search_container, deptFragment);
		transaction.commit();

		final Bundle b = new Bundle();
		// The search term here is the chosen list item, not the contents of the text box.
		b.putString("searchName", name);
		// 根据读取到的值设置第二个tab
		b.putInt("deptnumber", deptNumber);
		deptFragment.setArguments(b);
	}

	/**
	 * 点击搜索之后跳转到结果集的方法
	 **/
	public void showDeptFragmentFromInput() {
		getSupportFragmentManager()
				.findFragmentById(R.id.fl_packTravels_search_container);
		deptFragment = new BigSearchFragment2();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_packTravels_search_container, deptFragment);
		transaction.commit();

		final Bundle b = new Bundle();
		b.putString("searchName", searchEdit.getText().toString().trim());
		// 根据读取到的值设置第二个tab
		b.putInt("deptnumber", deptNumber);
		deptFragment.setArguments(b);
	}

	@Override
	public void accept(String s) {
		// Replaces the box text with the callback value. The text watcher added in bindListeners
		// is notified of this change as it is of typed input.
		searchEdit.setText(s);

	}

	/**
	 * 点击搜索按钮后执行的方法
	 **/
	@OnClick(R.id.btn_packTravels_search_cancel)
	public void btnSearch(View v) {

		if (!NetworkUtils.isFastDoubleClick()) {

			// Because netWorkAvailable is read only in onCreate, a connection that drops or comes
			// back later is not reflected here.
			if (netWorkAvailable) {
				// The button label doubles as state. 取消 means a search has already been run, so
				// the next press closes the screen.
				if (searchButton.getText().toString().trim().equals("取消")) {
					PackTravelsSearchActivity.this.finish();

				} else {
					if (!searchEdit.getText().toString().trim().isEmpty()) {
						saveHistory(searchEdit.getText().toString().trim());
						showDeptFragmentFromInput();

						// Set only after a non-empty term has been saved and shown. An empty box
						// keeps the label and shows a prompt instead.
						searchButton.setText("取消");
					} else {
						ToastUtil
								.show(PackTravelsSearchActivity.this
										.getApplicationContext(),
										"请输入关键字");
					}
				}
			} else {
				ToastUtil.show(PackTravelsSearchActivity.this
						.getApplicationContext(), "请检查你的网络~~");
			}
		}

	}

	public void showSuggestFragment() {
		getSupportFragmentManager()
				.findFragmentById(R.id.fl_packTravels_search_container);
		suggestFragment = new SearchThinkFragment();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_packTravels_search_container,
				suggestFragment);
		transaction.commit();

		final Bundle s = new Bundle();
		s.putString("searchName", searchEdit.getText().toString().trim());

		suggestFragment.setArguments(s);
	}

	// 将选中的提示词填入输入框
	@Override
	public void onTipChosen(String s) {
		searchEdit.setText(s);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		StatisticsRecorder.recordEvent(
				PackTravelsSearchActivity.this,
				"PackTravelsSearchActivity");

		netWorkAvailable = NetworkUtils
				.isNetworkAvailable(getApplicationContext());

		// 读取从上一个页面传递过来的deptnumber
		readDeptNumber();

		// 设置按钮的值
		searchButton.setText("搜索");

		// 相关事件监听器
		bindListeners();

		// The screen opens on a BigSearchFragment with no arguments. Each show method later
		// replaces whatever fragment is in the container.
		getSupportFragmentManager()
				.findFragmentById(R.id.fl_packTravels_search_container);
		resultFragment = new BigSearchFragment();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_packTravels_search_container,
				resultFragment);
		transaction.commit();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计代码
	}

	/**
	 * 点击返回按钮，返回到上一层
	 **/
	@OnClick(R.id.iv_packTravels_back)
	public void packBack(View view) {
		PackTravelsSearchActivity.this.finish();
	}
}
