/*
 * Fetches the rewind through the use case and, when it holds any data, builds the ordered story
 * list, queues each story's audio in the player, preloads the images and stores the list in state.
 * A failure or empty data each become a temporary notice instead. Every Load ends with one Unit
 * emitted downstream, whichever branch ran.
 */
package app.rewind

import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.either.Left
import app.either.Success
import kotlinx.coroutines.flow.FlowCollector

class RewindStateCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: RewindViewModel
) : FlowCollector<RewindAction.Load> {

    override suspend fun emit(value: RewindAction.Load) {
        when (val result = viewModel.getRewindUseCase(Unit)) {
            is Left -> {
                viewModel.showTemporaryNotice(result.value)
            }
            is Success -> {
                val rewind = result.value
                if (rewind.hasAnyData()) {
                    // Four fixed headers come first, then the data stories, then two more headers
                    // and the footer.
                    val stories = buildList<RewindStory> {
                        add(SongSectionHeader)
                        add(ChoreoSectionHeader)
                        add(VolumeSectionHeader)
                        add(PresenterSectionHeader)
                        // Each present data story is paired with its displayOrder. sortedBy is
                        // stable and puts null orders first, so song 3, volume 1 and presenter
                        // null come out as presenter, volume, song, and equal orders keep this
                        // listing order.
                        buildList<Pair<Int?, RewindStory>> {
                            rewind.favoriteSong?.let { add(it.displayOrder to FavoriteSongStory(it)) }
                            rewind.favoriteChoreo?.let { add(it.displayOrder to FavoriteChoreoStory(it)) }
                            rewind.favoriteVolume?.let { add(it.displayOrder to FavoriteVolumeStory(it)) }
                            rewind.topRhythms?.let { add(it.displayOrder to TopRhythmsStory(it)) }
                            rewind.topPresenter?.let { add(it.displayOrder to TopPresenterStory(it)) }
                            rewind.totalMinutes?.let {
                                // A total of 0 or less adds no story.
                                if (it.total > 0) {
                                    add(it.displayOrder to TotalMinutesStory(it))
                                }
                            }
                        }.sortedBy { it.first }.map { it.second }.also {
                            addAll(it)
                        }
                        add(RhythmSectionHeader)
                        add(MinutesSectionHeader)
                        add(FooterStory)
                    }
                    // Stories without a media URL drop out, so the n-th media item belongs to the
                    // n-th story that has audio, not to the n-th story.
                    val audioUrls = stories.mapNotNull { it.media?.audioUrl }
                    val images = stories.mapNotNull { it.media?.imageUrl }
                    // Appending the index keeps media ids distinct when two stories share one
                    // audio URL. Each item starts 30 seconds in, at a key frame.
                    viewModel.player.setMediaItems(audioUrls.mapIndexed { index, audioUrl ->
                        MediaItem.Builder()
                            .setMediaId(audioUrl + index)
                            .setUri(audioUrl)
                            .setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder()
                                    .setStartPositionMs(30_000L)
                                    .setStartsAtKeyFrame(true)
                                    .build()
                            )
                            .build()
                    })
                    // Playback begins once prepare has buffered, and the queue plays once without
                    // repeating.
                    viewModel.player.playWhenReady = true
                    viewModel.player.repeatMode = Player.REPEAT_MODE_OFF
                    viewModel.player.prepare()

                    // distinct keeps a URL used by several stories from being preloaded more than
                    // once.
                    images.distinct().forEach { imageUrl ->
                        // Warm the image cache at original size so the stories show without delay
                        val contentScale = ContentScale.Fit
                        val context = viewModel.cacheImagePreloader.context
                        val request = Glide.with(context)
                            .load(imageUrl)
                            .override(Target.SIZE_ORIGINAL)
                            .let {
                                // contentScale is fixed to Fit above, so this check always takes
                                // fitCenter.
                                if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) {
                                    it.fitCenter()
                                } else {
                                    it.centerCrop()
                                }
                            }
                        request.preload()
                    }
                    // Stories reach state only after the player queue and the image preloads have
                    // started.
                    viewModel.setState { copy(instructorProfileUrl = rewind.instructorProfileUrl, stories = stories) }
                    // The rewind is marked shown only on this path; a failure or empty data leaves
                    // it unmarked.
                    viewModel.setRewindShownUseCase()
                } else {
                    viewModel.showTemporaryNotice(EmptyData)
                }
            }
        }
        // Reached on every path, including failure and empty data.
        downstream.emit(Unit)
    }
}
