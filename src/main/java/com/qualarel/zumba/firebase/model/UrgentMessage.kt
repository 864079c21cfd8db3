package com.qualarel.zumba.firebase.model

/*
 Message:
 - EN
 - ES
 - Other languages
 Each language has title, message and cta values
 */
data class UrgentMessage(
    var id: String? = null,
    var en: Message? = null,
    var es: Message? = null,
    var it: Message? = null,
    var fr: Message? = null,
    var ko: Message? = null,
    var pt: Message? = null,
    var de: Message? = null,
)
