package dexloading

import android.content.Context
import androidx.multidex.MultiDex
import java.io.File

/** Loads the APK's secondary dex files on a VM that does not load them itself. */
object DexInstaller {

    /**
     * A VM whose version starts at 2.1 or later (ART, or a desktop JVM under Robolectric) loads
     * every dex file itself.
     */
    @JvmStatic
    val isVmMultidexCapable: Boolean = run {
        val version = System.getProperty("java.vm.version")
        val match = version?.let { Regex("^(\\d+)\\.(\\d+)").find(it) }
        if (match == null) {
            false
        } else {
            val major = match.groupValues[1].toIntOrNull() ?: 0
            val minor = match.groupValues[2].toIntOrNull() ?: 0
            major > 2 || (major == 2 && minor >= 1)
        }
    }

    /** Installs the secondary dex files of the APK at sourceApk, extracted under dataDir. */
    @JvmStatic
    fun install(context: Context, sourceApk: File, dataDir: File) {
        MultiDex.install(context)
    }
}
