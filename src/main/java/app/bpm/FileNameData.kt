package app.bpm

import java.io.FileDescriptor

/** An opened audio file: the descriptor to decode from and its name for the logs. */
data class FileNameData(val fileDescriptor: FileDescriptor, val fileName: String)
