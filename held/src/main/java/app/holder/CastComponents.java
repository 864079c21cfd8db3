package app.holder;

import app.audio.AudioSession;
import app.audio.SpecialVariant;
import app.base.BaseInterface;
import app.coroutine.PlaylistItemOwner;
import app.source.JavascriptSource;

/**
 * Each instance keeps a reference to the shared AudioSession default, so all instances point at
 * the same object.
 */
public final class CastComponents {
    public final AudioSession components;

    public CastComponents() {
        // Touches the shared default instances; only the components default is kept.
        SpecialVariant specialVariant = PlaylistItemOwner.DEFAULT;
        this.components = AudioSession.DEFAULT;
        JavascriptSource javascriptSource = BaseInterface.DEFAULT;
    }
}
