/*
 * Draws an android.graphics.Movie centred in the view and scaled down to fit the size the parent
 * allows. While not paused, it picks the frame from the uptime clock and schedules another draw
 * for as long as shouldAnimate holds. onMeasure sets scale and the scaled size, onLayout turns
 * that size into a centred offset, and onDraw sets the frame time and draws. Pausing freezes
 * currentAnimationTime, and resuming shifts movieStart back so playback goes on from the same
 * frame.
 */
package com.qualarel.zumba.widget;

import app.shared.core.Styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.meldetor.zinplay.R;

/**
 * View to play/show gif files on screen. You need to create a movie resource in raw and set it using setMovieResource() in order to show the gif properly
 * or you can use setMovie() with a decoded movie object then setPaused() to manually control on pause play state
 */

@SuppressLint("NewApi")
public  class GifMovieView extends View {

	public Movie movie;

	/**
	 * Uptime in ms that frame time 0 maps to. 0 means no unpaused frame has been drawn yet.
	 */
	public long movieStart;
	public int currentAnimationTime = 0;

	public float movieX;
	public float movieY;
	/**
	 * Set in onMeasure and never above 1, so the movie can shrink but never grows.
	 */
	public float scale;

	public int movieWidth;
	public int movieHeight;
	public volatile boolean paused = false;

	public int movieResId;

	public boolean shouldAnimate = true;

	public GifMovieView(Context context) {
		this(context, null);
	}

	public GifMovieView(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public GifMovieView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);

		setLayerType(LAYER_TYPE_SOFTWARE, null);

		final TypedArray typedArray = context.obtainStyledAttributes(attr,
				Styleables.GifMovieView, defStyle, R.style.Widget_GifMoviewView);
		// Index 0 is the movie resource and index 1 the starting paused flag. With -1 as the
		// resource, movie stays null and nothing is drawn until setMovie or setMovieResource.
		movieResId = typedArray.getResourceId(0, -1);
		paused = typedArray.getBoolean(1,
				false);
		typedArray.recycle();
		if (movieResId != -1) {
			movie = Movie.decodeStream(getResources().openRawResource(
					movieResId));
		}
	}

	/**
	 * onDraw calls this after each unpaused frame, which keeps the loop going only while
	 * shouldAnimate is true.
	 */
	public final void invalidateIfVisible() {
		if (shouldAnimate) {
			postInvalidateOnAnimation();
		}
	}


	public Movie getMovie() {
		return movie;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (movie != null) {
			if (!paused) {

				final long nowTime = SystemClock.uptimeMillis();
				if (movieStart == 0) { // first time
					movieStart = nowTime;
				}
				int duration = movie.duration();
				// A zero duration would make the modulo below divide by zero, so it falls back to
				// 1000 ms.
				if (duration == 0) {
					duration = 1000;
				}
				// For example, 2500 ms since movieStart with a 1000 ms movie gives frame time 500.
				currentAnimationTime = (int) ((nowTime - movieStart) % duration);
				drawMovie(canvas);
				invalidateIfVisible();
			} else {
				// While paused, the frozen frame is drawn and no further frame is scheduled.
				drawMovie(canvas);
			}
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// For example, a view 300 wide with movieWidth 200 gives movieX 50.
		movieX = (getWidth() - movieWidth) / 2f;
		movieY = (getHeight() - movieHeight) / 2f;
		shouldAnimate = getVisibility() == VISIBLE;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();

			float scaleW = 1.0f;
			// An UNSPECIFIED spec sets no limit, so the factor stays 1.
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int measureSpecWidth = MeasureSpec.getSize(widthMeasureSpec);

				if (movieWidth > measureSpecWidth) {
					scaleW = (float) movieWidth / (float) measureSpecWidth;
				} else {
					scaleW = 1.0f;
				}
			}

			float scaleH = 1.0f;
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int measureSpecHeight = MeasureSpec
						.getSize(heightMeasureSpec);
				if (movieHeight > measureSpecHeight) {
					scaleH = (float) movieHeight / (float) measureSpecHeight;
				} else {
					scaleH = 1.0f;
				}
			}

			// For example, a 400x200 movie limited to 200x200 gives scaleW 2, scaleH 1 and scale
			// 0.5, and measures 200x100.
			scale = 1.f / Math.max(scaleW, scaleH);
			this.movieWidth = (int) (movieWidth * scale);
			this.movieHeight = (int) (movieHeight * scale);
			setMeasuredDimension(this.movieWidth, this.movieHeight);
		} else {
			// With no movie, the view falls back to its suggested minimum size.
			setMeasuredDimension(getSuggestedMinimumWidth(),
					getSuggestedMinimumHeight());
		}
	}

	@Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// This, onVisibilityChanged and onWindowVisibilityChanged each overwrite shouldAnimate, so
		// the latest callback decides.
		shouldAnimate = screenState == SCREEN_STATE_ON;
		invalidateIfVisible();
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		shouldAnimate = visibility == VISIBLE;
		invalidateIfVisible();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		shouldAnimate = visibility == VISIBLE;
		invalidateIfVisible();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		// requestLayout makes onMeasure work out scale and size again for the new movie.
		requestLayout();
	}

	public void setMovieResource(int movieResId) {
		this.movieResId = movieResId;
		movie = Movie.decodeStream(getResources().openRawResource(
				this.movieResId));
		requestLayout();
	}

	public void setMovieTime(int time) {
		// While the movie plays, the next onDraw works this out again from movieStart, so the
		// value set here only lasts while paused.
		currentAnimationTime = time;
		invalidate();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {
			// For example, paused at 700 ms and resumed at uptime 10000 gives movieStart 9300, and
			// the next frame time is 700 again.
			movieStart = SystemClock.uptimeMillis() - currentAnimationTime;
		}
		invalidate();
	}

	/**
	 * Needs a non-null movie. The canvas is scaled, so the offset is divided by scale to land at
	 * movieX, movieY in view pixels, and save/restore keeps the scaling off later drawing.
	 */
	public final void drawMovie(Canvas canvas) {
		movie.setTime(currentAnimationTime);
		canvas.save();
		canvas.scale(scale, scale);
		movie.draw(canvas, movieX / scale, movieY / scale);
		canvas.restore();
	}
}
