/*
 * Turns a fragment into the EventHandler that injects it, choosing the handler class by caseId and
 * passing along the shared component and activity registry.
 */
package app.injection2;

import app.injection3.AppFactory;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playback2.VideoPlaylistDetailsFragment;
import app.volume.VolumeDetailsFragment;
import app.videoplaylist.VideoPlaylistFragment;

public final class ListenerFactory implements ProviderFactory {
    /**
     * Fixed at construction; 0 handles VideoPlaylistDetailsFragment, 1 handles
     * VideoPlaylistFragment, and any other value handles VolumeDetailsFragment.
     */
    public final int caseId;
    public final AppMembersInjector component;
    public final NavigationActivityComponent registry;

    public ListenerFactory(final AppMembersInjector component, final NavigationActivityComponent registry, final int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.registry = registry;
    }

    @Override
    public final EventHandler create(final Object o) {
        // getClass() only rejects a null instance
        switch (this.caseId) {
            // The cast throws ClassCastException if o is not the expected fragment type, so caseId
            // and argument must agree.
            default: {
                final VolumeDetailsFragment volumeDetailsFragment = (VolumeDetailsFragment)o;
                volumeDetailsFragment.getClass();
                return new AppFactory(this.component, this.registry, volumeDetailsFragment);
            }
            case 0: {
                final VideoPlaylistDetailsFragment detailsFragment = (VideoPlaylistDetailsFragment)o;
                detailsFragment.getClass();
                return new MemberInjector2(this.component, this.registry, detailsFragment);
            }
            case 1: {
                ((VideoPlaylistFragment)o).getClass();
                return new ViewInjector2(this.component, this.registry, 1);
            }
        }
    }
}
