/*
 * Wraps a single Review value, which a Config always requires and never holds as null.
 */
package com.qualarel.zumba.api.model

data class Config(
    val review: Review
)
