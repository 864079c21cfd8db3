/*
 * Receiver lambda that returns a copy of the state with its collection cleared to null.
 */
package ai.telvelio

internal val clearStateLambda: AiTelveLioState.() -> AiTelveLioState = { copy(collection = null) }
