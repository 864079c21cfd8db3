/*
 * Search event carrying the selected tab.
 */
package app.search7

import app.effects.SearchEvent

data class TabSelected(val tab: SearchTab) : SearchEvent
