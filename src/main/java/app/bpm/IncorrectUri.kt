package app.bpm

/** The song's uri is missing or could not be opened for reading. */
data class IncorrectUri(val uri: String?) : PlayerMediaMapper()
