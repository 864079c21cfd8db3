// Stand-in for the insetter library's InsetterDsl (type/padding/margin/consume) and applyInsetter, written over androidx
// ViewCompat.setOnApplyWindowInsetsListener: its callers call the DSL's compiled default-argument forms, which the
// served library keeps synthetic.
package app.ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Builds how a view reacts to [WindowInsetsCompat]: for each inset type mask, which sides are
 * added to the view's padding and which to its margins. Applied with [View.applyInsetter].
 */
class InsetsBuilder {
    internal val entries = ArrayList<InsetsTypeBuilder>()
    internal var consume = false

    /** Applies the insets of the [WindowInsetsCompat.Type] bit mask [type] as [f] describes. */
    fun type(type: Int, f: (InsetsTypeBuilder) -> Any?) {
        require(type != 0) { "A type is required" }
        entries.add(InsetsTypeBuilder(type).also { f(it) })
    }

    /** [type] for the known [WindowInsetsCompat.Type] bits of [type] (bits above them are dropped). */
    fun listen(type: Int, f: (InsetsTypeBuilder) -> Any?) = type(type and ALL_TYPES, f)

    fun type(
        ime: Boolean = false,
        navigationBars: Boolean = false,
        statusBars: Boolean = false,
        systemGestures: Boolean = false,
        mandatorySystemGestures: Boolean = false,
        displayCutout: Boolean = false,
        captionBar: Boolean = false,
        tappableElement: Boolean = false,
        f: (InsetsTypeBuilder) -> Any?,
    ) {
        var type = 0
        if (ime) type = type or WindowInsetsCompat.Type.ime()
        if (navigationBars) type = type or WindowInsetsCompat.Type.navigationBars()
        if (statusBars) type = type or WindowInsetsCompat.Type.statusBars()
        if (systemGestures) type = type or WindowInsetsCompat.Type.systemGestures()
        if (mandatorySystemGestures) type = type or WindowInsetsCompat.Type.mandatorySystemGestures()
        if (displayCutout) type = type or WindowInsetsCompat.Type.displayCutout()
        if (captionBar) type = type or WindowInsetsCompat.Type.captionBar()
        if (tappableElement) type = type or WindowInsetsCompat.Type.tappableElement()
        type(type, f)
    }

    fun consume(consume: Boolean) {
        this.consume = consume
    }

    companion object {
        /** Every [WindowInsetsCompat.Type] bit up to and including the window decor. */
        private const val ALL_TYPES = 511

        /** The system bars (status, navigation and caption bars) as [f] describes. */
        @JvmStatic
        fun type(builder: InsetsBuilder, f: (InsetsTypeBuilder) -> Any?) =
            builder.type(WindowInsetsCompat.Type.systemBars(), f)

        @JvmStatic
        fun applyType(builder: InsetsBuilder, f: (InsetsTypeBuilder) -> Any?) = type(builder, f)

        /**
         * [type] with the default-argument mask: a cleared bit i means type flag i (ime,
         * navigationBars, statusBars, systemGestures, mandatorySystemGestures, displayCutout,
         * captionBar, tappableElement) was given as true.
         */
        @JvmStatic
        fun type(builder: InsetsBuilder, ime: Boolean, navigationBars: Boolean, statusBars: Boolean, f: (InsetsTypeBuilder) -> Any?, mask: Int) {
            fun flag(bit: Int, given: Boolean) = if (mask and (1 shl bit) == 0) true else given
            builder.type(
                flag(0, ime), flag(1, navigationBars), flag(2, statusBars), flag(3, false),
                flag(4, false), flag(5, false), flag(6, false), flag(7, false), f
            )
        }

        @JvmStatic
        fun applyType(builder: InsetsBuilder, ime: Boolean, navigationBars: Boolean, statusBars: Boolean, f: (InsetsTypeBuilder) -> Any?, mask: Int) =
            type(builder, ime, navigationBars, statusBars, f, mask)
    }
}

/** The sides of one inset type that go to padding and to margins. */
class InsetsTypeBuilder(val type: Int) {
    internal var paddingSides = 0
    internal var marginSides = 0

