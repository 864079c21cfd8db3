package app.onboarding

import kotlinx.serialization.Serializable

/*
 * Routes of the what's-new screen's NavHost (PlaylistScreen; SwitchLambda 23 builds its graph): the list
 * (ScreenRouteContent 0), a preview, and the paged onboarding dialog (ScreenRouteContent 1). Typed routes
 * (navigation-compose 2.8), so they are serializable.
 */

@Serializable
object ListRoute

@Serializable
object PreviewRoute

@Serializable
object DetailsRoute
