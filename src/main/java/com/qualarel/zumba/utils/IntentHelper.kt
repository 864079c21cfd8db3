/*
 * Builds ready-to-start Intents for opening a web link, composing mail or SMS, visiting the
 * Instagram profile, sharing text and opening this app's store page. Each builder is independent
 * and keeps no state, and callers start the returned Intent themselves.
 */
package com.qualarel.zumba.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.qualarel.zumba.R
import java.util.ArrayList
import java.util.Locale

object IntentHelper {

    private const val HTTP_URL = "http://"
    private const val HTTPS_URL = "https://"

    fun websiteIntent(url: String): Intent {
        val modifiedUrl = if (url.startsWith(HTTP_URL) || url.startsWith(HTTPS_URL)) {
            url
        } else {
            HTTP_URL.plus(url)
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(modifiedUrl))
    }

    /**
     * The empty EXTRA_EMAIL array leaves the recipients for the user to fill in, and the
     * message/rfc822 type steers resolution toward mail apps.
     */
    fun email(content: String, title: String) =
            Intent(Intent.ACTION_SEND)
                    .apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
                        putExtra(Intent.EXTRA_SUBJECT, title)
                        putExtra(Intent.EXTRA_TEXT, content)
                    }

    /**
     * smsto: with no number lets the messaging app ask for the recipient, and the text travels in
     * the sms_body extra.
     */
    fun sms(content: String) = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            .putExtra("sms_body", content)

    /**
     * setPackage limits resolution to the Instagram app, so this resolves only when that app is
     * installed; instagramWeb opens the same profile in any viewer.
     */
    fun instagramApp() = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/zincommunity"))
            .setPackage("com.instagram.android")

    /**
     * The hl query parameter carries the system language code, so "de" gives ?hl=de.
     */
    fun instagramWeb() = with(grabSystemLocale()) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/zincommunity/?hl=$this"))
    }

    /**
     * Reads the system configuration rather than the app's, taking the first entry of the locale
     * list on API 24 and later and the single locale field before that.
     */
    private fun grabSystemLocale() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales.get(0).language
    } else {
        Resources.getSystem().configuration.locale.language
    }

    /**
     * Lists every activity that handles plain-text ACTION_SEND and wraps each allowed one in an
     * explicit intent that carries content. The first of these becomes the chooser's target and
     * the rest are passed as EXTRA_INITIAL_INTENTS.
     */
    fun shareChooser(activity: Activity, content: String): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        val othersLabel = ArrayList<Intent>()
        val list = activity.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()) {
            for (resolveInfo in list) {
                val packageName = resolveInfo.activityInfo.packageName
                // Facebook apps are left out of the chooser
                if (!packageName.lowercase(Locale.getDefault()).contains("facebook")) {
                    val intent2 = Intent()
                    intent2.component = ComponentName(packageName, resolveInfo.activityInfo.name)
                    intent2.action = Intent.ACTION_SEND
                    intent2.type = "text/plain"
                    intent2.putExtra(Intent.EXTRA_TEXT, content)
                    intent2.setPackage(packageName)
                    othersLabel.add(intent2)
                }
            }
        }

        // removeAt(0) takes the first intent out of the list, so it is not offered a second time
        // among the initial intents.
        val mainInt = Intent.createChooser(othersLabel.removeAt(0),
                activity.resources.getString(R.string.share_chooser))
        return mainInt.putExtra(Intent.EXTRA_INITIAL_INTENTS, othersLabel.toTypedArray<Parcelable>())
    }

    /**
     * The market: scheme is handled by a store app; googlePlayStore below builds the https form of
     * the same details link for browsers.
     */
    fun marketIntent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))

    fun googlePlayStore(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))

}
