/*
 * Turns UI events for a PlaylistDetailsFragment into fragment actions. PlaylistFragmentAction is
 * one Function1 whose constructor type code picks the branch that runs on each invoke, and that
 * branch casts the untyped argument to what it expects. Most branches return Unit, while code 11
 * and any code above 10 return listener objects. Code 10 builds the toolbar by creating further
 * instances with codes 11 and 12 and wiring their results into the config, so those codes must
 * keep returning the types it casts to. Passing the wrong argument type for a code fails with a
 * ClassCastException.
 */
package app.playlist3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window
import app.image.ImageLoader
import com.qualarel.zumba.audio.download.preview.Event
import app.errors.ErrorReporter
import app.main2.BaseNavigationActivity
import app.main2.LambdaFunction
import app.navigation.NavigationTarget
import app.permissions.PermissionResult
import app.playlist7.MusicPlaylistBottomSheetFragment
import app.playlists2.MenuItemClickListener
import app.screenshot.ScreenshotCallback
import app.settings.SettingsNavigator
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheet
import app.text.StringChecks
import app.text.Strings
import app.toolbar.ToolbarConfig
import app.ui.DeferredAction
import app.ui.clicks.ClickRouter
import app.utils.PixelCopyListener
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.model.Playlist
import com.bumptech.glide.Glide
import java.io.File
import java.net.UnknownHostException

