package sync

/**
 * The coordinator of the app's data syncs, handed to AppInitializer. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface SyncCoordinator
