package factories

import app.main.ModuleProviderFactory
import app.player.PlayerComponentFactory
import components.ComponentFactory
import dagger.internal.Factory
import dagger.internal.Provider
import app.player.RepositoryFactory
import app.player.ServiceFactory as PlayerServiceFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). The kinds are the
 * variants of the first commit's four-dependency factory, app.player.PlayerComponentFactory, which builds
 * them; the graph's calls without a kind are its variant-fixing constructors
 * (held/.../app/player/PlayerComponentFactoryUncalled.kt), told apart here by the type of their dependencies.
 * Kinds the graph uses: 0 (no kind; offline access last) playlist manager = PlayerSessionController, 1 music
 * playlist download = Chromecast RemotePlayer or null, 2 (no kind; a RepositoryFactory last) music download =
 * AudioTrackPlayer, 3 video playlist download = FireStick RemotePlayer or null, 4 (no kind; the BPM analyzer
 * factory last) offline repository = BpmRepository, 5 offline manager = LocalMusicRepository, 6 (no kind;
 * the session-state factory third) feature gate = SoundEffectsRepository, 7 user session = AnalyticsTracker.
 * A kind with no built class here throws IllegalStateException naming it.
 */
class QuadFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any) : this(kindOf(d1, d2, d3), arrayOf(d0, d1, d2, d3))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /** The dependency at [index] as the factory that PlayerComponentFactory reads. */
    private fun p(index: Int): Factory<Any?> = Factory<Any?> { dep(index) }

    /**
     * PlayerComponentFactory takes (primary, auxiliary, secondary, tertiary); each kind hands the graph's
     * dependencies to the slots that the first commit's constructor of that variant filled.
     */
    override fun get(): Any? = when (kind) {
        0 -> PlayerComponentFactory(p(0), p(3), p(1), p(2), 0).get()
        1, 3, 5, 7 -> PlayerComponentFactory(p(0), p(1), p(2), p(3), kind).get()
        2 -> PlayerComponentFactory(p(0), p(3), p(2), p(1), 2).get()
        // The BPM analyzer factory is handed on as it is (BpmRepository reads it when it analyzes).
        4 -> PlayerComponentFactory(p(2), bpmAnalyzerFactory(), p(0), p(1), 4).get()
        6 -> PlayerComponentFactory(p(0), p(2), p(1), p(3), 6).get()
        else -> throw IllegalStateException("QuadFactory kind $kind: no class is bound to this kind")
    }

    /**
     * The fourth dependency of kind 4: the BpmAnalyzer factory (ModuleProviderFactory kind 2 of the first
     * commit). The graph builds it as a ComponentFactory of (context, codec selector); its dependencies are
     * handed to ModuleProviderFactory kind 2, which reads the codec selector first and the context second.
     */
    private fun bpmAnalyzerFactory(): ModuleProviderFactory = when (val d3 = deps[3]) {
        is ModuleProviderFactory -> d3
        is ComponentFactory -> ModuleProviderFactory(d3.deps[1]!!, d3.deps[0] as Provider<*>, 2)
        else -> throw IllegalStateException("QuadFactory kind 4: no BpmAnalyzer factory in $d3")
    }

    private companion object {
        /** The variant of the first commit's constructor that the graph's call without a kind stands for. */
        fun kindOf(d1: Any, d2: Any, d3: Any): Int = when {
            d3 is ModuleBoundFactory -> 0
            d3 is RepositoryFactory -> 2
            d2 is PlayerServiceFactory -> 6
            d3 is ComponentFactory || d3 is ModuleProviderFactory -> 4
            else -> -1
        }
    }
}
