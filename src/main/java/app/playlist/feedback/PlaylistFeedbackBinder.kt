/*
 * Function object that binds an already inflated view to the feedback dialog's generated binding;
 * the shared BINDER instance is what the dialog hands to its view-binding delegate.
 */
package app.playlist.feedback

import android.view.View
import com.qualarel.zumba.databinding.DialogPlaylistFeedbackBinding
import kotlin.jvm.internal.FunctionReferenceImpl

public class PlaylistFeedbackBinder(arity:Int, owner:Class<*>, name:String, signature:String, flags:Int) :
  Function1<View, DialogPlaylistFeedbackBinding> {
  public companion object {
    public val BINDER : PlaylistFeedbackBinder = PlaylistFeedbackBinder(
        1,
        DialogPlaylistFeedbackBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/DialogPlaylistFeedbackBinding;",
        0,
      )
  }


  /**
   * Delegates straight to the generated bind call.
   */
  public override fun invoke(p0: View): DialogPlaylistFeedbackBinding = DialogPlaylistFeedbackBinding.bind(p0)
}
