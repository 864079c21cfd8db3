package com.qualarel.zumba.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.FirebaseNetworkException
import java.io.IOException

/**
 * Connectivity checks and the network-failure tests used to retry instead of reporting.
 */
object NetworkUtils {

    /**
     * False when there is no context or no connected network.
     */
    @JvmStatic
    fun hasInternetConnection(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * A request that failed for lack of a connection (no host, refused, timed out) rather than
     * with an answer from the server.
     */
    @JvmStatic
    fun isConnectionError(throwable: Throwable): Boolean = throwable is IOException

    @JvmStatic
    fun firebaseInternetConnectionError(throwable: Throwable): Boolean = throwable is FirebaseNetworkException
}
