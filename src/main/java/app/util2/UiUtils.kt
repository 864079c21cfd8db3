/*
 * Static helpers, exposed to Java through @JvmStatic: sound-effect asset paths and lookup, a short
 * delayed post, a session-state label, Compose spacers and view-tree searches by id. Subclasses
 * supply the position and typeface callbacks.
 */
package app.util2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.qualarel.zumba.api.model.ApiSoundEffect
import java.io.IOException
import kotlin.jvm.internal.Reflection

abstract class UiUtils {

    abstract fun onPositionChanged(newPosition: Int)

    abstract fun applyTypeface(normal: Typeface?, bold: Boolean)

    companion object {
        @JvmStatic
        fun soundEffectPath(soundEffect: ApiSoundEffect): String {
            // For an effect whose id is 7 this yields "sound_effects/sound_effect_7".
            return "sound_effects/" + ("sound_effect_" + soundEffect.id)
        }

        @JvmStatic
        fun kotlinClassOf(c: Class<*>): kotlin.reflect.KClass<*> {
            return Reflection.getOrCreateKotlinClass(c)
        }

        @JvmStatic
        fun hasSoundFile(context: Context, effectId: Long): Boolean {
            val id = effectId.toString()

            // Any IOException while listing the "sounds" asset folder counts as "no file".
            val files = try {
                context.assets.list("sounds")!!.toList()
            } catch (ioException: IOException) {
                return false
            }
            return files.contains("$id.mp3")
        }

        @JvmStatic
        fun runDelayed(block: () -> Unit) {
            // The no-argument Handler posts to the calling thread's Looper, running the block
            // after 200 ms.
            Handler().postDelayed({ block() }, 200L)
        }

        fun describeSessionState(state: Int): String = when (state) {
            0 -> "active"
            1 -> "ended"
            2 -> "invalidated"
            else -> "unknown($state)"
        }

        @Composable
        @JvmStatic
        fun ColumnSpacer(height: Float) {
            Spacer(Modifier.height(height.dp))
        }

        @Composable
        @JvmStatic
        fun WidthSpacer(width: Float) {
            Spacer(Modifier.width(width.dp))
        }

        @JvmStatic
        @JvmName("findDescendantView")
        fun findDescendantById(view: View, id: Int): View? {
            // Only children are searched, in index order, never the view itself; each child's
            // findViewById can match that child or its descendants, and the first hit wins.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val viewById = child.findViewById<View>(id)
                    if (viewById != null) {
                        return viewById
                    }
                }
            }
            return null
        }

        // The cast is unchecked, so a wrong T is not caught here.
        @JvmStatic
        @JvmName("findDescendantById")
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findTypedDescendantById(view: View, id: Int): T? = findDescendantById(view, id) as T?

    }
}
