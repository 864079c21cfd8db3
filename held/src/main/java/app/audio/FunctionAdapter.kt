package app.audio

import app.actions.BiAction
import app.apprate.CaptureFunction2
import app.playback.AppComponent
import app.ui.bind.ResultMapper
import app.dispatch8.MappedFunction
import app.dispatch8.MultiFunction
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.meldetor.player.audio.model.PlaylistContainerMeta
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

// Adapts a Kotlin function object to the functional interfaces; getIndex tells which function class the delegate is.
class FunctionAdapter(@JvmField val delegate: Function<*>, @JvmField val getIndex: Int) :
    Func1<Any?, Any?>, Function<Any, Any, Any?>, Predicate<Any, Any?>, BiFunction<Any>, Function4<Any, Any, Any, Any, Any?> {

    /**
     * This path always expects an AppComponent delegate.
     */
    override fun a(p0: Any, p1: Any, p2: Any, p3: Any): Any? {
        return (delegate as AppComponent).invoke(p0, p1, p2, p3)
    }

    /**
     * Indexes 0 to 2 and all others cast the result. A nullable cast lets null through, but a
     * value of another type throws ClassCastException.
     */
    override fun call_2(p0: Any?): Any? {
        val index = getIndex
        if (index == 0) {
            return (delegate as MediaMapper).invoke(p0) as String?
        }
        if (index == 1) {
            return (delegate as MediaMapper).invoke(p0) as PlaylistContainerMeta?
        }
        if (index == 2) {
            return (delegate as MediaMapper).invoke(p0) as Boolean?
        }
        return (delegate as MediaMapper).invoke(p0) as Boolean?
    }

    override fun apply_2(p0: Any): Any? {
        val index = getIndex
        // The getIndex value must match the delegate's class, or the cast throws. Any index not
        // listed falls through to MultiFunction.
        if (index == 4 || index == 5 || index == 7 || index == 12 || index == 19 || index == 20) {
            return (delegate as MediaMapper).invoke(p0)
        }
        if (index == 6 || index == 10) {
            return (delegate as MediaMapper).invoke(p0)
        }
        if (index == 8 || index == 23) {
            return (delegate as MappedFunction).invoke(p0)
        }
        if (index == 9 || index == 14) {
            return (delegate as ResultMapper).invoke(p0)
        }
        if (index == 11 || index == 17 || index == 21 || index == 24 || index == 25) {
            return (delegate as ResultMapper).invoke(p0)
        }
        if (index == 13) {
            return (delegate as LambdaDispatcher).invoke(p0)
        }
        if (index == 15) {
            return (delegate as MappedFunction).invoke(p0)
        }
        if (index == 16) {
            return (delegate as MediaMapper).invoke(p0)
        }
        return if (index == 18) (delegate as MediaMapper).invoke(p0) else (delegate as MultiFunction).invoke(p0)
    }

    override fun i(p0: Any, p1: Any): Any? {
        // Every index except 26 runs the BiAction only for its effect and hands back the second
        // argument unchanged.
        if (getIndex != 26) {
            (delegate as BiAction).invoke(p0, p1)
            return p1
        }
        return (delegate as CaptureFunction2).invoke(p0, p1)
    }

    override fun test(p0: Any): Boolean {
        // The result must be a Boolean. A null or non-Boolean result throws.
        return (delegate as MappedFunction).invoke(p0) as Boolean
    }
}