class PlaylistFragmentAction(
    val fragment: PlaylistDetailsFragment,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts value without a check, so callers must pass the type the code needs: a
     * PermissionResult, a Pair of Boolean and list, a View, an Event, a NavigationTarget, a
     * Playlist or a ToolbarConfig.
     */
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val result = value as PermissionResult
                val grantResults = result.grantResults
                // Continue only when every requested permission was granted.
                if (grantResults.isNotEmpty()) {
                    for (grantResult in grantResults) {
                        // Any non-zero entry, meaning anything but PERMISSION_GRANTED, returns
                        // here without emitting. An empty array skips this loop, so it counts as
                        // granted and the event below still fires.
                        if (grantResult != 0) {
                            return Unit
                        }
                    }
                }
                fragment.requirePresenter().permissionGrantedEvents.onNext(Any())
                Unit
            }
            1 -> {
                // The flag is set before invalidateOptionsMenu, so the menu rebuilt afterwards
                // sees the playlist as loaded. With no activity attached, nothing is redrawn.
                fragment.isPlaylistLoaded = true
                fragment.activity?.invalidateOptionsMenu()
                Unit
            }
            2 -> {
                val pair = value as Pair<*, *>
                // Codes 2 and 3 pass the same Pair of a Boolean and a track list to updateTracks
                // and differ only in the third argument, true here and false below.
                fragment.updateTracks(pair.first as Boolean, pair.second as List<*>, true)
                Unit
            }
            3 -> {
                val pair = value as Pair<*, *>
                fragment.updateTracks(pair.first as Boolean, pair.second as List<*>, false)
                Unit
            }
            4 -> {
                SettingsNavigator.openAppSettings(fragment.requireActivity())
                Unit
            }
            5 -> {
                val view = value as View
                // The screen position is read before the capture and stored as startY at the end
                // of this branch, whether or not the capture succeeds.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val screenshotUtils = fragment.screenshotUtils
                // PixelCopy on a Window needs API 26, so older devices take the drawing cache path
                // below.
                if (Build.VERSION.SDK_INT >= 26) {
                    val onBitmapReady = ScreenshotCallback(screenshotUtils, 17)
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val locationInWindow = IntArray(2)
                    view.getLocationInWindow(locationInWindow)
                    try {
                        val window: Window? = (view.context as Activity).window
                        if (window != null) {
                            // The copy rectangle is in window coordinates: a 1080x600 view at (0,
                            // 200) in the window gives Rect(0, 200, 1080, 800).
                            val left = locationInWindow[0]
                            val top = locationInWindow[1]
                            val right = left + view.width
                            val bottom = locationInWindow[1] + view.height
                            // The copy runs asynchronously and reports through PixelCopyListener
                            // on a Handler for the current thread's Looper. The catch only sees
                            // failures raised while setting up the request, such as a context that
                            // is not an Activity.
                            PixelCopy.request(
                                window,
                                Rect(left, top, right, bottom),
                                bitmap,
                                PixelCopyListener(onBitmapReady, bitmap),
                                Handler()
                            )
                        }
                    } catch (e: Exception) {
                        // Collect the messages of the exception and up to two of its causes.
                        var messages = ""
                        var cause: Throwable? = e
                        var depth = 0
                        // For a chain A caused by B caused by C caused by D, this collects ". "
                        // before each of the messages of A, B and C, and D is ignored. A null
                        // message adds only the separator.
                        while (depth < 3 && cause != null) {
                            messages = messages + ". " + Strings.nullToEmpty(cause.message)
                            cause = cause.cause
                            depth++
                        }
                        val error = Throwable(
                            "TAG: ScreenshotUtils , message: Exception during taking screenshot , throwable message: " +
                                messages + " throwable class: " + e.javaClass.name,
                            e
                        )
                        // UnknownHostException is not reported, but the screenshot file is still
                        // deleted below in every failure case.
                        if (e !is UnknownHostException) {
                            ErrorReporter.report(error)
                        }
                        val file = screenshotUtils.screenshotFile()
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                } else {
                    // Drawing-cache capture is synchronous: the bitmap is saved before the cache
                    // is destroyed and disabled, and that order must hold.
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache(false)
                    val drawingCache = view.getDrawingCache(false)
                    screenshotUtils.saveBitmap(drawingCache)
                    view.destroyDrawingCache()
                    view.isDrawingCacheEnabled = false
                }
                fragment.animationParams.startY = location[1]
                Unit
            }
            6 -> {
                // The Event content is taken with getContentIfNotHandled; a null or empty result
                // leaves the cover untouched.
                val url = (value as Event<*>).getContentIfNotHandled() as String?
                val binding = fragment.requireBinding()
                if (!StringChecks.isEmpty(url)) {
                    // The prefix check is case-sensitive and also matches https. Any other string
                    // loads the fixed cache file tmp_file, not a path taken from the url.
                    if (url!!.startsWith("http", false)) {
                        val imageLoader = fragment.imageLoaderProvider.get() as ImageLoader
                        imageLoader.load(url)
                        // Remote covers are resized to 480x300 and center-cropped before being
                        // loaded into playlistCover.
                        imageLoader.resize(480, 300)
                        imageLoader.options.centerCrop = true
                        imageLoader.into(binding.playlistCover)
                    } else {
                        val cacheDir = fragment.fileHelper.context.cacheDir
                        val uri = Uri.fromFile(File(cacheDir, "tmp_file"))
                        val path = uri.path
                        // Uri.fromFile followed by path turns the cache file back into its
                        // absolute path; the empty fallback applies only if path is null.
                        val file = File(path ?: "")
                        Glide.with(fragment)
                            .load(file)
                            .centerCrop()
                            .into(binding.playlistCover)
                    }
                }
                Unit
            }
            7 -> {
                val target = value as NavigationTarget
                fragment.openTarget(target, false)
                Unit
            }
            8 -> {
                val target = value as NavigationTarget
                // Unlike code 7, which opens the target at once, this hands the target to
                // navController inside a DeferredAction bound to this fragment.
                fragment.navController.execute(DeferredAction(9, fragment, target))
                Unit
            }
            9 -> {
                val playlist = value as Playlist
                // A playlist that is not editable gets a SongBottomSheet. An editable one gets
                // MusicPlaylistBottomSheetFragment only when the host activity enables bottom
                // sheets; otherwise nothing is shown.
                if (!fragment.isEditable) {
                    val fragmentManager = fragment.hostFragmentManager()
                    val info = BasicPlaylistInfo.create(playlist)
                    val transaction = fragmentManager.beginTransaction()
                    val sheet = SongBottomSheet()
                    val bundle = Bundle()
                    // The two sheets read their BasicPlaylistInfo under different argument keys:
                    // basic_playlist_info here and extra_basic_playlist_info below.
                    bundle.putParcelable("basic_playlist_info", info)
                    sheet.arguments = bundle
                    transaction.add(sheet, "SongBottomSheet")
                    transaction.commit()
                } else {
                    val wrapperActivity: BaseNavigationActivity = fragment.wrapperActivity
                    if (wrapperActivity.isBottomSheetEnabled) {
                        // The tapped playlist is highlighted before the sheet opens, and the
                        // fragment becomes the sheet's listener.
                        fragment.recyclerViewItemAnimator.highlight(playlist)
                        val fragmentManager = fragment.hostFragmentManager()
                        val info = BasicPlaylistInfo.create(playlist)
                        val sheet = MusicPlaylistBottomSheetFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("extra_basic_playlist_info", info)
                        sheet.arguments = bundle
                        sheet.listener = fragment
                        val transaction = fragmentManager.beginTransaction()
                        transaction.add(sheet, "MusicPlaylistBottomSheetFragment")
                        transaction.commit()
                    }
                }
                Unit
            }
            10 -> {
                val config = value as ToolbarConfig
                config.withTitle(LambdaFunction(21))
                config.withNavigationIcon(LambdaFunction(22))
                config.withMenu(LambdaFunction(23))
                val getClickListener = PlaylistFragmentAction(fragment, 11)
                // Invoking a code-11 action directly yields the ClickRouter used as the home
                // button listener. Code 12 falls to the else branch and supplies the menu item
                // click listeners.
                config.homeClickListener = getClickListener.invoke(config) as View.OnClickListener
                config.withMenuItemsClicks(PlaylistFragmentAction(fragment, 12))
                Unit
            }
            // Code 11 returns a ClickRouter, and any code not matched above returns a one-element
            // list holding a MenuItemClickListener; both are bound to the fragment.
            11 -> ClickRouter(fragment, 6)
            else -> listOf(MenuItemClickListener(fragment, 1))
        }
    }
}
