package com.meldetor.shared.interfaces

import com.meldetor.shared.api.model.Asset
import com.meldetor.shared.api.model.Rhythm
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.VideoCategory
import com.meldetor.shared.api.model.VideoChildrenCategory
import com.meldetor.shared.api.model.ZinMusic

/**
 * The same video as the newer model, its fields copied by name; its categories, their children
 * and videos, and its related song are copied the same way. Both models hold dates in seconds.
 * The legacy model carries no toggle video, so the newer one gets none and no first beat.
 */
fun com.qualarel.zumba.api.model.Video.toVideo(): Video = Video(
    id, duration, bpm, name, keywords, releaseDate, favoriteAdded,
    rhythm?.let { Rhythm(it.id, it.name) },
    thumbnailUrl,
    categories.map { it.toVideoCategory() },
    choreoNotes,
    relatedMusic?.toMusicItem() as? ZinMusic,
    isSpicy, isZumbaExclusive, isPreRelease, description,
    assets.map { Asset(it.id, it.routineType, it.startingFoot, it.verbalCue, it.cameraAngle, it.m3u8, it.mpd) },
    rating, userRating,
    false, 0L, null, null
)

fun com.qualarel.zumba.api.model.VideoCategory.toVideoCategory(): VideoCategory = VideoCategory(
    id, slug, thumbnailUrl, image, name, description, type, displayOrder,
    childrenCategories?.filterIsInstance<com.qualarel.zumba.api.model.VideoChildrenCategory>()?.map {
        VideoChildrenCategory(it.id, it.slug, it.thumbnailUrl, it.image, it.name, it.description, it.type, it.displayOrder, it.mediaCount)
    },
    videos?.map { it.toVideo() },
    mediaCount
)