    fun padding(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
        animated: Boolean = false,
    ) {
        paddingSides = paddingSides or sidesOf(left, top, right, bottom, horizontal, vertical)
    }

    fun margin(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
        animated: Boolean = false,
    ) {
        marginSides = marginSides or sidesOf(left, top, right, bottom, horizontal, vertical)
    }

    companion object {
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 4
        const val BOTTOM = 8

        internal fun sidesOf(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean): Int {
            var sides = 0
            if (left || horizontal) sides = sides or LEFT
            if (top || vertical) sides = sides or TOP
            if (right || horizontal) sides = sides or RIGHT
            if (bottom || vertical) sides = sides or BOTTOM
            return sides
        }

        /** Sides from the default-argument mask (left, top, right, bottom, horizontal, vertical): a cleared bit is a side given. */
        private fun sidesOfMask(mask: Int): Int {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return sidesOf(given(0), given(1), given(2), given(3), given(4), given(5))
        }

        /** Padding on the sides the default-argument [mask] names. */
        @JvmStatic
        fun padding(builder: InsetsTypeBuilder, mask: Int) {
            builder.paddingSides = builder.paddingSides or sidesOfMask(mask)
        }

        @JvmStatic
        fun applyPadding(builder: InsetsTypeBuilder, mask: Int) = padding(builder, mask)

        @JvmStatic
        fun applyInsets(builder: InsetsTypeBuilder, mask: Int) = padding(builder, mask)

        @JvmStatic
        fun configure(builder: InsetsTypeBuilder, mask: Int) = padding(builder, mask)

        /** Margins on the sides the default-argument [mask] names. */
        @JvmStatic
        fun applyMargin(builder: InsetsTypeBuilder, mask: Int) {
            builder.marginSides = builder.marginSides or sidesOfMask(mask)
        }

        /** Padding on all sides. */
        @JvmStatic
        fun applyDefaults(builder: InsetsTypeBuilder) {
            builder.padding(horizontal = true, vertical = true)
        }
    }
}

/**
 * Adds the insets [build] describes to this view's padding and margins, on top of the padding
 * and margins the view had when this was called.
 */
fun View.applyInsetter(build: (InsetsBuilder) -> Any?): InsetsBuilder {
    val builder = InsetsBuilder().also { build(it) }
    val initialPadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargins = if (params != null) {
        intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    } else {
        intArrayOf(0, 0, 0, 0)
    }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val padding = initialPadding.copyOf()
        val margins = initialMargins.copyOf()
        var marginsUsed = false
        for (entry in builder.entries) {
            val typeInsets = insets.getInsets(entry.type)
            addSides(padding, entry.paddingSides, typeInsets)
            if (entry.marginSides != 0) {
                marginsUsed = true
                addSides(margins, entry.marginSides, typeInsets)
            }
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3])
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (marginsUsed && lp != null) {
            lp.setMargins(margins[0], margins[1], margins[2], margins[3])
            view.layoutParams = lp
        }
        if (builder.consume) WindowInsetsCompat.CONSUMED else insets
    }
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
    return builder
}

private fun addSides(values: IntArray, sides: Int, insets: androidx.core.graphics.Insets) {
    if (sides and InsetsTypeBuilder.LEFT != 0) values[0] += insets.left
    if (sides and InsetsTypeBuilder.TOP != 0) values[1] += insets.top
    if (sides and InsetsTypeBuilder.RIGHT != 0) values[2] += insets.right
    if (sides and InsetsTypeBuilder.BOTTOM != 0) values[3] += insets.bottom
}

/** Static access used by callers that apply insets to a view. */
object ViewInsets {
    @JvmStatic
    fun applyInsets(view: View, build: (InsetsBuilder) -> Any?): InsetsBuilder = view.applyInsetter(build)

    /** Removes the window-insets listener set on [view] (e.g. a collapsing toolbar's own one). */
    @JvmStatic
    fun clearInsets(view: View) = view.clearWindowInsetsListener()

    @JvmStatic
    fun clearWindowInsetsListener(view: View) = view.clearWindowInsetsListener()
}
