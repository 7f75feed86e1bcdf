/*
 * Emoji picker panel laid out around a chat input, built once inflation finishes from the pages in
 * EmojiManager. setupViews keeps a set order: bindViews finds the pager, the input and the dot
 * container; createGrids fills pageViews; createDots and setupPager then read pageViews. Tapping
 * an emoji appends its image span to the input, the delete key removes text before the cursor, and
 * the face button toggles the panel.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnodex.lanneto.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	ViewPager viewPager;
	private List<List<Emoji>> emojiPages;
	ArrayList<ImageView> dots;
	private LinearLayout dotContainer;
	private EditText inputField;
	private ArrayList<View> pageViews;
	private List<EmojiGridAdapter> adapters;
	/**
	 * Index into adapters of the grid on screen. It is one less than that grid's pager position
	 * because pageViews begins with an empty view.
	 */
	int currentPage = 0;
	private View panel;
	private FaceSelectListener listener;

	public FaceRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private void setupViews() {
		bindViews();
		createGrids();
		createDots();
		setupPager();
	}

	private void bindViews() {
		viewPager = ((ViewPager) findViewById(R.id.face_pager));
		inputField = ((EditText) findViewById(R.id.chat_text));
		dotContainer = ((LinearLayout) findViewById(R.id.face_dots_container));

		inputField.setOnClickListener(this);
		findViewById(R.id.send_face).setOnClickListener(this);
		panel = findViewById(R.id.panel_addons);
	}

	/**
	 * pageViews holds a transparent empty view, then one grid per emoji page, then another empty
	 * view, so its size is the page count plus two.
	 */
	private void createGrids() {
		pageViews = new ArrayList();

		View emptyView = new View(this.context);
		emptyView.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(emptyView);

		this.adapters = new ArrayList();

		for (int i = 0; i < this.emojiPages.size(); i++) {
			GridView view = new GridView(this.context);
			EmojiGridAdapter adapter = new EmojiGridAdapter(this.context,
					this.emojiPages.get(i));

			view.setAdapter(adapter);
			this.adapters.add(adapter);
			view.setOnItemClickListener(this);

			// Seven columns turn each 21-entry page into three rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

			view.setCacheColorHint(Color.TRANSPARENT);
			view.setPadding(5, 0, 5, 0);

			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			view.setGravity(Gravity.CENTER);
			this.pageViews.add(view);
		}

		View endView = new View(this.context);
		endView.setBackgroundColor(Color.TRANSPARENT);
		this.pageViews.add(endView);
	}

	private void createDots() {
		dots = new ArrayList();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView v = new ImageView(context);
			v.setBackgroundResource(R.drawable.back);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.width = 12;
			params.height = 12;
			dotContainer.addView(v, params);
			// The dots for the two empty views are hidden, and dot 1, which belongs to the first
			// grid, starts highlighted.
			if ((i == 0) || (i == pageViews.size() - 1))
				v.setVisibility(View.GONE);
			if (i == 1)
				v.setBackgroundResource(R.drawable.front);
			dots.add(v);
		}
	}

	private void setupPager() {
		viewPager.setAdapter(new FacePagerAdapter(pageViews));
		// Opens on the first grid rather than the leading empty view; currentPage 0 is that grid's
		// adapter.
		viewPager.setCurrentItem(1);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new FacePageChangeListener(this));
	}

	public void selectDot(int position) {
		// Starts at 1 because dot 0 belongs to the hidden leading view.
		for (int i = 1; i < dots.size(); i++) {
			if (position == i)
				dots.get(i).setBackgroundResource(R.drawable.front);
			else
				dots.get(i).setBackgroundResource(R.drawable.back);
		}
	}

	/**
	 * Returns true only if the panel was visible and has just been hidden.
	 */
	public boolean hidePanel() {
		boolean isEmojiHiden = false;
		if (panel.getVisibility() == View.VISIBLE) {// 隐藏表情面板
			panel.setVisibility(View.GONE);
			isEmojiHiden = true;
		}
		return isEmojiHiden;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.chat_text:
			if (panel.getVisibility() == View.VISIBLE) {
				panel.setVisibility(View.GONE);
			}
			break;
		case R.id.send_face:
			if (panel.getVisibility() == View.VISIBLE) {
				panel.setVisibility(View.GONE);
			} else {
				panel.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// EmojiManager.init must already have built the pages; otherwise the list is empty and
		// only the two empty views are created.
		emojiPages = EmojiManager.getInstance().pages;
		setupViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is looked up through currentPage, not through parent, so currentPage must
		// track the grid that is shown.
		Emoji emoji = (Emoji) adapters.get(currentPage).getItem(position);
		if (emoji.getResId() == R.drawable.ic_delete) {
			int selection = inputField.getSelectionStart();
			String text = inputField.getText().toString();
			// text2 runs from the character before the cursor to the end of the text, so it equals
			// ']' only when the cursor sits at the end right after a ']'. In that case everything
			// from the last '[' up to the cursor is removed; otherwise only one character is.
			if (selection > 0) {
				String text2 = text.substring(selection - 1);
				if ("]".equals(text2)) {
					int start = text.lastIndexOf("[");
					if (start >= 0) {
						inputField.getText().delete(start, selection);
						return;
					}
				}
				inputField.getText().delete(selection - 1, selection);
			}
		}
		// The delete key and blank padding entries have no code, so only real emoji reach the
		// listener and the input.
		if (!TextUtils.isEmpty(emoji.getCode())) {
			if (listener != null)
				listener.onFacePicked(emoji);
			SpannableString ss = EmojiManager.getInstance().createIconText(
					getContext(), emoji.getResId(), emoji.getCode());
			inputField.append(ss);
		}
	}

	public void setOnCorpusSelectedListener(FaceSelectListener listener) {
		this.listener = listener;
	}
}
