/*
 * Three fixed mapping functions over a nullable CurrentSession, chosen by index. They test for
 * AudioSession, cast to it, or return observeActive(), which becomes a one-value false observable
 * when the session is null.
 */
package session

import com.meldetor.player.session.AudioSession
import com.meldetor.player.session.CurrentSession
import rx.internal.util.ScalarSynchronousObservable

class SessionTypeMapper(private val index: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            // null is not an AudioSession, so a null session maps to false.
            0 -> (obj as CurrentSession?) is AudioSession
            // Throws when obj is null or is not an AudioSession, because the target type is
            // non-nullable.
            1 -> (obj as CurrentSession?) as AudioSession
            else -> (obj as CurrentSession?)?.observeActive() ?: ScalarSynchronousObservable.create(false)
        }
    }

    companion object {
        @JvmField
        val IS_AUDIO = SessionTypeMapper(0)

        @JvmField
        val AS_AUDIO = SessionTypeMapper(1)

        @JvmField
        val AUDIO_OR_EMPTY = SessionTypeMapper(2)
    }
}
