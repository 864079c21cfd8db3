package videoitems

/**
 * The list section a selected video came from; pushed with the video to the volume-video list's
 * selection and bottom-sheet streams. A plain volume list has no sections (NONE).
 */
enum class VideoSection {
    NONE
}
