package app.expiry

import kotlin.time.Duration

/**
 * How long a cached entry stays valid after it was written.
 */
class CacheExpiry(val duration: Duration)
