/*
 * Navigation event carrying a playlist action; two events are equal exactly when their actions are
 * equal, and the hash code likewise uses only the action.
 */
package addmusic

class OpenReplaceWithAi(val action: PlaylistAction) : NavEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenReplaceWithAi) {
            return false
        }
        if (action != other.action) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun toString(): String {
        return "OpenReplaceWithAiFlow(action=$action)"
    }
}
