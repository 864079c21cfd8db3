/*
 * Receives platform drag events for a tree of DragTargetNode objects and turns each action into
 * work on that tree. Session start and end walk the tree from rootNode, skipping detached
 * subtrees, to reset each node's links. Location, enter, exit and drop go to rootNode, which
 * forwards them along its own links. The listeners set is shared with the nodes, which read it to
 * pick targets during location events, and it is emptied when a session ends.
 */
package app.dragdrop

import android.view.DragEvent
import android.view.View
import app.checks.logError
import app.collection.SmallArraySet
import app.dragevent.DragEventHolder
import app.node.TraversableNode
import app.node.Traverse
import app.node.traverseDescendants

internal class DragAndDropListener : View.OnDragListener, DragAndDropHost {
    private val rootNode = DragTargetNode()
    /**
     * Targets that get drag-started and that dispatchDragLocation may pick under the pointer; it
     * is cleared on ACTION_DRAG_ENDED, so it lasts one session.
     */
    val listeners = SmallArraySet<DragAndDropTarget>(0)

    override val modifier: DragAndDropModifier = DragAndDropModifier(this)

    override fun onDrag(v: View, event: DragEvent): Boolean {
        val dragEvent = DragEventHolder(event)
        val rootNode = rootNode

        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                var handled = false
                // The root call and the descendant walk share this visitor: a detached node cuts
                // off its whole subtree, and an attached one has its child link cleared.
                val startDrag: (TraversableNode) -> Traverse = {
                    val target = it as DragTargetNode
                    if (!target.isAttached) {
                        Traverse.SkipSubtreeAndContinueTraversal
                    } else {
                        if (target.childNode != null) {
                            logError("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        }
                        target.childNode = null
                        // An attached node takes the session, so the platform keeps sending its events.
                        handled = true
                        Traverse.ContinueTraversal
                    }
                }
                // Descendants are walked only when the root is attached; with a detached root
                // nothing is marked, so false is returned and the session is declined.
                if (startDrag(rootNode) == Traverse.ContinueTraversal) {
                    traverseDescendants(rootNode, startDrag)
                }
                val hasValidTarget = handled
                listeners.forEach {
                    (it as DragTargetNode).dispatchDragStarted(dragEvent)
                }
                hasValidTarget
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.dispatchDragLocation(dragEvent)
                false
            }
            DragEvent.ACTION_DROP -> {
                // Only the drop result reaches the platform and tells it whether a target took the
                // data; the other actions return false.
                rootNode.dispatchDrop(dragEvent)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                val endDrag: (TraversableNode) -> Traverse = {
                    val target = it as DragTargetNode
                    if (!target.isAttached) {
                        Traverse.SkipSubtreeAndContinueTraversal
                    } else {
                        target.childNode = null
                        // The selection goes too, so the next session enters its first target anew.
                        target.parentNode = null
                        Traverse.ContinueTraversal
                    }
                }
                if (endDrag(rootNode) == Traverse.ContinueTraversal) {
                    traverseDescendants(rootNode, endDrag)
                }
                listeners.clear()
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchDragEntered(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchDragExited(dragEvent)
                false
            }
            else -> false
        }
    }
}
