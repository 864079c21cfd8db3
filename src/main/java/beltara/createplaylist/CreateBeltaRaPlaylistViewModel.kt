package beltara.createplaylist

/** The create-playlist step's view model: the container over [ValdeDexViewModel]'s store. */
typealias CreateBeltaRaPlaylistViewModel = PlaylistFlowCollector
