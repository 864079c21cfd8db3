/*
 * Volume record with a required id and nullable other fields; as a plain class, its equality is by
 * reference.
 */
package com.qualarel.zumba.api.model

class ZinVolumeResponse(
        val id: Long,
        val name: String?,
        val slug: String?,
        val image: String?,
        val description: String?,
        val legalDescription: String?,
        val sections: Sections?,
        val notes: Notes?
)
