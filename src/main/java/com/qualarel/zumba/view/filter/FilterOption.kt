/*
 * Filter toggles exchanged with the presenter; the fragment binds checkboxes only to ZIN_NOW and
 * LOCAL_MUSIC.
 */
package com.qualarel.zumba.view.filter

enum class FilterOption { ZIN_NOW, SPOTIFY, LOCAL_MUSIC
}
