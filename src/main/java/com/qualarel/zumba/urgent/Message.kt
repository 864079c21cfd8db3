/*
 * Holds one language's urgent-dialog title, body and action label, each optional.
 */
package com.qualarel.zumba.urgent

import java.io.Serializable

data class Message (
	var title : String? = null,
	var message : String? = null,
	var cta : String? = null
): Serializable
