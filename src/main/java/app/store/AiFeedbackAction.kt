package app.store

/**
 * A use case: one suspending step from a parameter to its result.
 */
interface AiFeedbackAction<in P, out R> {
    suspend fun execute(param: P): R

    /** Runs the use case: `useCase(param)` is `useCase.execute(param)`. */
    suspend operator fun invoke(param: P): R = execute(param)
}
