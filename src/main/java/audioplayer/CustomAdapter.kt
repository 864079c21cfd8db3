package audioplayer

/** The player queue's items (the screen hands it each queue it shows). */
class CustomAdapter {
    var items: List<Any?> = emptyList()
}
