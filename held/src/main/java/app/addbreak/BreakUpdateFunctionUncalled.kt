/*
 * Builds one of two results depending on the index it was created with, reading its stored fields
 * differently in each case. With index 0 it takes a Playlist and returns a copy in which one
 * song's break option is set, replaced or removed. Both the song and the current break come from
 * the stored fields, and the choice is logged to the presenter's analytics. With any other index
 * it takes an ArgumentBuilder and configures one navigation argument from a serializer's
 * descriptor, or throws if no nav type fits.
 */
package app.addbreak

import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import app.playlist2.BreakTimeType
import app.results.OptionalValue
import app.tracking.AnalyticsParam
import app.tracking.util.AnalyticsParams
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import navigation.ArgumentBuilder
import navigation.serialization.SerialNavTypes
import serialization.Serializer
import java.util.ArrayList

class BreakUpdateFunction(inputWrappedTarget: Any?,
                           inputBreakValue: Int,
                           inputNavTypeMap: Any?,
                           inputRouteName: Any?,
                           inputFunctionIndex: Int): (Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 edits the playlist's break, anything else configures a
     * navigation argument.
     */
    private val functionIndex: Int
    /**
     * In branch 0 this is the chosen break value; in the other branch it is the element index
     * within the serializer descriptor.
     */
    private val breakValue: Int
    private val wrappedTarget: Any?
    private val navTypeMap: Any?
    private val routeName: Any?

    init {
        functionIndex = inputFunctionIndex
        breakValue = inputBreakValue
        wrappedTarget = inputWrappedTarget
        navTypeMap = inputNavTypeMap
        routeName = inputRouteName
    }


    override operator fun invoke(p1: Any?): Any? {
        when(functionIndex) {
            0 -> {
                val oldPlaylist: Playlist = p1 as Playlist
                // Collects every existing option except break options, so at most one break option
                // ends up on the song.
                val options = ArrayList<PlaylistSongOption>()
                val playlistItem = wrappedTarget as PlaylistItem
                if (playlistItem.options != null) {
                    for (option in playlistItem.options!!) {
                        if (!option.isBreak()) options.add(option)
                    }
                }
                val currentBreak = (navTypeMap as OptionalValue).getOrNull() as Int?
                val presenter = routeName as PlaylistSongViewModel

                // Choosing the value that is already set toggles the break off: no new break
                // option is added and a removal event is logged instead.
                if (currentBreak == null || breakValue != currentBreak) {
                    // first throws NoSuchElementException if no BreakTimeType has this value.
                    val breakTime = BreakTimeType.values().first { it.value == breakValue }
                    val analytics = presenter.analytics
                    if (breakTime != BreakTimeType.INIT) {
                        // Maps the chosen break type to the item_name value, e.g. THREE_SEC gives
                        // "3"; any other non-INIT type logs an empty name.
                        val itemName = when (breakTime) {
                            BreakTimeType.ONE_SEC -> "1"
                            BreakTimeType.THREE_SEC -> "3"
                            BreakTimeType.FIVE_SEC -> "5"
                            BreakTimeType.TEN_SEC -> "10"
                            BreakTimeType.FIFTEEN_SEC -> "15"
                            else -> ""
                        }
                        AnalyticsTracker.logEvent(analytics, AnalyticsCategory.PLAYLIST, "song_break_applied",
                                arrayOf(AnalyticsParams.param(itemName, "item_name")))
                    }
                    options.add(PlaylistSongOption("Break", 0, breakValue.toString()))
                } else {
                    AnalyticsTracker.logEvent(presenter.analytics, AnalyticsCategory.PLAYLIST, "song_break_removed",
                            arrayOf<AnalyticsParam>())
                }

                // An empty option list is stored as null rather than as an empty list.
                return oldPlaylist.updatePlaylistSong(playlistItem, PlaylistItem.withUpdatedOptions(playlistItem, if (options.isEmpty()) null else options))
            }
            else -> {
                val argumentBuilder = p1 as ArgumentBuilder
                val serializer = wrappedTarget as Serializer

                // breakValue is used here as the element index into the serializer's descriptor.
                val elementDescriptor = serializer.descriptor().elementDescriptor(breakValue)
                val isNullable = elementDescriptor.isNullable()

                val typeMap = navTypeMap as kotlin.collections.M_2
                val type = SerialNavTypes.computeNavType(elementDescriptor, typeMap)
                if (type != null) {
                    val argument = argumentBuilder.argument
                    argument.type = type
                    argument.isNullable = isNullable
                    // An optional element is marked as having a default value, so the argument may
                    // be left out.
                    if (serializer.descriptor().isElementOptional(breakValue)) {
                        argument.defaultValuePresent = true
                    }
                    return Unit
                }

                val elementSerialName = elementDescriptor.serialName()
                val serialName = serializer.descriptor().serialName()
                // Reached only when computeNavType returns null for this element's descriptor.
                val message = SerialNavTypes.unknownTypeMessage(routeName as String, elementSerialName, serialName, "{}")
                throw IllegalArgumentException(message)
            }
        }
    }
}
