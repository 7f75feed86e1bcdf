package com.ralnodex.lanneto.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that grows from its thumbnail's place on the previous screen to the whole view
 * (transformIn, state 1) and shrinks back (transformOut, state 2) over a background that fades in
 * and out. At the end of each move its OnStateChangeListener is told the state; after growing the
 * view is back in state 0 and draws the image as a plain ImageView.
 */
public class SmoothImageView extends ImageView {

	int state;
	int alpha;
	OnStateChangeListener stateChangeListener;
	StateHolder stateHolder;
	private boolean animating;
	private int originalWidth, originalHeight, originalLeft, originalTop;
	private final Paint paint = new Paint();

	public SmoothImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Size and place on screen of the thumbnail the image grows from and shrinks to. */
	public void setOriginalInfo(int width, int height, int left, int top) {
		originalWidth = width;
		originalHeight = height;
		originalLeft = left;
		originalTop = top;
	}

	public void setOnStateChangeListener(OnStateChangeListener listener) {
		stateChangeListener = listener;
	}

	public void transformIn() {
		state = 1;
		animating = false;
		invalidate();
	}

	public void transformOut() {
		state = 2;
		animating = false;
		invalidate();
	}

	private void initStateHolder(Drawable picture) {
		float pictureWidth = picture.getIntrinsicWidth();
		float pictureHeight = picture.getIntrinsicHeight();
		stateHolder = new StateHolder(this);
		stateHolder.startScale = Math.max(originalWidth / pictureWidth, originalHeight / pictureHeight);
		stateHolder.endScale = Math.min(getWidth() / pictureWidth, getHeight() / pictureHeight);
		stateHolder.startState = new ImageState(this);
		stateHolder.startState.left = originalLeft;
		stateHolder.startState.top = originalTop;
		stateHolder.startState.width = originalWidth;
		stateHolder.startState.height = originalHeight;
		stateHolder.endState = new ImageState(this);
		stateHolder.endState.width = pictureWidth * stateHolder.endScale;
		stateHolder.endState.height = pictureHeight * stateHolder.endScale;
		stateHolder.endState.left = (getWidth() - stateHolder.endState.width) / 2;
		stateHolder.endState.top = (getHeight() - stateHolder.endState.height) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable picture = getDrawable();
		if (state == 0 || picture == null || picture.getIntrinsicWidth() <= 0 || getWidth() == 0) {
			super.onDraw(canvas);
			return;
		}
		if (stateHolder == null) {
			initStateHolder(picture);
		}
		if (!animating) {
			animating = true;
			startTransform();
		}
		ImageState current = stateHolder.currentState;
		float scale = stateHolder.currentScale;
		paint.setColor(Color.BLACK);
		paint.setAlpha(alpha);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		canvas.save();
		canvas.clipRect(current.left, current.top, current.left + current.width, current.top + current.height);
		canvas.translate(current.left + (current.width - picture.getIntrinsicWidth() * scale) / 2,
				current.top + (current.height - picture.getIntrinsicHeight() * scale) / 2);
		canvas.scale(scale, scale);
		picture.setBounds(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
		picture.draw(canvas);
		canvas.restore();
	}

	private void startTransform() {
		boolean in = state == 1;
		if (in) {
			stateHolder.applyStart();
		} else {
			stateHolder.applyEnd();
		}
		ImageState from = in ? stateHolder.startState : stateHolder.endState;
		ImageState to = in ? stateHolder.endState : stateHolder.startState;
		ValueAnimator animator = new ValueAnimator();
		animator.setDuration(300);
		animator.setInterpolator(new EaseOutQuintInterpolator());
		animator.setValues(
				PropertyValuesHolder.ofFloat("scale", in ? stateHolder.startScale : stateHolder.endScale,
						in ? stateHolder.endScale : stateHolder.startScale),
				PropertyValuesHolder.ofFloat("left", from.left, to.left),
				PropertyValuesHolder.ofFloat("top", from.top, to.top),
				PropertyValuesHolder.ofFloat("width", from.width, to.width),
				PropertyValuesHolder.ofFloat("height", from.height, to.height),
				PropertyValuesHolder.ofInt("alpha", in ? 0 : 255, in ? 255 : 0));
		animator.addUpdateListener(new SmoothAnimatorUpdateListener(this));
		animator.addListener(new SmoothAnimatorListener(this, state));
		animator.start();
	}
}
