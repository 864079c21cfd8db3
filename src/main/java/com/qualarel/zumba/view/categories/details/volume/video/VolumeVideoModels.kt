package com.qualarel.zumba.view.categories.details.volume.video

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.qualarel.zumba.api.model.Video
import com.meldetor.shared.api.model.Video as SharedVideo

/**
 * The volume's sections hold the shared model's Video, while the legacy video rows take the api
 * model's Video. Both are read from the same server JSON, so a video is carried over through that
 * JSON form (snake_case keys, as the app's Gson reads them), the reverse of
 * com.qualarel.zumba.view.video.toSharedVideo. Fields the api model lacks are dropped.
 */
private val modelGson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

internal fun SharedVideo.toApiVideo(): Video = modelGson.fromJson(modelGson.toJsonTree(this), Video::class.java)
