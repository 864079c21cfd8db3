/*
 * Turns a click on one of the playlist share buttons into an Android share intent, picked by the
 * integer kind given at construction. Each branch first records the chosen medium through the
 * owner activity's analytics. It then builds an intent carrying the same content text and starts
 * it from the owner. Kinds 2 and 3 query the package manager first and show a short toast instead
 * when nothing can take the intent. As an RxJava 1 Action1, it runs once per click emitted by the
 * stream it subscribes to and ignores the emitted value.
 */
package com.qualarel.zumba.view.playlist.share

import com.qualarel.zumba.view.playlist.share.Share as ShareMethod
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import com.meldetor.zinplay.R
import rx.functions.Action1

/**
 * kind picks the branch in call: 0 email, 1 SMS, 2 a single fixed package, 3 a filtered chooser;
 * owner supplies analytics, the package manager and startActivity.
 */
class ShareClickHandler(private val kind: Int, private val owner: SharePlaylistActivity, private val content: String) : Action1<Any?>{

    override
    fun call(unused: Any?) {
        when (kind) {
            0 -> {
                owner.analytics.sendOnShareMediumSelected(ShareMethod.EMAIL)
                // The "message/rfc822" type narrows matches to email apps, and the empty
                // EXTRA_EMAIL array leaves the recipient for the user to fill in.
                owner.startActivity(Intent(Intent.ACTION_SEND)
                        .setType("message/rfc822")
                        .putExtra(Intent.EXTRA_EMAIL, arrayOfNulls<String>(0))
                        .putExtra(Intent.EXTRA_SUBJECT, "ZIN Play Playlist")
                        .putExtra(Intent.EXTRA_TEXT, content))
            }
            1 -> {

                owner.analytics.sendOnShareMediumSelected(ShareMethod.MESSAGE)
                // An "smsto:" URI with no number lets the user pick the recipient, and the text
                // goes in the "sms_body" extra that messaging apps read.
                owner.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                        .putExtra("sms_body", content))
            }
            2 -> {

                owner.analytics.sendOnShareMediumSelected(ShareMethod.GOOGLE)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, content)
                intent.setPackage("com.google.android.apps.plus")
                // setPackage limits resolution to that one package, so an empty result means it is
                // not installed; starting the intent anyway would throw ActivityNotFoundException.
                val activities = owner.packageManager.queryIntentActivities(intent, 0)
                if (activities.size > 0) {
                    owner.startActivity(intent)
                } else {
                    Toast.makeText(owner, owner.getString(R.string.cannot_perform_this_action),
                            Toast.LENGTH_SHORT).show()
                }

            }
            3 -> {

                owner.analytics.sendOnShareMediumSelected(ShareMethod.OTHER)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                val targetedShareIntents = ArrayList<Intent>()
                // Lists every activity that accepts a plain-text ACTION_SEND, before any
                // filtering.
                val resInfos = owner.packageManager.queryIntentActivities(intent, 0)
                if (resInfos.isNotEmpty()) {
                    for (resInfo in resInfos) {
                        val packageName = resInfo.activityInfo.packageName

                        // Packages whose lowercased name contains this substring are left out of
                        // both the base intent and the initial intents.
                        if (packageName.lowercase().contains("facebook")) {
                            continue
                        }
                        val targetedShareIntent = Intent()
                        // An explicit component makes each entry open exactly that resolved
                        // activity with the content. For example, three matches with one filtered
                        // out give two intents: the first becomes the base and the other becomes
                        // an initial intent.
                        targetedShareIntent.component = ComponentName(packageName, resInfo.activityInfo.name)
                        targetedShareIntent.action = Intent.ACTION_SEND
                        targetedShareIntent.type = "text/plain"
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, content)
                        targetedShareIntent.setPackage(packageName)
                        targetedShareIntents.add(targetedShareIntent)
                    }
                }

                // The first target becomes the chooser's base intent and the rest are added as
                // initial intents. With no targets left, a toast is shown instead.
                if (targetedShareIntents.isEmpty()) {
                    Toast.makeText(owner, owner.getString(R.string.cannot_perform_this_action),
                            Toast.LENGTH_SHORT).show()
                    return
                }
                // removeAt(0) takes the base intent out of the list, so it is not also passed as
                // an initial intent.
                val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0),
                        owner.resources.getString(R.string.share_chooser))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
                owner.startActivity(chooserIntent)
            }
            else -> throw NullPointerException()
        }
    }
}
