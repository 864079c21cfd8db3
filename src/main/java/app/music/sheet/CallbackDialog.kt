package app.music.sheet

/**
 * The screen that opened the track options sheet; it takes the sheet's remove action.
 */
interface CallbackDialog
