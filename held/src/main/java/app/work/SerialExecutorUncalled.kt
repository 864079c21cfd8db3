/*
 * Runs submitted tasks one at a time on a wrapped executor. execute wraps each runnable in a task
 * object that refers back to this instance and queues it under lock. It calls scheduleNext only
 * when no task is active. scheduleNext polls the next task, records it in active and hands it to
 * the executor, or sets active to null when the queue is empty. The constructor chosen fixes mode,
 * which picks the wrapper type and the cast used in scheduleNext.
 */
package app.work

import P4.m_2
import app.dispatch6.DispatchTask
import rewind.OffsetTarget
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor private constructor(val mode: Int, val executor: Executor) : Executor {
    val tasks: ArrayDeque<Any?> = ArrayDeque()
    /**
     * Null means nothing is running, which is what lets the next execute call start the queue.
     */
    var active: Runnable? = null
    val lock = Any()

    constructor(executor: Executor) : this(1, executor)

    /**
     * Kotlin picks this more specific overload for an ExecutorService, so such executors get mode
     * 0 rather than 1.
     */
    constructor(executor: ExecutorService) : this(0, executor)

    constructor(executor: m_2) : this(2, executor)

    private fun offerTask(command: Runnable) {
        synchronized(lock) {
            tasks.offer(DispatchTask(26, command, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun addTask(runnable: Runnable) {
        synchronized(lock) {
            tasks.add(OffsetTarget(27, this, runnable))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun runNextLocked() {
        synchronized(lock) {
            val task = tasks.poll() as Runnable?
            active = task
            if (task != null) executor.execute(task)
        }
    }

    fun hasPendingTasks(): Boolean {
        return synchronized(lock) { tasks.isNotEmpty() }
    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                val task = tasks.poll() as Runnable?
                active = task
                if (task != null) (executor as ExecutorService).execute(task)
            }
            1 -> {
                runNextLocked()
            }
            else -> {
                synchronized(lock) {
                    val task = tasks.poll() as Runnable?
                    active = task
                    if (task != null) (executor as m_2).execute(task)
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> addTask(runnable)
            1 -> offerTask(runnable)
            else -> {
                synchronized(lock) {
                    tasks.add(DispatchTask(28, this, runnable))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }
}
