package tracking

/**
 * The event tracker the graph hands to App and AppInitializer. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface EventTracker
