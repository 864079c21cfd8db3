package app.obtatra

data class AppInfo(val packageName: String) {
    companion object {
        /**
         * Every known app as an [AppInfo].
         */
        private val ALL_KNOWN_APPS: List<AppInfo> = KnownApps.values().map { AppInfo(it.packageName) }
    }
}
