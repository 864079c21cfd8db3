package app.flow4

/** The source of truth a store keeps its fetched values in (app.playlist5.PlaylistCache's name). */
typealias PlaylistSaver = FlowSource<Any, Any>
