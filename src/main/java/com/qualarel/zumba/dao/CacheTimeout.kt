package com.qualarel.zumba.dao

import java.util.concurrent.TimeUnit

/**
 * Holds information about cache timeouts
 */
data class CacheTimeout(val timeout: Long, val unit: TimeUnit = TimeUnit.MINUTES)
