package rx.adapter

import Ak.l
import Qk.a_2
import Qk.d_2
import trim.MappingFunction

class ObservableVariable<T>(initialValue: T?) {
    val value
        get() = variable
    private var variable: T?

    private val variablePublishSubject: d_2<T?> = d_2.C()
    private val variableBehaviourSubject: a_2<T?> = a_2.C(null, false)
    private val subject: a_2<T?> = variableBehaviourSubject

    init {
        variable = null
        // A null initial value is never pushed, so the subject keeps its own starting state.
        if(initialValue!=null) {
            variable = initialValue
            // Only the behaviour subject gets the initial value, so changes() never emits it.
            subject.c(initialValue)
        }
    }


    fun changes(): l<T?> {
        return variablePublishSubject.g(RxFunctionAdapter<MappingFunction, T?>(MappingFunction(25), 1))
    }

    fun values(): l<T?> {
        return variableBehaviourSubject.g(RxFunctionAdapter<MappingFunction, T?>(MappingFunction(24), 0))
    }

    /**
     * The field is set before either subject is fed, so value returns the new value inside
     * subscribers.
     */
    fun set(variable: T?) {
        this.variable = variable
        subject.c(variable)
        variablePublishSubject.c(variable)
    }

    override fun toString(): String {
        return "RxVar(variable=" + variable + ")"
    }
}
