package app.binding

/**
 * Applies a presenter's update to a screen's view binding; 17: the challenge list's
 * (ralnetix.ChoreoChallengeVideosFragment) binding, each update a block run on it.
 */
class BindingActions(private val binding: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(update: Any?) {
        when (kind) {
            else -> (update as (Any) -> Unit)(binding)
        }
    }
}
