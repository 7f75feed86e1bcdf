package com.ralnodex.lanneto.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ralnodex.lanneto.R;

import java.util.Set;

/**
 * A FlowLayout of selectable tags made by a TagAdapter. Each tag view sits in a
 * CheckableFrameLayout whose checked state it shares (for selector backgrounds). A tap toggles the
 * tag's selection, kept in the adapter's selected set, then tells the OnTagClickListener with the
 * tag view. When maxSelectCount tags are selected (unlimited when -1, the default; the layout's
 * max_select or setMaxSelectCount), a tap on another tag is refused and nobody is told, save with
 * a single choice (1), where the check moves to the tapped tag. A disabled layout ignores taps.
 */
public class TagFlowLayout extends FlowLayout implements DataChangedListener {

	private TagAdapter adapter;
	private OnTagClickListener onTagClickListener;
	private int maxSelectCount = -1;

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
		maxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
		a.recycle();
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		adapter.setOnDataChangedListener(this);
		onChanged();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		onTagClickListener = listener;
	}

	public void setMaxSelectCount(int count) {
		maxSelectCount = count;
	}

	/** Makes the tag views again from the adapter, checking the selected ones. */
	@Override
	public void onChanged() {
		removeAllViews();
		Set<Integer> selected = adapter.getSelectedIds();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tagView = adapter.createView(this, i, adapter.getItem(i));
			final CheckableFrameLayout frame = new CheckableFrameLayout(getContext());
			final int position = i;
			tagView.setDuplicateParentStateEnabled(true);
			frame.setLayoutParams(tagView.getLayoutParams() != null ? tagView.getLayoutParams()
					: generateDefaultLayoutParams());
			frame.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			frame.setChecked(selected.contains(i));
			frame.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					tagClicked(frame, position);
				}
			});
			addView(frame);
		}
	}

	private void tagClicked(CheckableFrameLayout frame, int position) {
		if (!isEnabled()) {
			return;
		}
		Set<Integer> selected = adapter.getSelectedIds();
		if (frame.isChecked()) {
			frame.setChecked(false);
			selected.remove(position);
		} else {
			if (maxSelectCount == 1 && selected.size() == 1) {
				((CheckableFrameLayout) getChildAt(selected.iterator().next())).setChecked(false);
				selected.clear();
			} else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
				return;
			}
			frame.setChecked(true);
			selected.add(position);
		}
		if (onTagClickListener != null) {
			onTagClickListener.onTagClick(frame.getTagView(), position, this);
		}
	}
}
