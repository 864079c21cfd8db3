/*
 * Gathers pose settings in a mutable builder and freezes them into a read-only PoseConfig. Depth,
 * width, height, parts and labels have functions that evaluate a lambda once with the builder as
 * receiver, so a value can depend on one already set. Stride, the listeners and modelConfig are
 * set as plain properties.
 */
package app.pose2

import android.view.MenuItem
import android.view.View
import app.injection3.ProviderSwitchM

class PoseBuilder {
    var depth: Int = 0
    var width: Int = 0
    var height: Int = 0
    var stride: Int = 0
    var clickListener: View.OnClickListener? = null
    var menuListener: MenuItem.OnMenuItemClickListener? = null
    var parts: List<Any>? = null
    var labels: List<Any>? = null
    var modelConfig: ProviderSwitchM? = null

    fun depth(init: PoseBuilder.() -> Int) {
        depth = init()
    }

    fun width(init: PoseBuilder.() -> Int) {
        width = init()
    }

    fun labels(init: PoseBuilder.() -> List<Any>) {
        labels = init()
    }

    fun parts(init: PoseBuilder.() -> List<Any>) {
        parts = init()
    }

    fun height(init: PoseBuilder.() -> Int) {
        height = init()
    }
}

/**
 * Reads each builder field once, at construction, so later builder changes are not seen. Unset
 * ints stay 0 and unset references stay null.
 */
class PoseConfig(builder: PoseBuilder) {
    val depth: Int = builder.depth
    val height: Int = builder.height
    val width: Int = builder.width
    val stride: Int = builder.stride
    val clickListener: View.OnClickListener? = builder.clickListener
    val modelConfig: ProviderSwitchM? = builder.modelConfig
    val menuListener: MenuItem.OnMenuItemClickListener? = builder.menuListener
    val parts: List<Any>? = builder.parts
    val labels: List<Any>? = builder.labels
}
