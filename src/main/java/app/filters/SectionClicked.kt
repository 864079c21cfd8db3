/*
 * Action naming the clicked SheetContent section; effects copy it into state.
 */
package app.filters

data class SectionClicked(val section: SheetContent) : PlaylistSource
