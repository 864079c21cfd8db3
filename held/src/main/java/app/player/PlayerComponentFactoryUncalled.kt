// The four variant-fixing constructors of PlayerComponentFactory, moved verbatim: nothing constructs them (the
// graph builds no PlayerComponentFactory yet; the general constructor with a variant stays). Their parameter types
// (ApplicationContextProvider, ExoUriProviderFactory, SessionProviderFactory, AudioSessionFactory, MediaServerFactory,
// LocalUriProviderFactory) are dagger factory classes declared nowhere. Out of the build.
package app.player

private class PlayerComponentFactoryUncalledConstructors {
    /**
     * Fixes variant 6 (SoundEffectsRepository). auxiliaryProvider must return a UserSessionState.
     */
    constructor(contextProvider: ApplicationContextProvider,
                secondaryProvider: Provider<*>,
                auxiliaryProvider: ExoUriProviderFactory,
                tertiaryProvider: Provider<*>) {
        variant = 6
        primaryProvider = contextProvider
        this.secondaryProvider = secondaryProvider
        this.auxiliaryProvider = auxiliaryProvider
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Fixes variant 0 (PlayerSessionController). secondaryProvider must return a PlayerTracker and
     * tertiaryProvider a CastSessionRepository.
     */
    constructor(audioSessionFactory: AudioSessionFactory,
                secondaryProvider: Provider<*>,
                tertiaryProvider: Provider<*>,
                auxiliaryProvider: MediaServerFactory) {
        variant = 0
        primaryProvider = audioSessionFactory
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }

    /**
     * Fixes variant 4 (BpmRepository). The argument order differs from the field order: the first
     * argument supplies BpmApi and the third supplies the UI-thread scheduler.
     */
    constructor(secondaryProvider: Provider<*>,
                tertiaryProvider: Provider<*>,
                primaryProvider: Provider<*>,
                auxiliaryProvider: LocalUriProviderFactory) {
        variant = 4
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
        this.primaryProvider = primaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }

    /**
     * Fixes variant 2 (AudioTrackPlayer). Variants 1, 3, 5 and the fallback can only be reached
     * through the general constructor.
     */
    constructor(contextProvider: ApplicationContextProvider,
                tertiaryProvider: ExoUriProviderFactory,
                secondaryProvider: Provider<*>,
                auxiliaryProvider: SessionProviderFactory) {
        variant = 2
        primaryProvider = contextProvider
        this.tertiaryProvider = tertiaryProvider
        this.secondaryProvider = secondaryProvider
        this.auxiliaryProvider = auxiliaryProvider
    }
}
