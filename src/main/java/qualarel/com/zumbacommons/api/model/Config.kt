/*
 * Wraps one Review value as the only configuration field.
 */
package qualarel.com.zumbacommons.api.model

data class Config(
    val review: Review
)
