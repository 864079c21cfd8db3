/*
 * Turns each frame time in nanoseconds into a FrameDispatcher.updateFrame call carrying the stored
 * scale, animation, callback and listener.
 */
package app.animation

import kotlin.jvm.internal.Ref

class FrameUpdater(ref:Ref.ObjectRef<Any?>, dur:Float, anim:VectorizedAnimation, phold:FrameCallback, onUpdate:Function1<Any,Unit>):Function1<Long,Unit>{

    val onUpdate:Function1<Any,Unit> = onUpdate
    val animation = anim
    val player = phold
    val durationScale:Float = dur
    val ref:Ref.ObjectRef<Any?> = ref

    override fun invoke(o:Long){
        val frameTimeNanos:Long = o
        // ref.element must hold an AnimationHolder by the first frame.
        FrameDispatcher.updateFrame(ref.element!! as AnimationHolder, frameTimeNanos, durationScale, animation, player, onUpdate)
    }
}
