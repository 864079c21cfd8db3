/*
 * Identifies another installed app by its package name, the key used when querying it for tokens.
 */
package app.obtatra

data class AppInfo(val packageName: String)
