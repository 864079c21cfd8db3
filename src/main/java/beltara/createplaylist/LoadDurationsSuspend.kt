package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexDuration
import app.sync.Action

/**
 * Reads duration ranges from action, which must be an ValdeDexViewModel, stores a state update,
 * then emits Unit to the collector.
 */
class LoadDurationsSuspend(
    val action: Action,
    completion: ij.c_2?,
    val repository: ShapeScheme
) : kj.j_2(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    var collector: Any? = null

    override fun create(value: Any?, completion: ij.c_2): ij.c_2 {
        val copy = LoadDurationsSuspend(action, completion, repository)
        // The collector arrives as the first argument and is kept in a field so it survives
        // suspension.
        copy.collector = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Mj.k_2, p2 as ij.c_2) as LoadDurationsSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = jj.a_2.COROUTINE_SUSPENDED
        val step = label
        val collector: Mj.k_2
        if (step == 0) {
            G4.t_2.Q(result)
            collector = this.collector as Mj.k_2

            val viewModel = action as ValdeDexViewModel
            val durationRanges: List<ValdeDexDuration> = viewModel.options.durationRanges
            val list = durationRanges.sortedWith(PlaylistDurationComparator())
            // Prefer the 50-55 range, otherwise fall back to the first sorted range
            val iterator = list.iterator()
            var found: Any?
            var duration: ValdeDexDuration
            // The loop stops at the first range with min 50 and max 55. An empty list leaves both
            // the match and the fallback null, so duration2 can be null.
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                found = iterator.next()
                duration = found as ValdeDexDuration
            } while (duration.min != 50 || duration.max != 55)
            val match = found as ValdeDexDuration?
            val duration2 = match ?: list.firstOrNull()

            // The updater receives the sorted list, not the original order.
            val next = SetStateUpdater(viewModel, duration2, list)
            this.collector = collector
            label = 1
            if (repository.setState(next) === suspended) {
                return suspended
            }
        } else {
            // Only labels 1 and 2 are valid resume points.
            if (step != 1) {
                if (step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                G4.t_2.Q(result)
                return Unit
            }
            collector = this.collector as Mj.k_2
            G4.t_2.Q(result)
        }
        val unit = Unit
        // The field is cleared and the label set to 2 before emitting, so a resume after this
        // suspension returns at once.
        this.collector = null
        label = 2
        if (collector.a(unit, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
