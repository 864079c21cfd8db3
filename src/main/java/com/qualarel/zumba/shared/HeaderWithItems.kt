/*
 * Immutable pairing of a MusicSource header with its adapter items.
 */
package com.qualarel.zumba.shared

import com.qualarel.zumba.view.music.MusicSource
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

internal data class HeaderWithItems(val items: List<BaseAdapterItem>, val header: MusicSource)
