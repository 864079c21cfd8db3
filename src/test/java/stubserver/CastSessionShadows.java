/*
 * All the framework objects live in static fields shared by the shadows. castContext builds them
 * together, once, on its first call, and both getSharedInstance overloads route there. Session
 * listeners collect in a static list that startSession walks. The current field decides what the
 * manager, and so the context's cast state, report. Nothing in this class clears loads or
 * listeners.
 */
package stubserver;

import android.content.Context;
import androidx.mediarouter.media.MediaRouteSelector;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A cast framework with one receiver, for tests only: there are no Google Play services here, so these shadows stand
 * for the framework's context, its session manager and the session's media client (the session is the framework's
 * own). A test starts the session with {@link #startSession()}, and the media client keeps the load requests it is sent
 * in {@link #loads}.
 */
public final class CastSessionShadows {
    private CastSessionShadows() {}

    /** The load requests the session's media client was sent, in order. */
    public static final List<MediaLoadRequestData> loads = new ArrayList<>();
    /**
     * Filled by both addSessionManagerListener overloads, whatever session type was asked for;
     * startSession notifies each entry.
     */
    private static final List<SessionManagerListener<Session>> listeners = new ArrayList<>();
    /**
     * Set together by castContext on its first call and null before it.
     */
    private static CastContext context;
    private static SessionManager sessionManager;
    private static CastSession session;
    private static RemoteMediaClient client;
    /**
     * The session the manager reports as current: null until startSession runs, and null again
     * after endCurrentSession.
     */
    private static Session current;

    /**
     * Holding the class lock, the first call builds the context, session manager, media client and
     * session as one set, and later calls return the same context. Each reflective constructor
     * gets all-null arguments. This works because the shadows below replace those constructors
     * with empty ones.
     */
    static synchronized CastContext castContext() {
        if (context == null) {
            context = ReflectionHelpers.callConstructor(CastContext.class,
                    ClassParameter.from(Context.class, null), ClassParameter.from(CastOptions.class, null),
                    ClassParameter.from(List.class, null),
                    ClassParameter.from(com.google.android.gms.internal.cast.zzbd.class, null),
                    ClassParameter.from(com.google.android.gms.cast.internal.zzn.class, null));
            sessionManager = ReflectionHelpers.callConstructor(SessionManager.class,
                    ClassParameter.from(com.google.android.gms.cast.framework.zzam.class, null),
                    ClassParameter.from(Context.class, null));
            client = ReflectionHelpers.callConstructor(RemoteMediaClient.class,
                    ClassParameter.from(com.google.android.gms.cast.internal.zzas.class, null));
            // The session itself is the framework's own (its bytecode cannot be shadowed), made without a receiver
            // module, with this media client as its own.
            Context app = RuntimeEnvironment.getApplication();
            session = new CastSession(app, "CC1AD845", "test-session", new CastOptions.Builder().build(), null, null);
            // Every declared CastSession field typed RemoteMediaClient is pointed at the shadowed
            // client. The session's media calls then land in ShadowRemoteMediaClient, and its load
            // requests reach loads.
            for (Field field : CastSession.class.getDeclaredFields()) {
                if (field.getType() == RemoteMediaClient.class) {
                    field.setAccessible(true);
                    try {
                        field.set(session, client);
                    } catch (IllegalAccessException e) {
                        // castContext declares no checked exceptions, so a failed reflective write
                        // is rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return context;
    }

    /** The receiver accepts the session: it becomes current and every session listener hears that it started. */
    @SuppressWarnings("unchecked")
    public static void startSession() {
        // Called first so that session exists; without it, current would be set to null.
        castContext();
        current = session;
        // The loop walks a copy, so a listener that adds or removes listeners inside
        // onSessionStarted cannot cause a ConcurrentModificationException.
        for (SessionManagerListener<Session> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, "test-session");
        }
    }

    @Implements(CastContext.class)
    public static class ShadowCastContext {
        /**
         * Empty, so construction with the all-null arguments in castContext runs no framework
         * code.
         */
        @Implementation
        protected void __constructor__(Context appContext, CastOptions options, List<?> providers,
                com.google.android.gms.internal.cast.zzbd router, com.google.android.gms.cast.internal.zzn api) {}

        /**
         * Whatever context is passed, both overloads return the one context castContext built.
         */
        @Implementation
        protected static CastContext getSharedInstance(Context appContext) { return castContext(); }

        @Implementation
        protected static CastContext getSharedInstance() { return castContext(); }

        @Implementation
        protected SessionManager getSessionManager() { return sessionManager; }

        /**
         * MediaRouteSelector.EMPTY holds no control categories.
         */
        @Implementation
        protected MediaRouteSelector getMergedSelector() { return MediaRouteSelector.EMPTY; }

        /**
         * Connected exactly while a session is current.
         */
        @Implementation
        protected int getCastState() { return current != null ? CastState.CONNECTED : CastState.NOT_CONNECTED; }

        /**
         * State listeners are dropped, so no one is told of startSession this way. The change
         * shows only through getCastState or through session listeners.
         */
        @Implementation
        protected void addCastStateListener(CastStateListener listener) {}

        @Implementation
        protected void removeCastStateListener(CastStateListener listener) {}
    }

    @Implements(SessionManager.class)
    public static class ShadowSessionManager {
        @Implementation
        protected void __constructor__(com.google.android.gms.cast.framework.zzam manager, Context appContext) {}

        @Implementation
        protected void addSessionManagerListener(SessionManagerListener<Session> listener) { listeners.add(listener); }

        /**
         * The class argument is ignored and the raw listener is stored like a typed one, hence the
         * unchecked suppression.
         */
        @Implementation
        @SuppressWarnings("unchecked")
        protected void addSessionManagerListener(SessionManagerListener listener, Class type) { listeners.add(listener); }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener<Session> listener) { listeners.remove(listener); }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener listener, Class type) { listeners.remove(listener); }

        @Implementation
        protected Session getCurrentSession() { return current; }

        /**
         * Only when the current session is that same object is it returned; otherwise the result
         * is null.
         */
        @Implementation
        protected CastSession getCurrentCastSession() { return current == session ? session : null; }

        /**
         * Clears current and nothing more, so listeners hear no end callback.
         */
        @Implementation
        protected void endCurrentSession(boolean stopCasting) { current = null; }
    }

    @Implements(RemoteMediaClient.class)
    public static class ShadowRemoteMediaClient {
        @Implementation
        protected void __constructor__(com.google.android.gms.cast.internal.zzas channel) {}

        /**
         * Each request is appended to loads in arrival order, and no pending result is returned.
         */
        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) {
            loads.add(request);
            return null;
        }

        /**
         * Callbacks are not kept, so none is ever called with a status update.
         */
        @Implementation
        protected void registerCallback(RemoteMediaClient.Callback callback) {}

        @Implementation
        protected void unregisterCallback(RemoteMediaClient.Callback callback) {}

        /**
         * From here the client reports an idle player: no media status, position zero, and neither
         * playing nor paused. Play, pause, stop and seek do nothing and return null.
         */
        @Implementation
        protected MediaStatus getMediaStatus() { return null; }

        @Implementation
        protected long getApproximateStreamPosition() { return 0L; }

        @Implementation
        protected boolean isPlaying() { return false; }

        @Implementation
        protected boolean isPaused() { return false; }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> play() { return null; }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> pause() { return null; }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> stop() { return null; }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(long position) { return null; }
    }
}
