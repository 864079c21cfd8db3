package app.search2

import app.store.AiFeedbackAction

/**
 * A use case whose one step is [doWork]; [execute] runs it with the given parameter.
 */
abstract class WorkAction : AiFeedbackAction<Any?, Any> {
    abstract suspend fun doWork(action: Any?): Any

    override suspend fun execute(param: Any?): Any = doWork(param)
}
