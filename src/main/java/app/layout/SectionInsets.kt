package app.layout

import app.insets.ContentInsets
import app.padding.PartialInsets

/**
 * The insets of a search section while the other section is the expanded one, or while none is:
 * the content insets without their bottom (the same rule as the device-music section's
 * PartialInsets(insets, 2)).
 */
fun inactiveSectionInsets(contentInsets: ContentInsets): ContentInsets =
    PartialInsets(contentInsets, PartialInsets.BOTTOM)
