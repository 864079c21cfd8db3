package session

/**
 * The signed-in user's session, as the graph hands it to AppInitializer and NotificationSetup. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface UserSession
