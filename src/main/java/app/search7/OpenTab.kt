/*
 * Search action naming the tab to open; equality compares only that tab.
 */
package app.search7

data class OpenTab(val tab: SearchTab) : SearchActionType
