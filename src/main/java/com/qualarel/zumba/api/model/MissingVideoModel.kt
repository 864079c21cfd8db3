/*
 * Wraps a single name string as a data class with value equality.
 */
package com.qualarel.zumba.api.model

data class MissingVideoModel(val name: String)
