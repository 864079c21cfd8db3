package app.sync

/**
 * An action dispatched to a store.
 */
interface Action {

    /** Actions of the account settings screen. */
    sealed interface Settings : Action {
        data object LoadUserInfoSettings : Settings
        data object LoadSettings : Settings
        data object RefreshSettings : Settings
        data object ClearSettings : Settings
    }

    /** Actions of the dev dashboard entry on the settings screen. */
    sealed interface DashboardAction : Action {
        data object LoadDashboardProfile : DashboardAction
        data object RefreshDashboardFeed : DashboardAction
    }

    /** Actions of the add-music flow reached from the settings screen. */
    sealed interface AddMusic : Action {
        data object LoadProfile : AddMusic
        data object RefreshFeed : AddMusic
        data object LoadMoments : AddMusic
        data object RefreshMoments : AddMusic
        data object LoadFeed : AddMusic
    }
}
