/*
 * Starts intent from a nullable activity, doing nothing when it is null and trying fallback when
 * no app can handle intent.
 */
package com.qualarel.zumba.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

fun Activity?.launch(intent: Intent, fallback: Intent? = null) {
    this?.let {
        try {
            it.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (fallback != null) {
                it.startActivity(fallback)
            }
        }
    }
}
