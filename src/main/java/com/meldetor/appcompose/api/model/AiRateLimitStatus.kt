/*
 * Pairs an AI feature with its request quota, remaining count and time window.
 */
package com.meldetor.appcompose.api.model

data class AiRateLimitStatus(
    val feature: AiRateLimitFeature,
    val maxRequests: Int,
    val perMinutes: Int,
    val remaining: Int,
    val start: Long,
    val expires: Long,
)
