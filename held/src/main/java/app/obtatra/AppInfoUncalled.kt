package app.obtatra

// Companion of AppInfo whose only member no code reads.
private class AppInfoUncalled {
    companion object {
        /**
         * Every known app as an [AppInfo].
         */
        private val ALL_KNOWN_APPS: List<AppInfo> = KnownApps.values().map { AppInfo(it.packageName) }
    }
}
