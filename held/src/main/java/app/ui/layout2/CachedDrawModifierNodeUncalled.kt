/*
 * Caches a draw result per node: the first draw after a reset runs the cache-building action while
 * reads are observed, stores its result in drawCache, and later draws only replay that stored
 * block. A change to observed state, measure result, density or layout direction goes through
 * resetDrawCache, which clears the result and requests a redraw so the next draw rebuilds it. At
 * construction the node sets itself as drawCache's params source, so density, size and layout
 * direction come from its own layout node and coordinator.
 */
package app.ui.layout2

import B.BuildCacheAction
import P0.DrawNode
import P0.NodeDrawScope
import P0.NodeInvalidation
import P0.NodeLookup
import P0.ObserverNode
import W.NodeLambda
import h2.Errors
import m1.Density
import m1.LayoutDirection
import nd.SizeConversions
import q0.ModifierNode

class CachedDrawModifierNode(
    val drawCache: DrawCache,
    var drawBlock: Function1<Any?, Any?>
) : ModifierNode(), ObserverNode, DrawCacheParams, DrawNode {

    var drawn: Boolean = false
    var drawJob: GraphicsLayerCache? = null

    init {
        drawCache.cacheParams = this
        NodeLambda(this, 18)
    }

    override fun onObservedReadsChanged() {
        resetDrawCache()
    }

    override fun onMeasureResultChanged() {
        resetDrawCache()
    }

    override fun density(): Density {
        return NodeLookup.requireLayoutNode(this).density
    }

    override fun size(): Long {
        return SizeConversions.toSize(NodeLookup.requireCoordinator(this, 128).size)
    }

    override fun getLayoutDirection(): LayoutDirection {
        return NodeLookup.requireLayoutNode(this).layoutDirection
    }

    override fun draw(canvasDrawScope: NodeDrawScope) {
        // drawn guards the rebuild, and drawResult is nulled first so that the check below catches
        // a build action that never set a result.
        if (!drawn) {
            drawCache.drawResult = null
            // builds the draw result while observing the state it reads
            NodeInvalidation.observeReads(this, BuildCacheAction(24, this, drawCache))

            if (drawCache.drawResult == null) {
                throw Errors.illegalState("DrawResult not defined, did you forget to call onDraw?")
            }

            drawn = true
        }

        val b1 = drawCache.drawResult!!
        b1.block.invoke(canvasDrawScope)
    }

    override fun onDensityChange() {
        resetDrawCache()
    }

    override fun onDetach() {
        val job = drawJob
        job?.release()
    }

    override fun onLayoutDirectionChange() {
        resetDrawCache()
    }

    fun resetDrawCache() {
        drawJob?.release()
        drawn = false
        drawCache.drawResult = null
        NodeInvalidation.invalidateDraw(this)
    }
}
