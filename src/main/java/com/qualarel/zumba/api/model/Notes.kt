/*
 * A plain class rather than a data class, so instances compare by identity; only url is non-null.
 */
package com.qualarel.zumba.api.model

class Notes(val name: String?, val url: String, val locale: String?)
