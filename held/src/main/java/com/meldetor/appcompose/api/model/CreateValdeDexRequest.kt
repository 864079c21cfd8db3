package com.meldetor.appcompose.api.model

import He.b_2

/**
 * The b_2 keys ("themeID", "durationID") differ in case from the property names; name may be null.
 */
data class CreateValdeDexRequest
constructor(
    @b_2("themeID") val themeId: String,
    @b_2("durationID") val durationId: String,
    @b_2("name") val name: String?
)
