package app.remote

/** The device type a selected media route leads to; the player and playlist code name it CastEvent. */
typealias CastEvent = CastDeviceType
