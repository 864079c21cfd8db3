package beltara.createplaylist

import app.core.FlowStage

/**
 * A two-argument suspend block that passes one FlowStage, built from channel and action, to
 * Mj.z0_2.m on state and then returns Unit.
 */
class DelayedActionSuspend(
    val state: Mj.z0_2,
    val channel: Function0<*>,
    val action: tj.l,
    completion: ij.c_2?
) : kj.j_2(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: ij.c_2): ij.c_2 {
        return DelayedActionSuspend(state, channel, action, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Jj.C_2, p2 as ij.c_2) as DelayedActionSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = jj.a_2.COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            // Any label other than 0 or 1 means a resume without a prior invoke.
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            G4.t_2.Q(result)
        } else {
            G4.t_2.Q(result)
            val stage =
                FlowStage(
                    14, channel, action
                )
            // The label is set before the call, so a later resume lands in the step-1 branch and
            // finishes without sending again.
            label = 1
            if (Mj.z0_2.m(state, stage, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
