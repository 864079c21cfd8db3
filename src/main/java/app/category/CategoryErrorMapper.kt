/*
 * Turns a thrown error into its parsed CTA error. Kind 0 passes the nullable result through
 * ObservableExtensions.toOption, and every other kind returns it as is, which is null when nothing
 * was parsed.
 */
package app.category

import app.either.ObservableExtensions

/**
 * Maps network errors to CTA [com.qualarel.zumba.api.model.CategoryError] if present.
 */
class CategoryErrorMapper(
    private val parser: CategoryErrorParser,
    private val kind: Int
) : (Throwable) -> Any? {
    override fun invoke(value: Throwable): Any? {
        return when (kind) {
            0 -> ObservableExtensions.toOption(parser.parseCategoryError(value))
            else -> parser.parseCategoryError(value)
        }
    }
}
