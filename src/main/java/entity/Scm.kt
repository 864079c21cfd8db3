/*
 * Serializable source-control record with optional connection, developer connection and url
 * fields, stored under a fixed serial name.
 */
package entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
data class Scm (
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
)
