// Out of the build: nothing builds app.audio.ActionDispatcher (the player screen, AudioPlayerActivity, binds its views itself); it has errors of its own (activity.eventBus, NavigationProvider, ViewUtils.openFrom).
package app.audio

import app.events.EventFunction
import app.formatting.StringFunction
import app.mapping.MappingFunction
import com.qualarel.zumba.api.model.AddToFavorites
import io.reactivex.rxjava3.functions.Function
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func3

/**
 * Adapts a Kotlin function to the callback interfaces; [mode] selects the function's type and result cast.
 */
class ActionDispatcher(
    val function: Function<*>,
    val mode: Int
) : Action1<Any?>, Func1<Any?, Any?>, Function<Any, Any?>, Func3<Any?, Any?, Any?, Any?> {

    /**
     * Implements the three-argument callback and ignores mode: function is treated as a
     * StringFunction and its result is cast to String?, so any other function type throws
     * ClassCastException.
     */
    override fun a(first: Any?, second: Any?, third: Any?): Any? {
        return (function as StringFunction).invoke(first, second, third) as String?
    }

    /**
     * Single-argument apply also ignores mode; function must be a MappingFunction whose result is
     * a Map or null.
     */
    override fun apply_2(p0: Any): Any? {
        return (function as MappingFunction).invoke(p0) as Map<*, *>?
    }

    /**
     * mode picks the handler type that function is cast to; the value is passed through and any
     * result is dropped. Modes 0 to 12 and 16 are named, and every other mode, 13 included, falls
     * to PlayerStreamFunction, so a mode that does not match the stored function throws
     * ClassCastException.
     */
    override fun call(value: Any?) {
        val target = function
        when (mode) {
            // PlayerActionHandler carries its own mode, set when it was built; the mode here only
            // selects the cast.
            0 -> (target as PlayerActionHandler).invoke(value)
            1 -> (target as PlayerBindingHandler).invoke(value)
            2 -> (target as PlayerViewUpdater).invoke(value)
            3 -> (target as PlayerBindingHandler).invoke(value)
            4 -> (target as PlayerActionHandler).invoke(value)
            5 -> (target as PlayerBindingHandler).invoke(value)
            6 -> (target as PlayerActionHandler).invoke(value)
            7 -> (target as PlayerActionHandler).invoke(value)
            8 -> (target as PlayerActionHandler).invoke(value)
            9 -> (target as PlayerViewUpdater).invoke(value)
            10 -> (target as PlayerViewUpdater).invoke(value)
            11 -> (target as PlayerViewUpdater).invoke(value)
            12 -> (target as PlayerViewUpdater).invoke(value)
            16 -> (target as EventFunction).invoke(value)
            else -> (target as PlayerStreamFunction).invoke(value)
        }
    }

    /**
     * Returning variant: mode fixes both the function type and the checked cast on its result. A
     * mode not listed, such as 14, 16, 17 or 26, is read as a PlayerValueFunction returning Int?;
     * for example mode 25 expects a Float, and a Long result would throw ClassCastException.
     */
    override fun call_2(value: Any?): Any? {
        return when (mode) {
            13 -> (function as PlayerValueFunction).invoke(value) as Long?
            15 -> (function as MappingFunction).invoke(value) as AddToFavorites?
            18 -> (function as PlayerStreamFunction).invoke(value) as Observable<*>?
            19 -> (function as MappingFunction).invoke(value) as Boolean?
            20 -> (function as MappingFunction).invoke(value) as Boolean?
            21 -> (function as MappingFunction).invoke(value) as Boolean?
            22 -> (function as PlayerStreamFunction).invoke(value) as Observable<*>?
            23 -> (function as MappingFunction).invoke(value) as Boolean?
            24 -> (function as MappingFunction).invoke(value) as Long?
            25 -> (function as PlayerValueFunction).invoke(value) as Float?
            27 -> (function as PlayerValueFunction).invoke(value) as Int?
            28 -> (function as PlayerStreamFunction).invoke(value) as List<*>?
            else -> (function as PlayerValueFunction).invoke(value) as Int?
        }
    }
}
