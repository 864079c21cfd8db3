/*
 * Lists the carousel screens; CarouselPresenter picks a featured stream for each value.
 */
package com.qualarel.zumba.carousel

enum class FeaturedScreen {
    HOME,
    MUSIC,
    VIDEO,
    PLAYLISTS
}
