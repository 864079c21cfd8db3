// Stand-in for the bhuvaneshw PDF viewer library (com.bhuvaneshw.pdf), which no registry here serves.
// A view that opens a PDF file with android.graphics.pdf.PdfRenderer and shows its pages one under the
// other, scaled by the current page scale. It is ready as soon as it is made: onReadyListeners run then,
// and a listener added later runs when the caller sees isInitialized.
package com.bhuvaneshw.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

class PdfViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of each page count change after a file is opened. */
    fun interface PdfListener {
        fun onPageLoadSuccess(pagesCount: Int)
    }

    val listeners: MutableList<PdfListener> = mutableListOf()
    val onReadyListeners: MutableList<(PdfViewer) -> Unit> = mutableListOf()
    var isInitialized = false
    var tempBackgroundColor: Int? = null

    var minPageScale = 0.5f
    var maxPageScale = 5f
    var actualDefaultPageScale = 1f
    var currentPageScale = 1f
        private set

    var pagesCount = 0
        private set

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var file: File? = null

    init {
        addView(ScrollView(context).apply { addView(pages) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isInitialized = true
        tempBackgroundColor?.let { setContainerBackgroundColor(it) }
        for (block in onReadyListeners) block(this)
    }

    fun setContainerBackgroundColor(color: Int) {
        tempBackgroundColor = color
        pages.setBackgroundColor(color)
    }

    /** Opens the PDF file and shows its pages at the default page scale. */
    fun load(file: File) {
        this.file = file
        currentPageScale = actualDefaultPageScale.coerceIn(minPageScale, maxPageScale)
        render()
    }

    /** Shows the pages at scale, kept within minPageScale and maxPageScale. */
    fun scalePageTo(scale: Float) {
        currentPageScale = scale.coerceIn(minPageScale, maxPageScale)
        render()
    }

    private fun render() {
        val source = file ?: return
        pages.removeAllViews()
        val availableWidth = (if (width > 0) width else resources.displayMetrics.widthPixels).coerceAtLeast(1)
        ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                pagesCount = renderer.pageCount
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmapWidth = (availableWidth * currentPageScale).toInt().coerceAtLeast(1)
                        val bitmapHeight = (bitmapWidth.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(context).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
        }
        for (listener in listeners) listener.onPageLoadSuccess(pagesCount)
    }
}
