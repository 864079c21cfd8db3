/*
 * Carries an ordered list of song id strings as one value.
 */
package com.qualarel.zumba.api.model

data class OrderRequest(
        val songIds: List<String>
)
