package app.rewind

import com.meldetor.appcompose.api.model.RewindTopRhythms

internal data class TopRhythmsStory(
    val data: RewindTopRhythms
) : RewindState2(data.media, 8000, true)
