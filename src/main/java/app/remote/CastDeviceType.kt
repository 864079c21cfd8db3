package app.remote

/** The kind of receiver a media route leads to, read from the route id. */
enum class CastDeviceType { FIRE_STICK, CHROME_CAST, UNSUPPORTED }
