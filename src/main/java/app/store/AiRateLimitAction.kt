package app.store

/**
 * The AI rate-limit use cases have the same shape as the other suspending use cases: one
 * parameter in, one result out.
 */
typealias AiRateLimitAction<P, R> = AiFeedbackAction<P, R>
