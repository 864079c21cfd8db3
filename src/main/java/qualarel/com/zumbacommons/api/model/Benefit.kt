/*
 * Holds a single benefit identified only by its slug string.
 */
package qualarel.com.zumbacommons.api.model

data class Benefit(
        val slug: String
)
