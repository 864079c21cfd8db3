/*
 * Holds the request code, result code and optional returned intent.
 */
package com.qualarel.zumba.shared.activitycallbacks

import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
