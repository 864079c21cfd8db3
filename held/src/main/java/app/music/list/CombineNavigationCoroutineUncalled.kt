package app.music.list

// Three handlers of combineNavigation, moved here verbatim: nothing emits into NavigationHub's
// musicItemSelections, sessionEvents or rewindEvents, and PreferencesFlow, ShapeScheme and
// ValdeDexScreenViewModel (the handler classes) exist nowhere.
/*
    navigator.musicItemSelections.onEach(PreferencesFlow(activity)),
    navigator.sessionEvents.onEach(ShapeScheme(activity)),
    navigator.rewindEvents.onEach(ValdeDexScreenViewModel(activity)),
*/
