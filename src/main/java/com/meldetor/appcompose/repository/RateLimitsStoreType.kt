package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.AiRateLimitStatus

/**
 * Gives Gson the full List<AiRateLimitStatus> type for deserializing at runtime.
 */
class RateLimitsStoreType : TypeToken<List<AiRateLimitStatus>>()
