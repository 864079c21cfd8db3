package app.di

/** The injected provider of a screen's store; the screen wraps what get() returns in its view model. */
typealias ViewModelFactory = javax.inject.Provider<*>
