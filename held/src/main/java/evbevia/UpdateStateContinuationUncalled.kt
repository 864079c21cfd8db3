/*
 * Returns owner.mapProgress's result for a new CreateValdeDexContinuation, and the action argument
 * is never read.
 */
package evbevia

internal suspend fun updateStateContinuation(action: CreateValdeDexAction, owner: NameValdeDexViewModel): Any? {
    return owner.mapProgress(CreateValdeDexContinuation(owner))
}
