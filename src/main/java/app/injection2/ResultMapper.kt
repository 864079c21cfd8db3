package app.injection2

class ResultMapper(val source: N7.h_2) {

    /**
     * Builds a new wrapper on every call. Nothing is cached between receivers.
     */
    fun Ai.w_2.mapResult(): Qi.c_2 =
        Qi.c_2(
            this,
            O3.a0_2(Nh.b_2(source, 3), 9),
            1,
        )
}
