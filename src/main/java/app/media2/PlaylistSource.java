package app.media2;

/**
 * The sheet module handed, with the SongBottomSheetDefault it serves, to app.injection2.MemberInjector
 * (built by ActivityBindingFactory / ActivityInjectorFactory2). It carries only its kind: the sheet's
 * item is read from the sheet's arguments (app.playlist.ExtraProvider / app.miniplayer.ArgumentProvider).
 */
public final class PlaylistSource {
    public final int kind;

    public PlaylistSource(int kind) {
        this.kind = kind;
    }
}
