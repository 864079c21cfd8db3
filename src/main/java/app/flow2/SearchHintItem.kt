package app.flow2

import com.meldetor.appcompose.api.model.SearchHintType

/**
 * A search hint row in the search list.
 *
 * @property id Identifier of the hint.
 * @property label Text shown in the row.
 * @property type Type of the hint.
 */
data class SearchHintItem(
    val id: Int,
    val label: String,
    val type: SearchHintType
) : SearchListItem {
    /**
     * Prefixing the type keeps keys distinct when two hint types share an id.
     */
    override val itemId: Any = "${type.rawValue}_$id"
}
