/*
 * Shows a draggable floating icon in an overlay window anchored to the top end of the screen.
 * onCreate inflates the layout, adds it to the window manager and attaches a touch listener that
 * mutates the same layout params the window uses. Dragging moves the window, an undisturbed tap
 * opens the downloader activity, and dropping the icon low enough stops the service. onDestroy
 * removes the view that onCreate added.
 */
package com.qualarel.zumba.audio.download.preview

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.DisplaySizeUtils
import kotlin.math.abs

class DownloaderPreviewService : Service() {

    lateinit var windowManager: WindowManager
    lateinit var preview: View

    override fun onCreate() {
        super.onCreate()


        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        preview = LayoutInflater.from(this).inflate(R.layout.downloader_layout, null)

        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                typePhoneFlagCompat(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        )
        // With END gravity, x counts from the right edge. That is why the move handler subtracts
        // the raw x delta instead of adding it.
        params.gravity = Gravity.TOP or Gravity.END
        params.x = 0
        params.y = 100

        windowManager.addView(preview, params)

        val floatingIcon = preview.findViewById<View>(R.id.floating_icon) as View

        floatingIcon.setOnTouchListener(object : View.OnTouchListener {
            // Window position and finger position captured at ACTION_DOWN; every move is measured
            // against these values.
            private var initialX: Int = 0
            private var initialY: Int = 0
            private var initialTouchX: Float = 0f
            private var initialTouchY: Float = 0f
            // lastAction is still ACTION_DOWN at lift-off only when no move event arrived in
            // between, because any move sets it to ACTION_MOVE or 0. Only such a touch counts as a
            // tap.
            private var lastAction: Int = 0
            // Vertical window position as a percentage of screen height. For example, y of 1200 on
            // a 1600-pixel screen gives 75.
            private var closeRange: Float = 0f

            @SuppressLint("SetTextI18n")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY

                        lastAction = event.getAction();
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Tap case: launching from a service needs FLAG_ACTIVITY_NEW_TASK, and the
                        // overlay is then closed.
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            val openIntent = Intent(this@DownloaderPreviewService, DownloaderActivity::class.java)
                            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(openIntent)
                            stopSelf()
                        }

                        lastAction = event.getAction();

                        // The comparison is strictly greater than 75, so 1200 of 1600 pixels
                        // (exactly 75) keeps the icon while 1300 closes it. Stopping triggers
                        // onDestroy, which removes the view.
                        if(closeRange > 75){
                            stopSelf()
                        }

                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: from x 0, moving the finger 30 pixels left makes initialTouchX
                        // minus rawX equal 30, so the icon sits 30 pixels from the right edge.
                        params.x = initialX + (initialTouchX - event.rawX).toInt()
                        params.y = initialY + (event.rawY - initialTouchY).toInt()
                        // Recomputed on every move, so it reflects where the finger was on the
                        // last move event before ACTION_UP.
                        closeRange = (params.y.toFloat() / DisplaySizeUtils.getScreenHeight(applicationContext).toFloat()) * 100;
                        windowManager.updateViewLayout(preview, params)

                        // Each side reduces to roughly the absolute finger delta on that axis.
                        // lastAction becomes ACTION_MOVE once either axis reaches 50 pixels,
                        // otherwise 0.
                        lastAction = if (abs(initialX - (initialX - (event.rawX - initialTouchX)).toInt()) >= 50 || abs(initialY - (initialY - (event.rawY - initialTouchY)).toInt()) >= 50) {
                            event.getAction()
                        } else {
                            0
                        }
                        return true
                    }
                    else -> return false
                }
            }
        })
    }

    /**
     * Overlay window type: TYPE_APPLICATION_OVERLAY from API 26 (O) on, TYPE_PHONE below that.
     */
    private fun typePhoneFlagCompat(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
    }

    /**
     * Used only as a started service; binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeView(preview)
    }
}
