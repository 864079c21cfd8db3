/*
 * Reports horizontal swipes on a FrameLayout by comparing the raw screen x of the touch down and
 * the touch up. A move of more than 150 pixels calls onSwipeRight or onSwipeLeft on the listener,
 * if one is set.
 */
package com.qualarel.zumba.widget;

import app.shared.core.swipe.SwipeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeFrameLayout extends FrameLayout {

	public float downX;
	public float currentX;
	public SwipeListener swipeListener;

	public SwipeFrameLayout(Context context) {
		super(context);
	}

	public SwipeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getRawX();
		}

		if (event.getActionMasked() == MotionEvent.ACTION_UP){
			currentX = event.getRawX();
			// For example, down at 100 and up at 300 is a move of 200, which counts as a right
			// swipe. A move of exactly 150 does nothing.
			if (Math.abs(currentX - downX) > 150) {
				if (currentX > downX) {
					final SwipeListener swipeListener = this.swipeListener;
					if (swipeListener != null) {
						swipeListener.onSwipeRight();
					}
				} else {
					final SwipeListener swipeListener = this.swipeListener;
					if (swipeListener != null) {
						swipeListener.onSwipeLeft();
					}
				}
			}
		}
		// Returning true for every event, DOWN included, keeps the rest of the gesture coming to
		// this view, which the UP check needs.
		return true;
	}

	public void setOnSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}
}
