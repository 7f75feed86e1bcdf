/*
 * Shows one panel of a form template as rows of input controls, with the template passed in
 * through the launching Intent. onCreate reads the template and the index of the panel to show,
 * sets the title, and then calls initDateAndListeners, which records today's date and calls
 * buildControls. buildControls lays out the panel's items by colspan and asks createControlView to
 * inflate each one by its numeric control type. Each control gets a listener that holds its index
 * in the panel's control list. A BooleanFlag posted on EventBus toggles the footer, and the
 * network receiver and EventBus registration made in onCreate are both released in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingConfirmIndentaOtherMessage extends Activity {

  /**
   * Only sets defaults and builds the two wheel listeners; views and Intent data are not available
   * until onCreate runs.
   */
  public ShoppingConfirmIndentaOtherMessage() {
    itemValues = new ArrayList<String>();
    startIndex = 0;
    endIndex = 0;
    selectedStart = 0;
    selectedEnd = 0;
    startOffset = 0;
    endOffset = 0;
    flagOne = false;
    flagTwo = false;
    flagThree = false;
    flagFour = false;
    defaultYear = 0;
    defaultMonth = 0;
    defaultDay = 0;
    defaultHour = 0;
    defaultMinute = 0;
    defaultSecond = 0;
    yearListener = new BirthDateWheelListener(this);
    monthListener = new ShipDateWheelListener(this);
  }

  @ViewInject(R.id.footer)
  private LinearLayout footerLayout;
  @ViewInject(R.id.insurance_panel_title)
  TextView titleView;
  @ViewInject(R.id.cancel)
  ImageView cancelButton;
  @ViewInject(R.id.insurance_controlItem_container)
  LinearLayout itemContainer;
  ArrayList<String> itemValues;
  /**
   * Deserialized from the "insurance_controlItem" extra; when it is null, no title is set and no
   * controls are built.
   */
  CallBackTemplet panelTemplate;
  int startYear;
  int startMonth;
  int startDay;
  int endYear;
  int endMonth;
  int endDay;
  int startIndex;
  int endIndex;
  int selectedStart;
  int selectedEnd;
  int startHour;
  int startMinute;
  int startSecond;
  int endHour;
  int endMinute;
  int endSecond;
  int startOffset;
  int endOffset;
  boolean flagOne;
  boolean flagTwo;
  boolean flagThree;
  boolean flagFour;
  @ViewInject(R.id.header)
  ImageView okButton;
  int defaultYear;
  int defaultMonth;
  int defaultDay;
  private int defaultHour;
  private int defaultMinute;
  private int defaultSecond;
  TimeWheelView startMonthWheel;
  TimeWheelView startDayWheel;
  TimeWheelView endMonthWheel;
  TimeWheelView endDayWheel;
  TimeWheelListener yearListener;
  TimeWheelListener monthListener;
  TimeWheelView startYearWheel;
  TimeWheelView endYearWheel;
  String startTime;
  String endTime;
  int currentYear;
  int currentMonth;
  int currentDay;
  int currentHour;
  int currentMinute;
  int currentSecond;
  /**
   * Index into panelTemplate's panel list, taken from the extras; Bundle.getInt yields 0 when the
   * key is absent, so the first panel is shown by default.
   */
  int listPosition;
  /**
   * Read from the "insurance_controlItem_map_position" extra in onCreate.
   */
  int mapPosition;
  private Intent intent;
  private SimpleDateFormat dateFormat;
  private NetReceiver netReceiver;
  /**
   * Shared by every switch control, since each type-3 item built in createControlView overwrites
   * it; after a rebuild it holds the state of the last switch built.
   */
  boolean checked;
  int minYear, minMonth, minDay;
  int savedStartYear, savedStartMonth, savedStartDay;

  /**
   * Listens for connectivity-change broadcasts; the receiver stored here is the one onDestroy
   * unregisters, so it must be set before the activity is destroyed.
   */
  private void registerNetReceiver() {
    netReceiver = new NetReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(netReceiver, filter);
  }

  /**
   * Fills the start-day wheel with days 1 to the month's length, shown as two digits; for example,
   * year 2024 and month 2 give 01 to 29. The month is 1-based, as getDaysInMonth expects.
   */
  void updateStartDays(int year, int month) {
    NumericWheelAdapter adapter = new NumericWheelAdapter(this, 1,
        getDaysInMonth(year, month), "%02d");
    adapter.setLabel("日");
    startDayWheel.setViewAdapter(adapter);
  }

  /**
   * Must run after dateFormat is assigned in onCreate, since it formats the current date for
   * startTime and endTime.
   */
  private void initDateAndListeners() {
    // Reads the wall-clock fields in a fixed GMT+8 zone, whatever the device's zone is.
    Time t = new Time("GMT+8");
    // 取得系统时间。
    t.setToNow();
    currentYear = t.year;
    // Time.month counts from 0, so adding 1 makes currentMonth 1-based, matching getDaysInMonth.
    currentMonth = t.month + 1;
    currentDay = t.monthDay;
    long systemTime = System.currentTimeMillis();
    Date currentDate = new Date(systemTime);
    startTime = dateFormat.format(currentDate);
    endTime = dateFormat.format(currentDate);
    // buildControls reads panelTemplate without a null check, so it runs only when a template
    // arrived.
    if (panelTemplate != null)
      buildControls();
    okButton.setOnClickListener(new ShoppingMessageClickListener(this));
    cancelButton
        .setOnClickListener(new ConfirmOtherMessageClickListener(this));
  }

  /**
   * Same as updateStartDays but fills the end-day wheel.
   */
  final void updateEndDays(int year, int month) {
    NumericWheelAdapter adapter = new NumericWheelAdapter(this, 1,
        getDaysInMonth(year, month), "%02d");
    adapter.setLabel("日");
    endDayWheel.setViewAdapter(adapter);
  }

  /**
   * Expects a 1-based month. Months 1, 3, 5, 7, 8, 10 and 12 give 31, and February gives 29 or 28.
   * Every other value, including numbers outside 1 to 12, falls through to 30.
   */
  final int getDaysInMonth(int year, int month) {
    int days = 30;
    boolean isLeapYear = false;
    // A year counts as leap when it divides by 4, so 2024 gives February 29 days and 2023 gives
    // 28.
    switch (year % 4) {
    case 0:
      isLeapYear = true;
      break;
    }
    switch (month) {
    case 1:
    case 3:
    case 5:
    case 7:
    case 8:
    case 10:
    case 12:
      days = 31;
      break;
    case 2:
      days = isLeapYear ? 29 : 28;
      break;
    }
    return days;
  }

  /**
   * Rebuilds the form from scratch for the panel at listPosition. Items with colspan 2 take a full
   * row. An item with colspan 1 shares a row with the next item only when that item is also
   * colspan 1; the last of an odd run of them takes a row alone. Colspan values other than 1 and 2
   * add nothing.
   */
  final void buildControls() {
    // Clearing first lets buildControls be called again without duplicating rows.
    itemContainer.removeAllViews();
    List<ControlItem> controlItemList = panelTemplate
        .getPanelList().get(listPosition).getControlList();
    for (int i = 0; i < controlItemList.size(); i++) {
      // Example: colspans [2, 1, 1, 1, 2] give four rows. Item 0 gets a full row, item 1 pairs
      // with item 2, item 3 is alone in a row, and item 4 gets a full row.
      int col = controlItemList.get(i).getColspan();
      if (col == 2) {
        final View view = createControlView(this,
            Integer.valueOf(controlItemList.get(i).getControlType()),
            controlItemList.get(i), i);
        if (view != null)
          itemContainer.addView(view);
      } else if (col == 1 && (i < -1 + controlItemList.size()
          && controlItemList.get(i + 1).getColspan() == 1
          || i > 0 && controlItemList.get(i - 1).getColspan() == 1)) {
        // two consecutive half-width items share one row
        LinearLayout ll = (LinearLayout) LayoutInflater.from(
            ShoppingConfirmIndentaOtherMessage.this).inflate(
            R.layout.shopping_confirm_item_rl, null, false)
            .findViewById(R.id.bothcontainer);
        // This branch is reached for a colspan-1 item when the next or the previous item is also
        // colspan 1. The check on the previous item is what lets the odd last item of a run get
        // its own row container.
        View first = createControlView(
            ShoppingConfirmIndentaOtherMessage.this,
            Integer.valueOf(controlItemList.get(i).getControlType()),
            controlItemList.get(i), i);
        if (first != null)
          ll.addView(first);
        // Pairs only forward; the partner is built with its own index so its listener edits the
        // right list entry.
        if (i < -1 + controlItemList.size()
            && controlItemList.get(i + 1).getColspan() == 1) {
          View view = createControlView(
              ShoppingConfirmIndentaOtherMessage.this,
              Integer.valueOf(controlItemList.get(i + 1).getControlType()),
              controlItemList.get(i + 1), i + 1);
          if (view != null)
            ll.addView(view);
          // Skips the partner just added, so the loop's own increment moves past both items of the
          // pair.
          i++;
        }
        itemContainer.addView(ll);
      }
    }

  }

  /**
   * Returns null for a type outside 1 to 9, and for type 2 when the colspan is neither 1 nor 2.
   * buildControls skips null results. The position passed to each listener is the item's index in
   * the panel's control list.
   */
  public View createControlView(Context context, Integer type,
      final ControlItem controlItem, final int position) {
    View confirmItemView = null;
    if (type.intValue() == 1) {// 带输入框
      int col = controlItem.getColspan();
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_inputcontrol, null, false);
      TextView titleView = (TextView) confirmItemView
          .findViewById(R.id.insurance_item_input_title);
      EditText editText = (EditText) confirmItemView
          .findViewById(R.id.insurance_item_input);
      View singleLineView = confirmItemView
          .findViewById(R.id.hang_styleview);
      View doubleLineView = confirmItemView
          .findViewById(R.id.double_styleview);
      // Full-width inputs show their title beside the field. Half-width inputs hide the title and
      // switch to the stacked style view; any other colspan leaves both style views as the layout
      // sets them.
      if (col == 2) {
        titleView.setText(controlItem.getTitle());
        singleLineView.setVisibility(View.VISIBLE);
      } else if (col == 1) {
        titleView.setVisibility(View.GONE);
        doubleLineView.setVisibility(View.VISIBLE);
      }
      // A stored value fills the field; otherwise the item's tips text shows as a hint. Type 7
      // follows the same rule.
      String inputValue = controlItem.getInputValue();
      if (inputValue == null || inputValue.isEmpty())
        editText.setHint(controlItem.getTips());
      else
        editText.setText(inputValue);
      // The watcher keeps the item's index, so typing can be tied back to this entry in the
      // control list.
      editText.addTextChangedListener(new ControlItemTextWatcher(this,
          position));

    } else if (type.intValue() == 2) {// 下拉选择器
      int col = controlItem.getColspan();
      // The half-width picker shows its stored value in place of the title once one is set, and
      // falls back to the title while it is empty.
      if (col == 1) {// 半屏
        confirmItemView = LayoutInflater.from(context).inflate(
            R.layout.shopping_confirm_item_3, null, false);
        TextView halfScreenView = (TextView) confirmItemView
            .findViewById(R.id.main_span_insurance_plan_one_title);

        String inputValue = controlItem.getInputValue();
        if (inputValue != null && !inputValue.isEmpty())
          halfScreenView.setText(inputValue);
        else
          halfScreenView.setText(controlItem.getTitle());
        confirmItemView.setOnClickListener(new ContentOptionClickListenerB(
            this, controlItem, position, confirmItemView));
      } else if (col == 2) {// 全屏
        confirmItemView = LayoutInflater.from(context).inflate(
            R.layout.shopping_confirm_item_6, null, false);
        TextView tv1 = (TextView) confirmItemView
            .findViewById(R.id.main_span_insurance_plan_final_one);
        TextView tv2 = (TextView) confirmItemView
            .findViewById(R.id.main_span_insurance_plan_final_two);
        tv1.setText(controlItem.getTitle());
        String inputValue = controlItem.getInputValue();
        if (inputValue != null && !inputValue.isEmpty())
          tv2.setText(inputValue);
        else
          tv2.setHint(controlItem.getTips());
        confirmItemView.setOnClickListener(new ContentOptionClickListenerC(
            this, controlItem, position, confirmItemView));
      }

    } else if (type.intValue() == 3) {// 开关
      // Only the exact strings "true" and "false" are matched; any other non-empty value leaves
      // the layout's default image with checked set to false.
      checked = false;
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_4, null, false);
      ImageView checkImage = (ImageView) confirmItemView
          .findViewById(R.id.main_item_selected_icon);
      TextView titleView = (TextView) confirmItemView
          .findViewById(R.id.main_item_selected_text);
      titleView.setText(controlItem.getTitle());
      String inputValue = controlItem.getInputValue();
      if (inputValue == null || inputValue.isEmpty()) {
        checked = false;
        checkImage.setImageResource(R.drawable.checkbox_unselected);
      } else if ("true".equals(inputValue)) {
        checked = true;
        checkImage.setImageResource(R.drawable.checkbox_selected);
      } else if ("false".equals(inputValue)) {
        checked = false;
        checkImage.setImageResource(R.drawable.checkbox_unselected);
      }
      // The click listener gets the image view itself, so it can redraw the checkbox in place.
      checkImage.setOnClickListener(new ToggleImageClickListener(this,
          checkImage, position));
    } else if (type.intValue() == 4) {// typeA弹出框控件
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_5, null, false);
      TextView tv1 = (TextView) confirmItemView
          .findViewById(R.id.tv1_04b8);
      TextView tv2 = (TextView) confirmItemView
          .findViewById(R.id.tv2_04b9);
      tv1.setText(controlItem.getTitle());

      String inputValue = controlItem.getInputValue();
      if (inputValue != null && !inputValue.isEmpty())
        tv2.setText(inputValue);
      else
        tv2.setHint(controlItem.getTips());
      confirmItemView.setOnClickListener(new ShowPopupTypeOneClickListener(
          this, position, confirmItemView));
    } else if (type.intValue() == 5) {// 隐藏控件
      // Type 5 only inflates its layout; no values or listeners are bound.
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_7, null, false);
    } else if (type.intValue() == 6) {// 投保说明控件
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_8, null, false);
      TextView insuranceTextView = (TextView) confirmItemView
          .findViewById(R.id.item_textview);
      insuranceTextView.setText(controlItem.getTitle());
      // Gets both the activity and the inflating context along with the whole item, not just its
      // index.
      confirmItemView.setOnClickListener(new InsuranceDetailClickListener(
          this, context, controlItem));
    } else if (type.intValue() == 7) {// int输入框控件
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_int, null, false);
      TextView titleView = (TextView) confirmItemView
          .findViewById(R.id.insurance_item_int_title);
      EditText editText = (EditText) confirmItemView
          .findViewById(R.id.insurance_item_int);
      View singleLineView = confirmItemView
          .findViewById(R.id.int_hang_styleview);
      View doubleLineView = confirmItemView
          .findViewById(R.id.int_double_styleview);
      int col = controlItem.getColspan();
      if (col == 2) {
        titleView.setText(controlItem.getTitle());
        singleLineView.setVisibility(View.VISIBLE);
      } else if (col == 1) {
        titleView.setVisibility(View.GONE);
        doubleLineView.setVisibility(View.VISIBLE);
      }
      String inputValue = controlItem.getInputValue();
      if (inputValue == null || inputValue.isEmpty())
        editText.setHint(controlItem.getTips());
      else
        editText.setText(inputValue);
      editText.addTextChangedListener(new ControlItemInputWatcher(this,
          position));
    } else if (type.intValue() == 8) {// 弹出类型
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_9, null, false);
      TextView tv1 = (TextView) confirmItemView
          .findViewById(R.id.tv1_04bf);
      TextView tv2 = (TextView) confirmItemView
          .findViewById(R.id.tv2_04c0);
      tv1.setText(controlItem.getTitle());

      String inputValue = controlItem.getInputValue();
      if (inputValue != null && !inputValue.isEmpty())
        tv2.setText(inputValue);
      else
        tv2.setHint(controlItem.getTips());
      confirmItemView.setOnClickListener(new ShowPopupTypeTwoClickListener(
          this, position, confirmItemView));
    } else if (type.intValue() == 9) {// 类型A的控件
      confirmItemView = LayoutInflater.from(context).inflate(
          R.layout.shopping_confirm_item_6, null, false);
      TextView tv1 = (TextView) confirmItemView
          .findViewById(R.id.main_span_insurance_plan_final_one);
      TextView tv2 = (TextView) confirmItemView
          .findViewById(R.id.main_span_insurance_plan_final_two);
      tv1.setText(controlItem.getTitle());

      String inputValue = controlItem.getInputValue();
      if (inputValue != null && !inputValue.isEmpty())
        tv2.setText(inputValue);
      else
        tv2.setHint(controlItem.getTips());
      confirmItemView.setOnClickListener(new ContentOptionClickListenerA(
          this, controlItem, position, confirmItemView));
    }
    // Stays null when no branch matched.
    return confirmItemView;
  }

  /**
   * Compares each item view's text with SelectedTxt and sets that view to 24 sp and all others to
   * 14 sp. Every item view must be a TextView, or the cast throws, and SelectedTxt must not be
   * null.
   */
  public void highlightSelectedText(String SelectedTxt,
      StringWheelAdapter adapter) {
    ArrayList<View> viewArrayList = adapter.getItemViews();
    int size = viewArrayList.size();
    // The size is read once, so the adapter's view list must not change during the loop.
    for (int i = 0; i < size; i++) {
      TextView textView = (TextView) viewArrayList.get(i);
      String currentText = textView.getText().toString();
      if (SelectedTxt.equals(currentText))
        textView.setTextSize(24F);
      else
        textView.setTextSize(14F);
    }
  }

  /**
   * The flag is inverted: true sets View.GONE and false sets View.VISIBLE. A new click
   * listener replaces the old one on each call.
   */
  public void setFooterVisible(boolean visibility) {
    if (footerLayout != null) {
      footerLayout.setVisibility(visibility ? View.GONE : View.VISIBLE);
      footerLayout
          .setOnClickListener(new FinishOnClickListener(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window pans when the keyboard opens so the input rows stay reachable.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // The layout must be set before ViewUtils.inject, which resolves the @ViewInject fields from
    // the views now on screen.
    setContentView(R.layout.shopping_confirm_indent_other_message);
    ViewUtils.inject(this);
    // Both registrations are undone in onDestroy; registering EventBus here is what lets
    // onEventMainThread receive BooleanFlag posts.
    registerNetReceiver();
    EventBus.getDefault().register(this);
    StatisticsRecorder.recordEvent(this,
        "ShoppingConfirmIndentaOtherMessage");
    intent = getIntent();
    // getExtras() is called without a null check, so the activity must be started with an extras
    // Bundle.
    mapPosition = intent.getExtras().getInt(
        "insurance_controlItem_map_position");
    listPosition = intent.getExtras().getInt(
        "insurance_controlItem_list_position");
    panelTemplate = (CallBackTemplet) intent.getExtras().getSerializable(
        "insurance_controlItem");
    // The panel title gets "信息" appended; String.valueOf turns a null title into the text "null"
    // rather than throwing.
    if (panelTemplate != null) {
      String title = panelTemplate.getPanelList().get(
          listPosition).getTitle();
      titleView.setText((new StringBuilder(String.valueOf(title))).append(
          "信息").toString());
    }
    // The pattern ends with a space, so startTime and endTime carry a trailing space, such as
    // "2024-02-29 ".
    dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
    // Called last, because it needs dateFormat, panelTemplate, listPosition and the injected
    // buttons all in place.
    initDateAndListeners();
  }

  @Override
  protected void onDestroy() {
    // Pairs with registerNetReceiver in onCreate; this activity has to unregister the receiver it
    // registered.
    unregisterReceiver(netReceiver);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Runs on the main thread for each posted BooleanFlag, which makes touching the footer view here
   * allowed. A true flag hides the footer, since setFooterVisible inverts it.
   */
  public void onEventMainThread(BooleanFlag flag) {
    setFooterVisible(flag.getEnabled());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Page end and page start for the same page name are paired across onPause and onResume, so
    // each visible period is recorded once.
    MobclickAgent.onPageEnd("ShoppingConfirmIndentaOtherMessage");
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ShoppingConfirmIndentaOtherMessage");
    MobclickAgent.onResume(this);
  }
}
