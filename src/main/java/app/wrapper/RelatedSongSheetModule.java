package app.wrapper;

/**
 * The sheet module handed, with the RelatedSongBottomSheet it serves, to app.injection2.MemberInjector
 * (built by ActivityBindingFactory / ActivityInjectorFactory2). It carries only its kind: the sheet's
 * item is read from the sheet's arguments (app.playlist.ExtraProvider / app.miniplayer.ArgumentProvider).
 */
public final class RelatedSongSheetModule {
    public final int kind;

    public RelatedSongSheetModule(int kind) {
        this.kind = kind;
    }
}
