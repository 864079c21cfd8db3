/*
 * Serializable organization record with a required name and an optional url, stored under a fixed
 * serial name.
 */
package entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Organization")
data class Organization(
    val name: String,
    val url: String?,
)
