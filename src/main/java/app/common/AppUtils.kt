/*
 * Builds the intents and animators that screens use to change state. createModifyPlaylistIntent
 * puts the playlist info and edit mode into the extras of an intent for the playlist edit
 * activity. openCustomTab turns the back-arrow drawable into a bitmap and bundles it with the URL,
 * toolbar colour and a callback into a CustomTabConfig. For http and https links, it launches the
 * first-matching Custom Tabs browser with tab extras; otherwise it runs the config's fallback. The
 * animation helpers wrap ObjectAnimator over View float properties.
 */
package app.common

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Property
import android.view.View
import androidx.core.content.ContextCompat
import app.browser.CustomTabCallback
import app.customtabs.CustomTabConfig
import app.playlist2.PlaylistEditMode
import androidx.appcompat.content.res.AppCompatResources as ResourceHelpers
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import java.net.URL

fun createModifyPlaylistIntent(
    context: Context,
    fragmentType: PlaylistEditMode,
    basicPlaylistInfo: BasicPlaylistInfo
): Intent {
    // The receiving activity must read both values back under these exact key strings.
    return Intent(context, ModifyMusicPlaylistActivity::class.java)
        .putExtra("extra_playlist_info", basicPlaylistInfo)
        .putExtra("extra_fragment_type", fragmentType)
}

fun openCustomTab(
    context: Context,
    pageUrl: String,
    packageName: String?
) {
    val toolbarColor = ContextCompat.getColor(
        context,
        R.color.cardView
    )

    // The !! throws if the drawable resource cannot be loaded.
    val navIcon = ResourceHelpers.getDrawable(
        context,
        R.drawable.ic_arrow_back
    )!!
    val width = navIcon.intrinsicWidth
    val height = navIcon.intrinsicHeight
    val navBitmap: Bitmap
    // A BitmapDrawable's bitmap is reused as-is when it already matches the intrinsic size, for
    // example 48x48 against 48x48. Otherwise it is scaled to that size with filtering.
    if (navIcon is BitmapDrawable) {
        val bitmap = navIcon.bitmap
        navBitmap = if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        } else if (width == bitmap.width &&
            height == bitmap.height
        ) {
            bitmap
        } else {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    } else {
        // Other drawable types, such as vectors, are drawn onto a new ARGB bitmap at intrinsic
        // size. The original bounds are restored afterwards so the drawable's other users are not
        // affected.
        val bounds = navIcon.bounds
        val saveLeft = bounds.left
        val saveTop = bounds.top
        val saveRight = bounds.right
        val saveBottom = bounds.bottom
        navBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        navIcon.setBounds(0, 0, width, height)
        navIcon.draw(Canvas(navBitmap))
        navIcon.setBounds(saveLeft, saveTop, saveRight, saveBottom)
    }

    val callback = CustomTabCallback(
        context,
        pageUrl,
        packageName,
        0
    )
    val tabConfig = CustomTabConfig(
        pageUrl,
        toolbarColor,
        navBitmap,
        callback
    )
    // Only web schemes try Custom Tabs. Any other scheme skips straight to the fallback at the
    // end.
    if (Uri.parse(pageUrl).scheme in arrayOf(
            "http",
            "https"
        )
    ) {
        // This probe intent with a bare http URI lists every app that handles browsable web links.
        val httpIntent = Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val packageManager = context.packageManager
        val packagesSupportingTabs = ArrayList<ResolveInfo>()
        val resolveInfos = packageManager.queryIntentActivities(
            httpIntent,
            0
        )
        // A browser qualifies only if its package also resolves the Custom Tabs service action.
        for (info in resolveInfos) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingTabs.add(info)
            }
        }
        if (packagesSupportingTabs.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // ORing with 0xFF000000 forces full opacity, so 0x80336699 becomes 0xFF336699.
            val color = tabConfig.toolbarColor!!.toInt() or 0xFF000000.toInt()
            val toolbarExtras = Bundle()
            toolbarExtras.putInt(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                color
            )
            val icon = tabConfig.closeIcon
            if (icon != null) {
                intent.putExtra(
                    "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                    icon
                )
            }
            intent.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY",
                1
            )
            intent.putExtra(
                "android.support.customtabs.extra.ENABLE_URLBAR_HIDING",
                true
            )
            // The session extra marks the intent as a Custom Tabs launch. Because the intent is
            // new, this branch always runs and stores a null binder.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val browserBinder = Bundle()
                browserBinder.putBinder(
                    "android.support.customtabs.extra.SESSION",
                    null
                )
                intent.putExtras(browserBinder)
            }
            intent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                true
            )
            val additionalTrustedOrigins = Bundle()
            // The URL is set from tabConfig as the intent data, and every extra is merged in
            // before launch.
            ContextCompat.startActivity(
                context,
                intent.putExtras(additionalTrustedOrigins)
                    .putExtras(toolbarExtras)
                    .putExtra(
                        "androidx.browser.customtabs.extra.SHARE_STATE",
                        0
                    )
                    .setData(Uri.parse(tabConfig.url)), null
            )
            // Returning here keeps the fallback from also running after a successful tab launch.
            return
        }
    }
    // This is reached for non-web URLs or when no installed browser offers Custom Tabs.
    val fallback = tabConfig.fallback
    fallback.invoke()
}

fun animateTranslationX(
    view: View, vararg values: Float
): ObjectAnimator {
    return animateProperty(view, View.TRANSLATION_X, *values)
}

fun animateAlpha(view: View, vararg values: Float): ObjectAnimator {
    return animateProperty(view, View.ALPHA, *values)
}

/**
 * The values are keyframes. A single value animates from the property's current value to it, while
 * two values, such as 0f and 1f, set both ends.
 */
fun animateProperty(
    view: View, property: Property<View, Float>, vararg values: Float
): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        view,
        property, *values
    )
}
