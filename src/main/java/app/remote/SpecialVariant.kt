package app.remote

/** The kind of media session a cast route is selected for (RemoteRoutes.routeSelectedFor/routeUnselectedFor). */
enum class SpecialVariant { AUDIO, VIDEO }
