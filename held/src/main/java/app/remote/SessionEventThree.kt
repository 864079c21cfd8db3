package app.remote

/**
 * Carries an error code; it is one of the three events that case 8 accepts.
 */
class SessionEventThree(
    session: wb.i_2,
    val error: Int
) : SessionEvents()
