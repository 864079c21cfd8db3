/*
 * Store state wrapping a thrown error, printed under the label Exception.
 */
package app.store3

data class ErrorState(
    val error: Throwable,
) : StoreState() {
    override fun toString(): String {
        return "Exception(error=$error)"
    }
}
