package trimcontrol

/** Which thumb of the trim layout moved last: the start or the end of the range. */
enum class TrimShift { START, END }
