package cache

import com.google.firebase.crashlytics.internal.persistence.FileStore
import java.io.File
import java.io.FilenameFilter

class CacheFileFilter(val prefix: String?, val mode: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        // Mode 0 accepts names starting with the prefix (all names when there is none);
        // other modes use FileStore's own filter.
        return when (mode) {
            // Matching is case-sensitive. When a prefix is set, a null name throws here.
            0 -> prefix == null || name!!.startsWith(prefix, false)
            else -> FileStore.a(prefix, dir, name)
        }
    }
}
