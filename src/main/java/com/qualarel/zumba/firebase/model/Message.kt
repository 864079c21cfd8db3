/*
 * Three optional strings; Serializable, so instances can be stored in Intent extras.
 */
package com.qualarel.zumba.firebase.model

import java.io.Serializable

data class Message(
    var title: String? = null,
    var message: String? = null,
    var cta: String? = null
): Serializable
