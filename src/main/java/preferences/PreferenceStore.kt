package preferences

/**
 * The preference store the graph hands to App. The graph binds it in AppMembersInjector; no class of the app implements it yet, so the
 * binding's factory kind throws until one does.
 */
interface PreferenceStore
