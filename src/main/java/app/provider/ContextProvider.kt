package app.provider

/** Gives the context that a module holds (AppComponentModule's). */
interface ContextProvider {
    fun provideContext(): Any?
}
