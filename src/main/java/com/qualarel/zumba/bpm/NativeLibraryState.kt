package com.qualarel.zumba.bpm

/** Whether a native library was loaded; read under its own lock. */
class NativeLibraryState {
    @Volatile
    var loaded: Boolean = false
}
