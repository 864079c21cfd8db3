/*
 * Runs one Robolectric test that fetches seed video 201 through the app's content API and shows
 * its options sheet, with a volume notes URL as the fallback. It then taps the choreo-notes option
 * and builds the PDF viewer from the intent that the tap started. Two shadows replace the
 * framework's PDF renderer: ShadowPdfRenderer counts the page objects in the bytes it is handed,
 * so the viewer's page count comes from the file the stub server served, and ShadowPdfPage gives
 * every page a fixed size and draws nothing. The stub server is started once for the class, and
 * each step waits with AppSession.idleUntil for the previous step's asynchronous result.
 */
package stubserver

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import app.api.ContentApiService
import app.injection2.AppMembersInjector
import app.support.UiUtils
import app.video.bottomsheet.PushVideoBottomSheet
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.App
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import databinding.PdfViewerBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.FileInputStream

/**
 * A video's options sheet (as a volume's video list opens it) opens the video's choreo notes, which
 * the PDF viewer downloads from the server and shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoNotesTest.ShadowPdfRenderer::class, VideoNotesTest.ShadowPdfPage::class])
class VideoNotesTest {
    /** Robolectric has no PDF renderer (the framework's is native): this one counts the file's pages and draws nothing. */
    @Implements(PdfRenderer::class)
    class ShadowPdfRenderer {
        /**
         * The real PdfRenderer behind this shadow; openPage hands it to each Page it builds.
         */
        @RealObject lateinit var real: PdfRenderer
        /**
         * Set once by the constructor; it stays 0 when the file has no page objects, so the viewer
         * would then see no pages.
         */
        private var pages = 0

        @Implementation fun __constructor__(input: ParcelFileDescriptor) {
            // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary streams cannot
            // break the decoding or shift what the regex sees.
            val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            // The \b stops the match before "/Pages", the page-tree node. For example, a file with
            // one "/Type /Pages" and one "/Type /Page" counts 1.
            pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
        }
        @Implementation fun getPageCount(): Int = pages
        /**
         * Page's constructor is not public, so reflection opens it; ShadowPdfPage then takes over
         * that constructor.
         */
        @Implementation fun openPage(index: Int): PdfRenderer.Page = PdfRenderer.Page::class.java
            .getDeclaredConstructor(PdfRenderer::class.java, Int::class.java).apply { isAccessible = true }.newInstance(real, index)
        /**
         * No native renderer was opened, so there is nothing to release.
         */
        @Implementation fun close() {}
    }

    /**
     * Page is a nested class, so it is named by its binary name with "$".
     */
    @Implements(className = "android.graphics.pdf.PdfRenderer\$Page")
    class ShadowPdfPage {
        @Implementation fun __constructor__(renderer: PdfRenderer, index: Int) {}
        /**
         * Every index reports the same width and height.
         */
        @Implementation fun getWidth(): Int = 612
        @Implementation fun getHeight(): Int = 792
        /**
         * Leaves the bitmap untouched; the test checks only page counts and views.
         */
        @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}
        @Implementation fun close() {}
    }

    companion object {
        private lateinit var server: StubServer
        /**
         * A single server is shared by every test in the class.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun videoSheetOpensTheVideosPdfNotes() {
        // Set before sign-in, so the session starts with these benefits.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // Same graph as the app's, so the fetch goes through the app's own API service.
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        var video: Video? = null
        (graph.dataRepositoryProvider.get() as ContentApiService).fetchVideo(201L).subscribe({ video = it }, { throw it })
        // The fetch is asynchronous; an error is rethrown from the subscriber.
        AppSession.idleUntil { video != null }
        // As VolumeVideoActions 0 shows a volume video's sheet, with the volume's notes as the fallback.
        UiUtils.showPlayerFragment(activity.supportFragmentManager, video!!, "Volume 90", server.baseUrl() + "media/pdf/notes-20.pdf")
        // Re-queried on every call, because the sheet is added asynchronously.
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PushVideoBottomSheet>().firstOrNull()
        // Wait until the sheet is resumed, so that its binding is ready to read.
        AppSession.idleUntil { sheet()?.isResumed == true }
        val option = checkNotNull(sheet()) { "no video sheet" }.binding.videoBsChoreoNotes
        assertEquals(View.VISIBLE, option.visibility)
        option.performClick()
        // peek leaves the intent queued for nextStartedActivity below.
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = checkNotNull(shadowOf(activity).nextStartedActivity) { "the sheet started nothing" }
        assertEquals(PdfViewerActivity::class.java.name, intent.component?.className)
        // The video's own notes come before the volume's.
        assertEquals(server.baseUrl() + "media/pdf/choreo-201.pdf", intent.getStringExtra("extra_url"))
        // Building the viewer from the sheet's own intent makes it download that URL.
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        val shown = PdfViewerBinding.bind(viewer.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The count becomes positive only once the download has finished and the shadow renderer
        // has counted the file.
        AppSession.idleUntil { shown.pdfView.pagesCount > 0 }
        assertEquals(1, shown.pdfView.pagesCount)
        // The progress bar is hidden once the document has loaded.
        assertEquals(View.GONE, shown.progressBar.visibility)
        assertEquals(viewer.getString(com.qualarel.zumba.R.string.menu_video_choreoNotes), viewer.supportActionBar?.title)
    }
}
