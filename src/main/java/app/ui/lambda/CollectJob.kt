package app.ui.lambda

class CollectJob(
    @JvmField val source: J.i_2,
    @JvmField val sink: o0.p_2,
    completion: ij.c_2?
) : kj.j_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Each call makes a new instance, so label starts at 0 for every run.
     */
    override fun create(value: Any?, completion: ij.c_2?): ij.c_2 {
        return CollectJob(source, sink, completion)
    }

    override operator fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as Jj.C_2?, continuation as ij.c_2?) as CollectJob).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = jj.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G4.t_2.Q(result)
                val interactions = source.a
                val collector = Be.F_2(sink, 7)
                // label is set before the suspending call, so a resume enters branch 1, which only
                // checks the result. Any other label throws.
                label = 1
                if (Mj.z0_2.m(interactions, collector, this) === suspended) return suspended
            }
            1 -> G4.t_2.Q(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
