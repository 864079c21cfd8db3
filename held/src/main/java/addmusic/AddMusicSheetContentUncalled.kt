/*
 * Draws one of three composable bodies picked by kind. The first constructor serves kinds 0 and 1
 * and stores composable lambdas and padding. The second fixes kind 2 and stores a BPM list, the
 * selected BPM and the click inputs. invoke casts each field back to the type its kind needs and
 * takes a Boolean for kinds 0 and 1.
 */
package addmusic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effects.AddVideoState
import app.filters.Bpm
import app.flow3.Coroutines
import app.options.BpmOptions
import app.picker.BpmClickAction
import app.search4.ComposeUtils
import app.theme.TextStyles
import app.theme.Typography
import app.util2.UiUtils

class AddMusicSheetContent {
    /**
     * Every value other than 0 and 1 draws the BPM list, not only 2.
     */
    val kind: Int
    val data: Any?
    val onSelect: Function1<*, *>
    val selected: Any?
    val dependency: Any?
    val onDismiss: Any?

    constructor(data: Any?, onSelect: Function1<*, *>, selected: ComposableLambda, dependency: ComposableLambda, onDismiss: PaddingValues, kind: Int) {
        this.kind = kind
        this.data = data
        this.onSelect = onSelect
        this.selected = selected
        this.dependency = dependency
        this.onDismiss = onDismiss
    }

    constructor(data: List<*>, selected: Bpm, onSelect: Function1<*, *>, dependency: app.ui.lambda.R1_2, onDismiss: Function0<*>) {
        this.kind = 2
        this.data = data
        this.selected = selected
        this.onSelect = onSelect
        this.dependency = dependency
        this.onDismiss = onDismiss
    }

    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = p1 as Boolean
                val f1 = data as AddMusicState
                // When true, dependency and the padding are wrapped in a remembered composable
                // lambda and handed to the search content together with onSelect; when false,
                // selected is called with the negation of showSearchResults.
                if (booleanValue) {
                    val d = rememberComposableLambda(705928112, true, AddMusicPaddedContent(dependency as ComposableLambda, onDismiss as PaddingValues, 0))
                    Coroutines.addMusicSearchContent(f1, onSelect, d)
                } else {
                    (selected as @Composable (Boolean) -> Unit)(!f1.showSearchResults)
                }
            }
            1 -> {
                val booleanValue = p1 as Boolean
                val f1 = data as AddVideoState
                if (booleanValue) {
                    // Same flow as kind 0, but for AddVideoState, with its own key and 1 as the
                    // last argument of AddMusicPaddedContent.
                    val d = rememberComposableLambda(1043359812, true, AddMusicPaddedContent(dependency as ComposableLambda, onDismiss as PaddingValues, 1))
                    ComposeUtils.addVideoSearchContent(f1, onSelect, d)
                } else {
                    (selected as @Composable (Boolean) -> Unit)(!f1.showSearchResults)
                }
            }
            else -> {
                // The title and the spacer share the 16 held in f1, while the column adds 24 dp
                // above and below.
                Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
                    val f1 = 16f
                    val titleModifier = Modifier.padding(horizontal = f1.dp)
                    val s = stringResource(2131886475)
                    val f = TextStyles.localTypography.current as Typography
                    Text(s, titleModifier, style = Typography.title)
                    UiUtils.ColumnSpacer(f1)
                    // One CoroutineScope is remembered and shared by every row's click.
                    val scope = rememberCoroutineScope()
                    for (e in data as List<Bpm>) {
                        // The comparison uses equals, so every row equal to selected is marked,
                        // and no row is marked when selected is not in the list.
                        val z = e == selected
                        val b1 = onSelect
                        val d = dependency as app.ui.lambda.R1_2
                        val e2 = onDismiss as Function0<*>
                        // The click action is rebuilt only when one of its five inputs changes,
                        // so the row keeps a stable callback.
                        val function = remember(b1, e, scope, d, e2) { BpmClickAction(b1, e, scope, d, e2) }
                        BpmOptions.bpmOptionRow(e, z, function)
                    }
                }
            }
        }
    }
}
