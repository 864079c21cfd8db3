package app.videoitem

import com.meldetor.shared.api.model.Video

/** A video row's details line: its rhythm (when known) and tempo, e.g. "Salsa • 128 BPM". */
fun videoDetails(video: Video): String =
    listOfNotNull(video.rhythm?.name, "${video.bpm} BPM").joinToString(" • ")
