package stubserver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.lambda.PickImageFragment
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * Change a playlist's cover: the details screen's options sheet's "change picture" opens the picture
 * step, whose gallery button opens the picker; the picked picture goes through the cropper and is uploaded, and the
 * server's playlist shows it as its image.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistCoverTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** The sheet's "change picture" row (BottomSheetBinder's id). */
        const val changePicture = 2131362719

        /**
         * In [activity]'s picture step (a PickImageFragment), picks a small PNG from the gallery: a gallery app is on
         * the device, the picker's answer is a file that the test writes, and the cropper that the step then starts
         * answers with its output.
         */
        fun pickGalleryPicture(activity: Activity) {
            val app = RuntimeEnvironment.getApplication()
            val gallery = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            shadowOf(app.packageManager).addResolveInfoForIntent(gallery, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Gallery" }
            })
            pictureStep(activity).requireView().findViewById<View>(R.id.galleryOption)!!.performClick()
            val shadow = shadowOf(activity)
            AppSession.idleUntil { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)

            val file = File(app.cacheDir, "picked.png")
            ImageIO.write(picture, "png", file)
            shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            answerCrop(activity)
        }

        /** [activity]'s picture step, once resumed. */
        fun pictureStep(activity: Activity): PickImageFragment {
            val manager = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            AppSession.idleUntil { manager.fragments.any { it is PickImageFragment && it.isResumed } }
            return manager.fragments.filterIsInstance<PickImageFragment>().single()
        }

        /** A small solid picture, as a camera or gallery gives. */
        val picture = BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 100) for (y in 0 until 100) setRGB(x, y, 0x3366cc)
        }

        /** Answers the cropper that [activity]'s picture step started; returns the picture that it was given. */
        fun answerCrop(activity: Activity): Uri {
            val shadow = shadowOf(activity)
            AppSession.idleUntil { shadow.peekNextStartedActivityForResult() != null }
            val crop = shadow.nextStartedActivityForResult
            assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
            // The cropper (ucrop's activity) answers as it does on a device: the cropped square written to the output
            // that the step asked for. Its own crop fails under Robolectric's legacy graphics (the bounds that its view
            // computes fall outside the decoded bitmap).
            val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            ImageIO.write(picture, "png", File(output.path!!))
            shadow.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
            return crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!
        }
    }

    /** Opens playlist [name]'s details and its sheet's "change picture": the picture step of that playlist's id. */
    private fun openPictureStep(name: String): Pair<Long, ModifyMusicPlaylistActivity> {
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, name, "101", "102")
        PlaylistEditsTest.sheetAction(details, changePicture)
        val shadow = shadowOf(details.requireActivity())
        AppSession.idleUntil {
            while (shadow.peekNextStartedActivity()?.action?.endsWith("REQUEST_PERMISSIONS") == true) shadow.nextStartedActivity
            shadow.peekNextStartedActivity() != null
        }
        val next = shadow.nextStartedActivity
        assertEquals(ModifyMusicPlaylistActivity::class.java.name, next.component!!.className)
        return saved["id"].asLong to Robolectric.buildActivity(ModifyMusicPlaylistActivity::class.java, next).setup().get()
    }

    /** Waits until [modify] closed with its playlist's picture uploaded; returns the server's image URL. */
    private fun uploadedImage(id: Long, modify: Activity): String {
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun image() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["image"]
        AppSession.idleUntil { image()?.isJsonNull == false && modify.isFinishing }
        assertEquals(true, modify.isFinishing)
        val url = image().asString
        assertTrue(url, url.startsWith(server.baseUrl() + "media/upload/playlist-$id-"))
        return url
    }

    @Test
    fun aPickedPictureBecomesThePlaylistsImage() {
        val (id, modify) = openPictureStep("Warm Up")

        pickGalleryPicture(modify)

        assertTrue(URL(uploadedImage(id, modify)).readBytes().isNotEmpty())
    }

    /** The step's camera button: the camera permission asked and granted, the camera app's photo cropped and uploaded. */
    @Test
    fun aCameraPhotoBecomesThePlaylistsImage() {
        val (id, modify) = openPictureStep("Cool Down")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" }
        })
        pictureStep(modify).requireView().findViewById<View>(R.id.cameraOption)!!.performClick()
        val shadow = shadowOf(modify)
        // The system's permission dialog, answered "allow" as the system answers it.
        AppSession.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val ask = shadow.nextStartedActivityForResult
        assertEquals(17, ask.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        // The camera app writes its photo where the step asked (a file of this app's FileProvider) and answers OK.
        AppSession.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val camera = shadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertEquals(15, camera.requestCode)
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(photo)!!.use { ImageIO.write(picture, "png", it) }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null)

        val cropped = answerCrop(modify)
        assertEquals(photo, cropped)

        uploadedImage(id, modify)
    }
}
