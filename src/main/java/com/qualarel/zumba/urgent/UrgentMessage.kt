/*
 * An urgent notification node: an id plus an optional message per language code, with id-less
 * nodes ignored.
 */
package com.qualarel.zumba.urgent

data class UrgentMessage (
	var id : String? = null,
	var en : Message? = null,
	var es : Message? = null,
	var it : Message? = null,
	var fr : Message? = null,
	var ko : Message? = null,
	var pt : Message? = null,
	var de : Message? = null
)
