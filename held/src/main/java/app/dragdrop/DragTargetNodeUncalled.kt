/*
 * Models one drop target and moves drag events through a tree of them by two links: childNode,
 * which session start and end reset, and parentNode, which each location event sets to the
 * descendant chosen under the pointer. A location event compares the new choice with the previous
 * one to send entered, location and exited to the right nodes. Exit clears the choice, and drop
 * goes to the current choice before the child link. Candidates come only from the listeners set of
 * the owner's DragAndDropListener.
 */
package app.dragdrop

import app.dragevent.DragEventHolder
import app.modifier.ModifierNode
import app.node.LayoutAwareNode
import app.node.TraversableNode
import app.node.Traverse
import app.node.requireOwner
import app.node.traverseDescendants
import app.platform.OwnerView
import app.ui.layout.LayoutCoordinates
import app.util.dragPosition

internal class DragTargetNode : ModifierNode(), TraversableNode, DragAndDropTarget, LayoutAwareNode {

    /**
     * Target chosen by the last location event, or null when there is none; exit, detach and
     * session end also clear it.
     */
    var parentNode: DragTargetNode? = null

    /**
     * Typed as DragAndDropTarget but cast to DragTargetNode wherever it is used, so it must hold
     * one.
     */
    var childNode: DragAndDropTarget? = null

    var lastPosition: Long = 0

    override val traverseKey: Any
        get() = DragNodeTraverseKey

    override fun onPlaced(coordinates: LayoutCoordinates) = Unit

    override fun onRemeasured(size: Long) {
        this.lastPosition = size
    }

    override fun onDetach() {
        childNode = null
        parentNode = null
    }

    fun dispatchDragEntered(event: DragEventHolder) {
        val fragment = childNode
        if (fragment == null) {
            parentNode?.dispatchDragEntered(event)
        } else {
            (fragment as DragTargetNode).dispatchDragEntered(event)
        }
    }

    fun dispatchDragExited(event: DragEventHolder) {
        childNode?.let { (it as DragTargetNode).dispatchDragExited(event) }
        parentNode?.dispatchDragExited(event)

        parentNode = null
    }

    fun dispatchDragLocation(event: DragEventHolder) {
        val previousSelection = parentNode

        // Keeps the current child while the drag stays inside it, otherwise looks for a registered child under the pointer.
        val hierarchyLayoutId =
                if (previousSelection != null && containsPosition(previousSelection, dragPosition(event))) {
                    previousSelection
                } else if (!node.isAttached) {
                    null
                } else {
                    var match: TraversableNode? = null
                    // Stops at the first registered descendant whose bounds hold the pointer, so
                    // an earlier node in traversal order wins over later overlapping ones.
                    traverseDescendants(this) { child ->
                        val candidate = child as DragTargetNode
                        val manager = (requireOwner(this) as OwnerView).dragAndDropManager as DragAndDropListener
                        if (manager.listeners.contains(candidate) && containsPosition(candidate, dragPosition(event))) {
                            match = child
                            Traverse.CancelTraversal
                        } else {
                            Traverse.ContinueTraversal
                        }
                    }
                    match as DragTargetNode?
                }

        // Example: with previous A and the pointer now over B, the third branch runs, so B gets
        // entered then location and A gets exited; if the pointer stays in A, only A gets a
        // location event.
        if (hierarchyLayoutId != null && previousSelection == null) {
            hierarchyLayoutId.dispatchDragEntered(event)
            hierarchyLayoutId.dispatchDragLocation(event)

            childNode?.let { (it as DragTargetNode).dispatchDragExited(event) }
        } else if (hierarchyLayoutId == null && previousSelection != null) {
            childNode?.let {
                val fragment = it as DragTargetNode
                fragment.dispatchDragEntered(event)
                fragment.dispatchDragLocation(event)
            }

            previousSelection.dispatchDragExited(event)
        } else if (hierarchyLayoutId != previousSelection) {
            hierarchyLayoutId?.let {
                it.dispatchDragEntered(event)
                it.dispatchDragLocation(event)
            }

            previousSelection?.dispatchDragExited(event)
        } else if (hierarchyLayoutId != null) {
            hierarchyLayoutId.dispatchDragLocation(event)
        } else {
            childNode?.let { (it as DragTargetNode).dispatchDragLocation(event) }
        }

        // Stored after dispatch, so the next location event compares against this choice and keeps
        // it while the pointer stays inside.
        parentNode = hierarchyLayoutId
    }

    fun dispatchDragStarted(event: DragEventHolder) {
        val fragment = childNode ?: run {
            parentNode?.dispatchDragStarted(event)
            return
        }
        (fragment as DragTargetNode).dispatchDragStarted(event)
    }

    /**
     * If there is neither a current choice nor a child link, the drop is refused and false goes
     * back to onDrag.
     */
    fun dispatchDrop(event: DragEventHolder): Boolean {
        val parentNode = parentNode
        if (parentNode == null) {
            val t = childNode
            return if (t == null) {
                false
            } else {
                (t as DragTargetNode).dispatchDrop(event)
            }
        }
        return parentNode.dispatchDrop(event)
    }
}
