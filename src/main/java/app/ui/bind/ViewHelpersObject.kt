package app.ui.bind

import androidx.activity.ComponentActivity
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

/** Static access to the view helpers of this package. */
object ViewHelpers {
    @JvmStatic
    fun setListener(builder: InsetsBuilder, lambda: (InsetsTypeBuilder) -> Any?) = builder.setListener(lambda)

    /** Applies the system bar insets as [lambda] describes. */
    @JvmStatic
    fun insetTypes(builder: InsetsBuilder, lambda: (InsetsTypeBuilder) -> Any?) = InsetsBuilder.type(builder, lambda)

    /** Draws the activity edge to edge: transparent status bar, scrimmed navigation bar. */
    @JvmStatic
    fun applyDefaultStyle(activity: ComponentActivity) = activity.applyDefaultStyle()
}
