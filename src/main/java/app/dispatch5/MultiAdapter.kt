/*
 * Wraps one target object with an integer kind tag, and each interface method casts the target to
 * the type that method or kind expects before delegating. The typed constructors fix kinds 9, 12
 * and 7, while the general constructor accepts any pair. A target that does not match its kind
 * fails with ClassCastException at the cast.
 */
package app.dispatch5







import rx.functions.Action0 as Action
import app.callbacks.TernaryCall
import app.callbacks.UnaryCall
import app.callbacks.VarargsCall








import effects.ValueEffect




import io.reactivex.rxjava3.functions.Function as Transformer








import com.qualarel.zumba.utils.FileHelper





import rx.internal.schedulers.EventLoopsScheduler as LoopScheduler








import taps.ValueTap






import android.graphics.Bitmap



import java.io.File



import okio.buffer
import okio.sink


class MultiAdapter : Transformer<Any, Any>, VarargsCall
    , UnaryCall {
    val kind: Int
    var target:Any?

    constructor(function: ValueEffect) : super() {
        this.kind = 9
        target = function;
    }

    constructor(function: ValueTap) : super() {
        this.kind = 12
        target = function;
    }

    constructor(target:Any?, kind:Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(helper: FileHelper) : super() {
        this.kind = 7
        target = helper;
    }

    override fun call(p1: Any?) : Any?{
        when(kind){
            // Kind 26 expects a Class target: with String::class.java, call("a") returns true and
            // call(1) returns false.
            26 -> {
                return (this.target as Class<*>).isInstance(p1)
            }
            else -> {
                // RxJava 1's event-loop scheduler, inlined: its scheduleDirect hands the action to the next worker.
                return (this.target as LoopScheduler).scheduleDirect(p1 as Action)
            }
        }
    }

    // Kinds 9 and 12 run the target for its side effect and return the input unchanged; other
    // kinds throw.
    override fun apply(p1: Any): Any {
        when (kind) {
            9 -> {
                (target as ValueEffect).invoke(p1)
                return p1
            }
            12 -> {
                (target as ValueTap).invoke(p1)
                return p1
            }
            // Kinds 20 and the six-element PlayerSetup combiner are built by no caller; see MultiAdapterMembersUncalled.
            else -> throw IllegalArgumentException("MultiAdapter kind $kind")
        }
    }

    fun tempCellFile(): File {
        val helper = this.target as FileHelper
        val cacheDir = helper.context.cacheDir
        // The name is fixed, so every call resolves to the same cache file and each save replaces
        // it.
        val absolutePath = File(cacheDir, "tmp_file_cell").absolutePath
        return File(absolutePath)
    }

    fun saveBitmapAsJpeg(bitmap: Bitmap?) {
        val bitmap = Bitmap.createBitmap(bitmap!!)
        val bufferedSink = tempCellFile().sink().buffer()
        // use closes the sink even if compress throws, flushing the quality-80 JPEG to that file.
        bufferedSink.use {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                it.outputStream()
            )
        }
        bitmap.recycle()
    }

    override fun call(vararg args: Any?): Any? {
        // Exactly three arguments are forwarded in order to apply3; any other count throws.
        if (args.size != 3) throw IllegalArgumentException("Func3 expecting 3 arguments.")
        val t = args[0]
        val p = args[1]
        val p2 = args[2]
        val fun3 = this.target as TernaryCall
        return fun3.apply3(t, p, p2)
    }

}
