/*
 * A list row with a title, a button label and a click action. Rows are matched by title, so two
 * options with the same title are treated as one row. Content counts as unchanged only when the
 * title, the label and the action all compare equal.
 */
package app.player4

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

class TestOptionItem(
    val title: String,
    val buttonText: String,
    val onClicked: () -> Unit
) : UnknownDurationBase() {
    override fun isSameItem(other: AdapterItem): Boolean {
        return other is TestOptionItem && other.title == title
    }

    override fun isContentSame(other: AdapterItem): Boolean = this== other

    override fun toString(): String {
        return "TestOption(title=$title, buttonText=$buttonText, onClicked=$onClicked)"
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + onClicked.hashCode()
        return result
    }

    /**
     * The onClicked check means a row rebuilt with a different lambda object reports changed
     * content even when title and label match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestOptionItem) return false
        if (other.title != title) return false
        if (other.buttonText != buttonText) return false
        if (other.onClicked != this.onClicked) return false
        return true
    }
}
