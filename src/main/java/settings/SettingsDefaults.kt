package settings

import dagger.internal.Provider

/**
 * Unscoped bindings of the app graph that need no dependency; each constant builds its own value.
 * A constant with no built class here throws IllegalStateException naming it.
 */
enum class SettingsDefaults : Provider<Any> {
    INSTANCE;

    override fun get(): Any = when (this) {
        else -> throw IllegalStateException("SettingsDefaults.$name: no class is bound to it")
    }
}
