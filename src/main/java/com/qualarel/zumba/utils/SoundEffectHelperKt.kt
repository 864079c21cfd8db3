/*
 * Converts an ApiSoundEffect to a SoundEffect, using the id as a string and a local path or remote
 * URL for playback.
 */
@file:JvmName("SoundEffectHelperKt")

package com.qualarel.zumba.utils

import android.content.Context
import com.qualarel.zumba.api.model.ApiSoundEffect

fun ApiSoundEffect.toLocalEffect(context: Context) =
        SoundEffect(this.id.toString(), this.title, this.thumbnailUrl, SoundEffectHelper.getEffectLocalUriOrRemoteOtherwise(context, this))
