/*
 * Reads a JSON array of music items through MusicItemTypeAdapter and checks that each element's
 * "source" value picks its concrete class. "zin-music" gives ZinMusic, while "android-local-music"
 * and an unrecognised source both give LocalMusic. Ids and ZinMusic's bpm must survive that
 * dispatch.
 */
package com.qualarel.zumba.api.gson.parser

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.api.model.LocalMusic
import org.junit.Assert.assertEquals
import org.junit.Test

class MusicItemTypeAdapterTest {

    @Test
    fun zinMusicSourceReadsAsZinMusicAndAnyOtherSourceAsLocalMusic() {
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(MusicItem::class.java, MusicItemTypeAdapter())
            .create()
        val json = """[
            {"id": "101", "name": "Fuego Lento", "source": "zin-music", "bpm": 128},
            {"id": "local-7", "name": "My Song", "source": "android-local-music", "uri": "content://media/7"},
            {"id": "s-1", "name": "Other", "source": "spotify"}
        ]"""

        // The anonymous TypeToken keeps the MusicItem element type at runtime, so Gson hands each
        // element to the registered adapter.
        val items: List<MusicItem> = gson.fromJson(json, object : TypeToken<List<MusicItem>>() {}.type)

        assertEquals(listOf(ZinMusic::class.java, LocalMusic::class.java, LocalMusic::class.java), items.map { it.javaClass })
        assertEquals(listOf("101", "local-7", "s-1"), items.map { it.id })
        // The cast holds only because element 0 was read as ZinMusic, and its 128 comes from the
        // "bpm" key.
        assertEquals(128, (items[0] as ZinMusic).bpm)
    }
}
