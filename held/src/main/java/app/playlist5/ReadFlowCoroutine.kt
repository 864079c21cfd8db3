package app.playlist5

import app.holder.CastComponents
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.withContext

/**
 * animatedFragment builds the suspend block that does the read, and withContext runs it on the
 * components context.
 */
internal suspend fun readFlowCoroutine(
    p1: Any?,
    components: CastComponents,
    cacheProvider: CreateOneTouchPlaylistPresenter,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    keyMapper: (Any?) -> Any?,
    valueMapper: (Any?) -> Any?,
): Any? = withContext(
    components.components, animatedFragment(
        p1, cacheProvider, type, duration,
        cacheKey, keyMapper, valueMapper
    )
)
