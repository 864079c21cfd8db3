package com.qualarel.zumba.utils

import com.qualarel.zumba.BuildConfig

/**
 * Build kind checks over BuildConfig: the build type (debug or release) and the staging flag.
 */
object BuildConfigUtils {

    val isDebug: Boolean
        get() = BuildConfig.DEBUG

    @JvmStatic
    fun isDebuggable(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun isDebugOrStaging(): Boolean = BuildConfig.DEBUG || BuildConfig.STAGING

    @JvmStatic
    fun isReleaseOrStaging(): Boolean = BuildConfig.BUILD_TYPE == "release" || BuildConfig.STAGING
}
