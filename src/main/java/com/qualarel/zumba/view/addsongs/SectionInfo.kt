/*
 * Section index and title for a song-list entry; the title becomes the fast-scroll label.
 */
package com.qualarel.zumba.view.addsongs

data class SectionInfo(val sectionIndex: Int, val sectionTitle: String)
