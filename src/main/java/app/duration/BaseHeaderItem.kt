package app.duration

import managers.adapter.AdapterItem

/**
 * A list item without content of its own (header, footer, placeholder): two such items have the
 * same content whenever they are the same item. Subclasses say which items are the same.
 */
abstract class BaseHeaderItem : UnknownDurationBase() {
    final override fun isContentSame(item: AdapterItem): Boolean = true
}
