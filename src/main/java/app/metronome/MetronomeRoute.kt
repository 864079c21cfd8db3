package app.metronome

/**
 * The start destination of MetronomeFragment's graph: the AI recommendations loader route
 * ([Loader], LambdaDispatcher kind 23 registers it first).
 */
val MetronomeRoute: Any get() = Loader.INSTANCE
