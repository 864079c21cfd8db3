package com.meldetor.auth.ipcservice

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.network3.AssetLinksApi
import app.preferences.UserPreferences2
import com.qualarel.zumba.BuildConfig
import java.security.MessageDigest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Answers a sibling app's token request (what 1000, reply to msg.replyTo): a caller whose package
 * and signing certificate the server's asset-links file lists gets the signed-in user's token
 * (1001); any other caller gets 5000, and a request that cannot be answered 5001 with an error code.
 * Runs on the service's handler thread, so the asset-links request blocks only that thread.
 */
class AuthIpcHandler(looper: Looper, private val context: Context) : Handler(looper) {

    private val assetLinksApi: AssetLinksApi by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AssetLinksApi::class.java)
    }

    override fun handleMessage(msg: Message) {
        if (msg.what != MSG_GET_TOKEN) return
        val replyTo = msg.replyTo ?: return
        val reply = try {
            if (!isAllowedCaller(msg.sendingUid)) {
                Message.obtain(null, MSG_NOT_AUTHORIZED)
            } else {
                val prefs = UserPreferences2(context)
                val token = prefs.accessToken
                if (token == null) {
                    errorReply(ERROR_NOT_SIGNED_IN)
                } else {
                    Message.obtain(null, MSG_TOKEN).apply {
                        data = Bundle().apply {
                            putLong("com.meldetor.ipc.auth.token_expire_timestamp", prefs.tokenSaveDate + prefs.expiresInMillis)
                            putString("com.meldetor.ipc.auth.token", token)
                            putString("com.meldetor.ipc.auth.package", context.packageName)
                            putString("com.meldetor.ipc.auth.username", prefs.userEmail)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            errorReply(ERROR_FAILED)
        }
        try {
            replyTo.send(reply)
        } catch (ignored: Exception) {
            // The caller went away; there is no one left to answer.
        }
    }

    /** True when one of the uid's packages, with one of its signing certificates, is listed. */
    private fun isAllowedCaller(uid: Int): Boolean {
        val packages = context.packageManager.getPackagesForUid(uid) ?: return false
        val listed = assetLinksApi.fetchAssetLinks().blockingGet().mapNotNull { it.target }
        return packages.any { pkg ->
            val fingerprints = certificateFingerprints(pkg)
            listed.any { app ->
                app.package_name == pkg &&
                    app.sha256_cert_fingerprints.orEmpty().any { listedPrint -> fingerprints.any { it.equals(listedPrint, ignoreCase = true) } }
            }
        }
    }

    /** SHA-256 of each signing certificate of [pkg], written as asset-links files do (AB:CD:...). */
    @Suppress("DEPRECATION")
    private fun certificateFingerprints(pkg: String): List<String> {
        val signatures = context.packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures ?: return emptyList()
        return signatures.map { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString(":") { "%02X".format(it) }
        }
    }

    private fun errorReply(code: Int): Message = Message.obtain(null, MSG_ERROR).apply {
        data = Bundle().apply { putInt("com.meldetor.ipc.auth.error_code", code) }
    }

    companion object {
        const val MSG_GET_TOKEN = 1000
        const val MSG_TOKEN = 1001
        const val MSG_NOT_AUTHORIZED = 5000
        const val MSG_ERROR = 5001
        const val ERROR_NOT_SIGNED_IN = 1
        const val ERROR_FAILED = 2
    }
}
