/*
 * Describes a user as mapped from JSON by Gson; id, pid and username are declared non-null, while
 * the other fields may arrive as null.
 */
package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName on memberSince repeats the property name, so the JSON key is the same as without
 * it.
 */
data class UserResponse(val id: String,
                        val pid: String,
                        val username: String,
                        val emailAddress: String?,
                        val firstName: String?,
                        val lastName: String?,
                        val avatarUrl: String?,
                        val benefits: List<Benefit>?,
                        @field:SerializedName("memberSince") val memberSince: String?)
