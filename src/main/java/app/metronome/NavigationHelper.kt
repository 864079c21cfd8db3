package app.metronome

/**
 * The routes of the replace-song-with-AI flow (CustomizeAiRecommendedSongs, EmptyTelveLio, Loader,
 * TelveLio): each is a serializable object whose serializer app.player.support.ProviderFactory
 * builds (kinds 3 to 6).
 */
interface NavigationHelper
