package app.rx.flow

import app.core2.ComponentHolder

/**
 * Source of the app version check: the app-update dependencies whose api the force-update
 * provider asks for the minimum required version.
 */
class VersionProvider(@JvmField val repository: ComponentHolder)
