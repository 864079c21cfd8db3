package app.filters

/**
 * A section where several options can be selected (SheetFilter). It is collapsed while anything
 * is selected, and it accepts exactly the selected options.
 */
interface MultiSelectSection<T> : SheetSection {
    override val options: List<T>
    val selectedOptions: List<T>

    override val isCollapsed: Boolean
        get() = selectedOptions.isNotEmpty()

    fun accepts(item: T): Boolean = item in selectedOptions
}
