package com.qualarel.zumba.widget

/** Receives every progress change of an [ArcSeekBar], from the user or from code. */
interface ProgressListener {
    fun invoke(progress: Int)
}
