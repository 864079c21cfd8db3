/*
 * One composable invoke picks a screen body by arity, using f0 and f1 as that body's two captured
 * values and p1title as the scope or parameter the caller passes. Most branches read a State from
 * f1, cast f0 to a view model or collector, remember an event forwarder keyed on it, and pass both
 * to a screen function. Other branches lay out padded columns or boxes, run child content, or
 * switch over search progress. Arities 5 and 6, negative arities and arities above 13 take the
 * else branch, the rewind screen. Each branch casts its inputs, so an arity paired with the wrong
 * values throws ClassCastException.
 */
package app.filters

import app.account.AccountAction
import app.account.AccountFormState
import app.actions.CompletedAction
import ai.telvelio.AiTelveLioState
import ai.telvelio.AiTelveLioViewModel
import beltara.createplaylist.CreateBeltaRaPlaylistState
import beltara.createplaylist.PlaylistFlowCollector
import app.callbacks.CallbackLambda
import app.common.CommonScreens
import app.search3.CustomizeAiRecommendedSongsState
import app.search3.SearchViewModelProvider
import app.customizesongsui.CustomizeSongsUi
import app.events.EventEffects
import app.filtersheet.SearchFiltersSheet
import app.video.presenter.ActionForwarder
import app.insets.PaddingAdapter
import app.media.MediaPreview
import evbevia.NameValdeDexState
import evbevia.NameValdeDexViewModelProvider
import app.playlistui.PlaylistContainer
import app.preview.PreviewLambdas
import app.preview.PreviewScreen
import app.resources.UiResources
import app.provider.ForwardingFunction
import app.rewind.RewindState
import app.rewind.RewindViewModel
import app.rewind.RewindScreen
import app.search2.CompletedState
import app.search2.FailedResult
import app.search2.InProgressState
import app.search2.NoneState
import app.searchprogress.SearchProgressState
import app.songrecommendationsui.AiTelveLioScreen
import app.spacing.Spacers
import app.visibility.StateEffectFunction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import compose.animation.ComposedFactory
import compose.layout.LayoutModifiers
import compose.layout.SystemInsets
import compose.platform.InspectorInfos
import compose.ui.Modifiers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The bodies of ComposeLambda that no screen selects.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaUncalled(
  @JvmField val arity: Int,
  @JvmField val f0: Any?,
  @JvmField val f1: Any?,
) {
  @Composable
  operator fun invoke(p1title: Any?) {
    // The bare Modifier companion is the empty start for the modifier chains built on baseModifier
    // below.
    val baseModifier = Modifier
    val first = f0
    val second = f1
    when (arity) {
      0 -> {
        p1title as ColumnScope
        // Reading State.value during composition subscribes this body to it, so a new filters
        // state recomposes the sheet.
        val state = (second as State<SearchFiltersState>).value
        val viewModel = first as FiltersViewModel
        // The forwarder is keyed on the view model. It is rebuilt only when a different view model
        // arrives, so the sheet keeps the same callback across recompositions.
        val onEvent = remember(viewModel) { ForwardingFunction(viewModel, 15) } as Function1<Any?, Unit>
        SearchFiltersSheet.bottomContent(state, onEvent)
      }

      1 -> {
        p1title as AnimatedVisibilityScope
        // The same padding is used twice: once as padding through PaddingAdapter on the
        // background, and again inside the composed modifier that insetsPadding wraps.
        val background = baseModifier.background(MaterialTheme.colors.background, RectangleShape)
        val padding = first as PaddingValues
        val padded = background.padding(PaddingAdapter(padding, 2))
        val paddingAdapter = PaddingAdapter(padding, 2)
        val insets = SystemInsets.defaultInsets
        val boxModifier = LayoutModifiers.insetsPadding(
            Modifiers.composed(padded, InspectorInfos.none, ComposedFactory(paddingAdapter, 4)))
        // The box holds the button as its only child.
        Box(boxModifier) {
          // The label is the string resource upper-cased in the device's default locale, f1 is the
          // click handler, and the button fills the box's width.
          CommonScreens.primaryButton(
              stringResource(2131886462).uppercase(Locale.getDefault()),
              second as Function0<Unit>, baseModifier.fillMaxWidth(1.0f))
        }
      }

      2 -> {
        val padding = p1title as PaddingValues
        // The column fills the screen inside the given padding and scrolls vertically, so sections
        // that do not fit in the height can still be reached.
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
          val state = first as AccountFormState
          val title = state.title
          val onAction = second as Function1<Any?, Unit>
          ScreenSections.textSection(title, onAction)
          ScreenSections.divider()
          ScreenSections.optionsSection(state.options, onAction)
          ScreenSections.divider()
          ScreenSections.actionsSection(onAction)
          ScreenSections.divider()
          ScreenSections.detailsSection(state.primaryDetail, state.secondaryDetail, state.extraDetail, onAction)
          val buttonText = stringResource(2131886926)
          // The handler is keyed on onAction, so the bottom button's handler is rebuilt only when
          // a new action callback arrives.
          val onClick = remember(onAction) { AccountAction(3, onAction) } as Function0<Unit>
          ScreenSections.bottomButton(buttonText, onClick, null)
          // A fixed 16 spacer follows the button at the end of the scrolling column.
          Spacers.verticalSpacer(16f)
        }
      }

      3 -> {
        val padding = p1title as PaddingValues
        // The header is emitted before the padded column, so the padding is not applied to it.
        PreviewScreen.header()
        Column(Modifier.fillMaxSize().padding(padding)) {
          val spacing = 20f
          Spacers.verticalSpacer(spacing)
          val preview = first as MediaPreview
          // weight(1f) gives the image whatever height is left after the 20, 20 and 28 spacers,
          // the details and the actions.
          UiResources.image(preview, Modifier.weight(1.0f))
          Spacers.verticalSpacer(spacing)
          PreviewScreen.details(preview)
          Spacers.verticalSpacer(28f)
          PreviewScreen.actions(preview, second as Function0<Unit>)
        }
      }

      4 -> {
        p1title as AnimatedVisibilityScope
        (first as @Composable () -> Unit)()
        // The effect is created only the first time, with no key. It keeps the State it was
        // built with for the life of this content, even if a different one is passed later.
        val effect = remember { StateEffectFunction(second as State<*>, 0) } as DisposableEffectScope.() -> DisposableEffectResult
        // With Unit as its key, the effect is set up once when this content enters, and its
        // dispose result runs when the content leaves.
        DisposableEffect(Unit, effect)
      }

      7 -> {
        val state = (second as State<CreateBeltaRaPlaylistState>).value
        // The collector is compared by equality. A new but equal collector keeps the existing
        // handler.
        val collector = first as PlaylistFlowCollector
        // ContainerFunction is built with kind 13 for the playlist container and with kind 18 for
        // the screen below.
        val onEvent = remember(collector) { ContainerFunction(collector, 13) } as Function1<Any?, Unit>
        PlaylistContainer.content(state, onEvent)
      }

      8 -> {
        val state = (second as State<NameValdeDexState>).value
        val viewModel = first as NameValdeDexViewModelProvider
        // The forwarder is keyed on the view model, so it is rebuilt only when a different
        // provider is passed.
        val onEvent = remember(viewModel) { ContainerFunction(viewModel, 18) } as Function1<Any?, Unit>
        CommonScreens.nameValdeDexScreen(state, onEvent)
      }

      9 -> {
        val searchProgressState = p1title as SearchProgressState
        when (searchProgressState) {
          is InProgressState -> com.bumptech.glide.ItemCountLabel(searchProgressState.progress)
          is CompletedState -> {
            // The remembered click handler is rebuilt when either callback or the state itself
            // changes. Without the state key the handler could keep an older CompletedState after
            // the state object was replaced.
            val onSelect = first as Function1<Any?, Unit>
            val onDone = second as Function0<Unit>
            val onClick = remember(onSelect, searchProgressState, onDone) {
              CompletedAction(onSelect, searchProgressState, onDone, 5)
            } as Function0<Unit>
            com.bumptech.glide.e_2.e(onClick)
          }
          is FailedResult -> com.bumptech.glide.ErrorText(searchProgressState.reason)
          // NoneState draws nothing; any state that is not one of the four handled kinds throws.
          else -> if (searchProgressState != NoneState.NONE_INSTANCE) throw NoWhenBranchMatchedException()
        }
      }

      10 -> {
        val state = (second as State<AiTelveLioState>).value
        val viewModel = first as AiTelveLioViewModel
        // ActionForwarder gets a different kind number for each screen: 1 here, 2 for customize
        // songs and 13 for rewind. Each one is rebuilt only when its view model changes.
        val onEvent = remember(viewModel) { ActionForwarder(viewModel, 1) } as Function1<Any?, Unit>
        AiTelveLioScreen.content(state, onEvent)
      }

      11 -> {
        val state = (second as State<CustomizeAiRecommendedSongsState>).value
        val viewModel = first as SearchViewModelProvider
        val onEvent = remember(viewModel) { ActionForwarder(viewModel, 2) } as Function1<Any?, Unit>
        CustomizeSongsUi.screen(state, onEvent)
      }

      12 -> {
        val padding = p1title as PaddingValues
        // The top section is emitted before the box, so the box's padding is not applied to it.
        Spacers.topSection()
        Box(baseModifier.padding(padding)) {
          // The 16 dp horizontal padding comes before fillMaxSize, so the centred content is inset
          // within the full box.
          Column(
              baseModifier.padding(horizontal = 16.dp).then(Modifier.fillMaxSize()),
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            // A 0.15 flexible spacer above the header and a flexible spacer below the list split
            // the leftover height. The fixed 80 spacer then ends the column, and the
            // bottom-aligned bar is drawn over that region of the box.
            Spacers.flexibleSpacer(0.15f)
            CustomizeSongsUi.header()
            val state = first as CustomizeAiRecommendedSongsState
            val onEvent = second as Function1<Any?, Unit>
            CustomizeSongsUi.songList(state, onEvent)
            Spacers.flexibleSpacer()
            Spacers.verticalSpacer(80f)
          }
          // The bar is a child of the outer box, aligned to its bottom centre, rather than
          // another item in the column.
          CustomizeSongsUi.bottomBar(first as CustomizeAiRecommendedSongsState, second as Function1<Any?, Unit>,
              baseModifier.align(Alignment.BottomCenter))
        }
      }

      13 -> {
        // Both children receive the same scope and make their own skip decisions.
        val rowScope = p1title as FlowRowScope
        (first as @Composable FlowRowScope.() -> Unit).invoke(rowScope)
        (second as @Composable FlowRowScope.() -> Unit).invoke(rowScope)
      }

      else -> {
        // The rewind screen draws first. The Lottie loader and the event collector follow in the
        // same composition.
        val state = (second as State<RewindState>).value
        val viewModel = first as RewindViewModel
        val onEvent = remember(viewModel) { ActionForwarder(viewModel, 13) } as Function1<Any?, Unit>
        RewindScreen.content(state, onEvent)
        com.bumptech.glide.LottieLoader(true)
        // The callback is remembered without a key, so a single instance lasts for the whole time
        // this content is composed, and it is passed to EventEffects.collect with null as the
        // first argument.
        val callback = remember { CallbackLambda(9) } as Function1<Any?, Unit>
        EventEffects.collect(null, callback)
      }
    }
  }
}
