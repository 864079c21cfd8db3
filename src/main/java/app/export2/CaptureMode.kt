package app.export2

/** Where gameplay frames come from: the live camera, or the challenge video played into the view. */
enum class CaptureMode { CAMERA, VIDEO }
