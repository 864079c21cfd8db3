package com.qualarel.zumba.shared

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class MyLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    /** A vertical list (what the screens that pass only a context build). */
    constructor(context: Context) : this(context, VERTICAL)

    init {
        // Lets the RecyclerView measure its size from its laid-out children.
        isAutoMeasureEnabled = true
    }
}
