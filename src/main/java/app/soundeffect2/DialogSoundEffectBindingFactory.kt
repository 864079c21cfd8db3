/*
 * Binds an inflated sound-effect dialog view to DialogSoundEffectBinding, and can be passed
 * wherever a one-argument function from View to binding is expected. It looks up each required
 * child by ID in a fixed order. The first child that is missing ends the lookup and raises an
 * exception naming its resource. The root view must be a FrameLayout, because it is cast to one
 * when the binding is built.
 */
package app.soundeffect2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogSoundEffectBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object DialogSoundEffectBindingFactory : FunctionReferenceImpl(
    1,
    DialogSoundEffectBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/DialogSoundEffectBinding;",
    0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val p0 = p1 as View
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID of the
        // child that was not found, and the error message after the nested checks reports that ID.
        var id = R.id.dialog_sound_effect_addSoundEffectLayout
        val addSoundEffectLayout = ViewBindings.findChildViewById<LinearLayout>(p0, id)
        if (addSoundEffectLayout != null) {
            id = R.id.dialog_sound_effect_addSoundEffectText
            val addSoundEffectText = ViewBindings.findChildViewById<TextView>(p0, id)
            if (addSoundEffectText != null) {
                id = R.id.dialog_sound_effect_card
                val card = ViewBindings.findChildViewById<CardView>(p0, id)
                if (card != null) {
                    id = R.id.dialog_sound_effect_close
                    val close = ViewBindings.findChildViewById<TextView>(p0, id)
                    if (close != null) {
                        id = R.id.dialog_sound_effect_the_list
                        val theList = ViewBindings.findChildViewById<RecyclerView>(p0, id)
                        if (theList != null) return DialogSoundEffectBinding(
                            p0 as FrameLayout,
                            addSoundEffectText,
                            card,
                            close,
                            theList
                        )
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the failing
        // ID into its full resource name for the message.
        val resourceName = p0.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
