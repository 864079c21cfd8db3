package staticproviders

/**
 * The application state the graph shares with AppInitializer and NotificationSetup. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface AppState
