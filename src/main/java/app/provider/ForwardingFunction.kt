/*
 * Wraps a bound receiver as a one-argument Kotlin function reference whose invoke passes its
 * argument to that receiver's RxJava onNext and returns Unit. An integer kind picks both the
 * reflection metadata handed to FunctionReferenceImpl, through the private helpers, and the casts
 * in invoke.
 */
package app.provider

import app.filters.FiltersViewModel
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import io.reactivex.rxjava3.subjects.Subject as EventSubject
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import kotlin.jvm.internal.FunctionReferenceImpl

// Reflection metadata of the bound member reference, chosen by kind.
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    17 -> EventSubject::class.java
    18 -> ButtonClickObserver::class.java
    19 -> ButtonClickObserver::class.java
    28 -> EventSubject::class.java
    else -> FiltersViewModel::class.java
}

private fun nameOf(kind: Int): String = when (kind) {
    17, 18, 19, 28 -> "onNext"
    else -> "submitAction"
}

private fun signatureOf(kind: Int): String = when (kind) {
    17, 18, 19, 28 -> "onNext(Ljava/lang/Object;)V"
    else -> "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V"
}

class ForwardingFunction : FunctionReferenceImpl, (Any?) -> Any? {

    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes arity 1 and flags 0 and derives the metadata from kind; kind 28, for example, yields
     * Subject, onNext and its Object signature.
     */
    constructor(receiver: Any?, kind: Int) :
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Only kind 28 takes the Subject branch with a MusicItem; every other kind casts the
        // receiver to Observer and needs a Video argument.
        when (kind) {
            28 -> {
                (receiver as EventSubject<Any>).onNext(param as MusicItem)
                return Unit
            }

            else -> {
                (receiver as ButtonClickObserver<Any>).onNext(param as Video)
                return Unit
            }
        }
    }
}
