package app.playlist.name

import app.callbacks.UnaryCall
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Predicate
import com.google.android.gms.tasks.OnSuccessListener

// Adapts a Kotlin function to the mapper, predicate, call and success listener interfaces
class SwitchCallback(
    val kind: Int,
    private val function: (Any?) -> Any?
) : Mapper<Any, Any>, Predicate<Any>, UnaryCall, OnSuccessListener<Any?> {

    override fun apply(o: Any): Any = function(o)!!

    override fun call(o: Any?): Any? = function(o)

    /**
     * The function's result is ignored here.
     */
    override fun onSuccess(o: Any?) {
        function(o)
    }

    /**
     * The function must return a Boolean, or the cast throws ClassCastException.
     */
    override fun test(o: Any): Boolean = function(o) as Boolean
}
