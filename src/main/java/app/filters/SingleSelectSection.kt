package app.filters

/**
 * A section with one selected option (SheetAcceptor). It is collapsed while the selection differs
 * from the default, and it accepts only the selected option.
 */
interface SingleSelectSection<T> : SheetSection {
    override val options: List<T>
    val defaultOption: T
    val selectedOption: T?

    override val isCollapsed: Boolean
        get() = selectedOption != defaultOption

    fun accepts(item: T): Boolean = item == selectedOption
}
