package network

/**
 * The network client the graph builds from the core module and hands to AppInitializer. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface NetworkClient
