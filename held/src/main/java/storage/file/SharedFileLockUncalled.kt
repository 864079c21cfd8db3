package storage.file

import app.core3.TaggedHolder
import app.wrapper.Handler2
import java.util.concurrent.locks.ReentrantLock

class SharedFileLock(
    filename: String,
    withFile: Boolean,
) {
    // One lock per file name, shared by every instance for that name.
    val lock: ReentrantLock = synchronized(guard) { locksByName.getOrPut(filename) { ReentrantLock() } }
    val file: TaggedHolder? = if (withFile) TaggedHolder(filename, 17) else null

    companion object {
        val guard: Handler2 = Handler2(23)
        val locksByName: MutableMap<String, ReentrantLock> = mutableMapOf()
    }

}
