/*
 * Groups thin wrappers over platform APIs for menu items, views, icons, receivers,
 * picture-in-picture and services, plus a file move that reports failure as a boolean. Only
 * registerReceiverSafe adds logic, choosing between two registerReceiver overloads by its flags
 * and permission.
 */
package app.compat

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillId

import com.qualarel.zumba.view.video.player.VideoPlayerActivity

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object ViewMenuCompat {
    
    fun createAdaptiveIcon(bitmap: Bitmap): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }

    
    fun getAutofillId(view: View): AutofillId? {
        return view.autofillId
    }

    
    fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledHorizontalScrollFactor
    }

    
    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    /**
     * REPLACE_EXISTING overwrites dstFile; an IOException becomes false, while unchecked
     * exceptions still propagate.
     */
    fun moveFile(srcFile: File, dstFile: File): Boolean {
        return try {
            Files.move(srcFile.toPath(), dstFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } catch (e: IOException) {
            false
        }
    }

    
    /**
     * When bit 4 is set and no permission is given, a permission from ContextColors is used and
     * flags are dropped, since that overload takes none; e.g. flags 5 with a null permission goes
     * here. Otherwise only bit 1 survives: flags 5 with a permission passes 1, flags 6 passes 0.
     */
    fun registerReceiverSafe(ctx: Context, receiver: BroadcastReceiver?, filter: IntentFilter?, perm: String?, handler: Handler?, flags: Int): Intent? {
        return if (flags and 4 != 0 
            && perm == null) {
            ctx.registerReceiver(receiver, filter, ContextColors.obtainAndCheckReceiverPermission(ctx), handler)
        } else {
            val internalFlags = flags and 1
            ctx.registerReceiver(receiver, filter, perm, handler, internalFlags)
        }
    }

    
    /**
     * Unlike registerReceiverSafe, passes flags and permission through unchanged.
     */
    fun registerReceiverDirect(ctx: Context, receiver: BroadcastReceiver?, filter: IntentFilter?, perm: String?, handler: Handler?, flags: Int): Intent? {
        return ctx.registerReceiver(receiver, filter, perm, handler, flags)
    }
    
    fun setAlphabeticShortcut(item: MenuItem, c: Char, modifiers: Int) {
        item.setAlphabeticShortcut(c, modifiers)
    }

    
    fun setContentDescription(item: MenuItem, description: CharSequence?) {
        item.setContentDescription(description)
    }

    
    fun setIconTintList(item: MenuItem, tint: ColorStateList?) {
        item.setIconTintList(tint)
    }

    
    fun setIconTintMode(item: MenuItem, tintMode: PorterDuff.Mode?) {
        item.setIconTintMode(tintMode)
    }

    
    fun setNumericShortcut(item: MenuItem, c: Char, modifiers: Int) {
        item.setNumericShortcut(c, modifiers)
    }

    
    /**
     * Builds params carrying only the source rect hint and sets them on the activity.
     */
    fun setPictureInPictureHint(activity: VideoPlayerActivity, hint: Rect) {
        activity.setPictureInPictureParams(PictureInPictureParams.Builder().setSourceRectHint(hint).build())
    }

    
    fun setTooltipText(item: MenuItem, tooltipText: CharSequence?) {
        item.setTooltipText(tooltipText)
    }

    
    /**
     * The platform expects the started service to call startForeground soon after it starts.
     */
    fun startForegroundServiceCompat(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
