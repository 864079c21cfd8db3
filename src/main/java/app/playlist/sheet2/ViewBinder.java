/*
 * Function1 that applies a value to a playlist actions binding, chosen by kind. Kind 0 sets the
 * title text from a String. Any other kind takes a Boolean and enables or disables the rearrange
 * view to match. Both paths return Unit.
 */
package app.playlist.sheet2;

import app.ui.binding.BottomSheetVideoPlaylistActionsBinding;

import android.widget.TextView;

import com.qualarel.zumba.audio.AudioSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewBinder implements Function1 {
    public final int kind;
    public final BottomSheetVideoPlaylistActionsBinding presenter;
    public ViewBinder(BottomSheetVideoPlaylistActionsBinding presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BottomSheetVideoPlaylistActionsBinding presenter = this.presenter;
        // Starts at 1 and is set to 0 only for false, so it just mirrors the Boolean when choosing
        // the alpha.
        int i = 1;
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                AudioSession.Companion companion = AudioSession.Companion;
                presenter.playlistBsTitle.setText(text);
                return Unit.INSTANCE;
            default:
                // A null Boolean throws NullPointerException when it is unboxed for setEnabled.
                Boolean bool = (Boolean) obj;
                AudioSession.Companion companion2 = AudioSession.Companion;
                TextView textView = presenter.playlistBsRearrange;
                textView.setEnabled(bool.booleanValue());
                // Example: true gives alpha 1.0 and false gives 0.4.
                if (!bool.booleanValue()) {
                    i = 0;
                }
                // Disabled state is shown dimmed
                textView.setAlpha(i != 0 ? 1.0f : 0.4f);
                return Unit.INSTANCE;
        }
    }
}
