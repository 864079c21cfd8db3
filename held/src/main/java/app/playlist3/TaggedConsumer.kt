package app.playlist3

import app.cache.MappingFunction
import app.inject.SwitchLambda
import app.navigation.SearchScope3
import app.provider.ForwardingFunction
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind decides both the cast of target and the call, and a target of another type throws
 * ClassCastException. Unlisted kinds fall through to MappingFunction.
 */
class TaggedConsumer(val target: Any?, val kind: Int) : Consumer {

    /**
     * Whatever the invoked target returns is dropped.
     */
    override fun accept(value: Any?) {
        when(kind) {
            0 -> (target as CallbackDialog).invoke(value)
            1 -> (target as CallbackDialog).invoke(value)
            2 -> (target as CallbackDialog).invoke(value)
            3 -> (target as JavascriptSource).invoke(value)
            4 -> (target as CallbackDialog).invoke(value)
            5 -> (target as ForwardingFunction).invoke(value)
            6 -> (target as ForwardingFunction).invoke(value)
            7 -> (target as ForwardingFunction).invoke(value)
            8 -> (target as ForwardingFunction).invoke(value)
            9 -> (target as ForwardingFunction).invoke(value)
            10 -> (target as ForwardingFunction).invoke(value)
            11 -> (target as JavascriptSource).invoke(value)
            12 -> (target as JavascriptSource).invoke(value)
            13 -> (target as JavascriptSource).invoke(value)
            14 -> (target as JavascriptSource).invoke(value)
            15 -> (target as JavascriptSource).invoke(value)
            16 -> (target as CallbackDialog).invoke(value)
            17 -> (target as CallbackDialog).invoke(value)
            18 -> (target as JavascriptSource).invoke(value)
            19 -> (target as SwitchLambda).invoke(value)
            // Kind 20 ignores value and always pushes a new SearchScope3(6), so target must be the
            // fragment itself.
            20 -> (target as PlaylistDetailsFragment).navController.addFragment(SearchScope3(6))
            21 -> (target as NavigationHelper).invoke(value)
            22 -> (target as NavigationHelper).invoke(value)
            23 -> (target as NavigationHelper).invoke(value)
            24 -> (target as NavigationHelper).invoke(value)
            25 -> (target as SwitchLambda).invoke(value)
            26 -> (target as NavigationHelper).invoke(value)
            27 -> (target as NavigationHelper).invoke(value)
            28 -> (target as BaseActivity).invoke(value)
            else -> (target as MappingFunction).invoke(value)
        }
    }
}
