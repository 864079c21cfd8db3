/*
 * Receives the Play Services state: updating, version correct, or an error with its result code.
 */
package com.qualarel.zumba.view.navigation

interface PlayServicesCallback {
    fun onPlayServicesUpdating()
    fun onPlayServicesVersionCorrect()
    fun onPlayServicesError(resultCode: Int)
}
