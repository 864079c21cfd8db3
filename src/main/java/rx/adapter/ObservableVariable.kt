/*
 * Keeps a nullable value and pushes each set() to two RxJava subjects: the BehaviorSubject replays
 * the latest value to new subscribers, and the PublishSubject emits only later sets. values() and
 * changes() drop nulls, but the public subject does not.
 */
package rx.adapter

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class ObservableVariable<T>(initialValue: T?) {
    val value
        get() = variable
    private var variable: T?

    private val variablePublishSubject: PublishSubject<T?> = PublishSubject.create()
    private val variableBehaviourSubject: BehaviorSubject<T?> = BehaviorSubject.create()
    val subject: BehaviorSubject<T?> = variableBehaviourSubject

    init {
        variable = null
        if(initialValue!=null) {
            variable = initialValue
            // Only the behaviour subject gets the initial value, so changes() does not emit it.
            subject.onNext(initialValue)
        }
    }


    fun changes(): Observable<T?> {
        return variablePublishSubject.filter { it !== null }
    }

    fun values(): Observable<T?> {
        return variableBehaviourSubject.filter { it !== null }
    }

    fun set(variable: T?) {
        this.variable = variable
        subject.onNext(variable)
        variablePublishSubject.onNext(variable)
    }

    override fun toString(): String {
        return "RxVar(variable=" + variable + ")"
    }
}
