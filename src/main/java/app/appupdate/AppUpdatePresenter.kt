package app.appupdate

import app.inject.ActivityComponent

/**
 * The start-up screen's hold on the in-app update interactor: the navigation callbacks hand it
 * update results and ask it for the update check.
 */
class AppUpdatePresenter(@JvmField val interactor: ActivityComponent)
