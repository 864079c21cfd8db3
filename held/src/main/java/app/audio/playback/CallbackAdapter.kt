package app.audio.playback

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import app.apprate.CaptureFunction2
import app.apprate.PlaybackCombiner
import app.audio.session.AudioSessionCallback
import app.audio.session.SwitchMapper
import app.cache.MappingFunction
import app.category.CategoryFunctions
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

/** Adapts a function object to the callback interfaces; [kind] tells which type [target] has. */
class CallbackAdapter(val target: Any, val kind: Int) :
    Func1, Action1, BiFunction, Function, Func2 {

    /**
     * On API 25+ with bit 1 of flags set, permission is requested first. If that fails, it logs
     * and returns false without committing anything.
     */
    fun commitContent(inputContentInfo: M1.w_2, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.b as O1.g_2).g()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.b as O1.g_2).l() as Parcelable
            // Copies opts rather than changing the caller's bundle, and creates a new bundle when
            // opts is null.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val content = inputContentInfo.b as O1.g_2
        val data = ClipData(content.getDescription(), ClipData.Item(content.f()))
        val builder: M1.d_2
        // API 31+ uses the platform builder. Older releases fill the compat builder's fields
        // directly. Both paths pass the same value 2.
        if (sdkInt >= 31) {
            builder = A7.e_2(data, 2)
        } else {
            val compatBuilder = M1.e_2()
            builder = compatBuilder
            compatBuilder.b = data
            compatBuilder.c = 2
        }
        builder.g(content.h())
        builder.d(bundle)
        val contentInfo = builder.b()
        // Returns true only when this call returns null.
        return M1.T_2.i(target as r.r_2, contentInfo) == null
    }

    /**
     * Ignores kind: the target is always a MappingFunction.
     */
    override fun apply_2(value: Any): Any? {
        return (target as MappingFunction).invoke(value)
    }

    /**
     * kind tells the target's type. Any kind not listed is treated as an AudioSessionCallback, so
     * a mismatched target throws ClassCastException. The kinds listed here and in call_2 never
     * overlap. The result is discarded.
     */
    override fun call(value: Any?) {
        when (kind) {
            1 -> (target as TrackAction).invoke(value)
            5 -> (target as TrackAction).invoke(value)
            9 -> (target as TrackAction).invoke(value)
            16 -> (target as AudioSessionCallback).invoke(value)
            17 -> (target as AudioSessionCallback).invoke(value)
            18 -> (target as AudioSessionCallback).invoke(value)
            19 -> (target as AudioSessionCallback).invoke(value)
            21 -> (target as AudioSessionCallback).invoke(value)
            22 -> (target as AudioSessionCallback).invoke(value)
            24 -> (target as AudioSessionCallback).invoke(value)
            27 -> (target as AudioSessionCallback).invoke(value)
            else -> (target as AudioSessionCallback).invoke(value)
        }
    }

    /**
     * Ignores kind: the target is always a PlaybackCombiner.
     */
    override fun i(first: Any, second: Any): Any? {
        return (target as PlaybackCombiner).invoke(first, second)
    }

    /**
     * Any kind not listed is treated as a SwitchMapper, and a target of another type throws
     * ClassCastException.
     */
    override fun call_2(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as TrackAction).invoke(value)
            }
            2 -> {
                (target as CategoryFunctions).invoke(value)
            }
            3 -> {
                (target as CategoryFunctions).invoke(value)
            }
            4 -> {
                (target as TrackAction).invoke(value)
            }
            6 -> {
                (target as TrackAction).invoke(value)
            }
            7 -> {
                (target as TrackAction).invoke(value)
            }
            8 -> {
                (target as TrackAction).invoke(value)
            }
            10 -> {
                (target as MappingFunction).invoke(value)
            }
            11 -> {
                (target as CategoryFunctions).invoke(value)
            }
            12 -> {
                (target as TrackAction).invoke(value)
            }
            14 -> {
                (target as MappingFunction).invoke(value)
            }
            23 -> {
                (target as AudioSessionCallback).invoke(value)
            }
            25 -> {
                (target as CategoryFunctions).invoke(value)
            }
            else -> {
                (target as SwitchMapper).invoke(value)
            }
        }
    }

    /**
     * Ignores kind: the target is always a CaptureFunction2.
     */
    override fun call(first: Any?, second: Any?): Any? {
        return (target as CaptureFunction2).invoke(first, second)
    }
}
