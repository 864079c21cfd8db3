/*
 * Holds one advertiser id string as a single-field data payload.
 */
package com.qualarel.zumba.api.model

data class AdvertiserId(val advertiserId: String)
