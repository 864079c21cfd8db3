package ai.telvelio

import aisongs.AiTelveLioConfirmBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aisongs.AiTelveLioCustomization
import aisongs.AiTelveLioHeader
import aisongs.AiTelveLioList
import buttons.PrimaryTextButton
import designsystem.FixedHeightSpacer
import designsystem.FlexibleSpacer
import designsystem.TopInsetSpacer
import app.effects.PlaylistAction
import java.util.Locale

/**
 * Content callback chosen by index. Index 0 lays out the recommendations inside the
 * content padding, and every other index renders the playlist action button.
 */
class PaddedContentFunction3(
    val state: AiTelveLioState,
    val onEvent: (AiTelveLioEvent) -> Unit,
    val index: Int,
) {

    @Composable
    operator fun invoke(first: Any?) {
        when (index) {
            0 -> {
                val contentPadding = first as PaddingValues
                TopInsetSpacer()
                // Box inside the content padding, holding the recommendations column and a bottom-aligned confirm bar.
                val modifier = Modifier
                Box(modifier.padding(contentPadding)) {
                    Column(
                        modifier.padding(horizontal = 16.dp).then(Modifier.fillMaxSize()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        FlexibleSpacer()
                        AiTelveLioHeader()
                        val currentState = state
                        AiTelveLioList(currentState.items)
                        AiTelveLioCustomization(currentState, onEvent)
                        FlexibleSpacer()
                        // The column ends with a fixed 80-high spacer after the customization section.
                        FixedHeightSpacer(80)
                    }
                    // The confirm bar is emitted after the column and aligned through the box
                    // scope, so it is positioned within the box.
                    AiTelveLioConfirmBar(state, onEvent, modifier.align(Alignment.BottomCenter))
                }
            }
            else -> {
                val modifier = Modifier.padding(16.dp)
                val action = state.action
                // REPLACE gets its own label, and every other action shares the second one.
                val label: String = when (action) {
                    PlaylistAction.REPLACE -> stringResource(2131886158)
                    else -> stringResource(2131886110)
                }
                // Uppercasing follows the device's default locale, so the result can differ per
                // language, for example for a dotted or dotless i.
                val upperLabel = label.uppercase(Locale.getDefault())
                // The click wrapper is rebuilt only when onEvent changes, so the button gets the
                // same onClick across recompositions.
                @Suppress("UNCHECKED_CAST")
                val onClick = remember(onEvent) { DispatchingFunction0(1, onEvent) } as () -> Unit
                PrimaryTextButton(upperLabel, onClick, modifier)
            }
        }
    }
}
