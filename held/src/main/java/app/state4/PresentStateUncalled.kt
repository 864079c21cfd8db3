/*
 * Declares a singleton state passing false, false and PresenceStatus.PRESENT to BaseState.
 */
package app.state4

object PresentState : BaseState(false, false, PresenceStatus.PRESENT)
