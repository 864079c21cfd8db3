// Members of AudioStateFlows that nothing reads (AudioPlayer reads only positionFlow and trackEndFlow; the init blocks
// stay). They only built streams (no subscription), so nothing runs without them. Moved verbatim.
/*
    val trackDurationFlow = mapActivePlayer(PlaylistEventFunction(13))
    val trackStartFlow = mapActivePlayer(PlaylistEventFunction(23))
    val progressFlow = mapActivePlayerFlow(PlaylistEventFunction(24))
    val volumeFlow = mapActivePlayer(PlaylistEventFunction(25))
    val speedFlow = mapActivePlayer(PlaylistEventFunction(26))
    val playingStateFlow = mapActivePlayer(PlaylistEventFunction(14))
    val isPlayingFlow = mapActivePlayer(PlaylistEventFunction(15))
    val loadingFlow = mapActivePlayer(PlaylistEventFunction(17))
    val errorFlow = mapActivePlayer(PlaylistEventFunction(19))
*/

// The two init blocks of AudioStateFlows: each built a stream (PlaylistEventFunction 22 / 20) and dropped it without
// subscribing, so nothing ran. Moved verbatim.
/*
    /**
     * Property initializers and init blocks run in text order, so this subscription is made after
     * positionFlow and before trackStartFlow.
     */
    init {
        mapActivePlayerFlow(PlaylistEventFunction(22))
    }

    init {
        mapActivePlayer(PlaylistEventFunction(20))
    }
*/
