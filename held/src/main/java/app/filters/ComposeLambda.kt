package app.filters

import androidx.compose.foundation.layout.LayoutWeightElement
import app.account.AccountAction
import app.account.AccountFormState
import app.actions.CompletedAction
import addmusic.AddMusicScreenContent
import addmusic.AddMusicState
import addmusic.AddMusicViewModelProvider
import app.addmusicui.AddMusicScreens
import ai.telvelio.AiTelveLioState
import app.ai.telvelio.AiTelveLioViewModel
import beltara.createplaylist.CreateBeltaRaPlaylistState
import beltara.createplaylist.PlaylistFlowCollector
import app.callbacks.CallbackLambda
import app.common.CommonScreens
import app.container.ContainerFunction
import app.search3.CustomizeAiRecommendedSongsState
import app.search3.SearchViewModelProvider
import app.customizesongsui.CustomizeSongsUi
import app.effects.AddVideoState
import app.effects.AddVideoViewModelProvider
import app.effects.ScreenLambda
import app.events.EventEffects
import app.filtersheet.SearchFiltersSheet
import app.flow.TriFunction
import app.video.presenter.ActionForwarder
import app.insets.PaddingAdapter
import app.media.MediaPreview
import evbevia.NameValdeDexState
import evbevia.NameValdeDexViewModelProvider
import app.playlistui.PlaylistContainer
import app.preview.PreviewLambdas
import app.preview.PreviewScreen
import app.provider.ForwardingFunction
import app.resources.UiResources
import app.rewind.RewindState
import app.rewind.RewindViewModel
import app.rewindui.RewindScreen
import app.scroll.ScrollModifiers
import app.search2.CompletedState
import app.search2.FailedResult
import app.search2.InProgressState
import app.search2.NoneState
import app.searchprogress.SearchProgressState
import app.sections.ScreenSections
import app.songrecommendationsui.AiTelveLioScreen
import app.spacing.Spacers
import app.text.StringCase
import app.visibility.StateEffectFunction
import androidx.compose.animation.AnimatedVisibilityScope
import compose.animation.ComposedFactory
import compose.animation.NodeUpdates
import compose.checks.InlineChecks
import compose.graphics.BasicShapes
import compose.internal.ComposableLambda
import compose.internal.ComposableLambdas
import compose.layout.Arrangements
import compose.layout.BoxLayout
import compose.layout.ColumnLayout
import compose.layout.ContentPaddingValues
import compose.layout.FlowRowContentScope
import compose.layout.LayoutModifiers
import compose.layout.ModalSheetScope
import compose.layout.ProgressScope
import compose.layout.SystemInsets
import compose.material.ThemeLocals
import compose.node.UiNodeSetters
import compose.platform.InspectorInfos
import androidx.compose.runtime.Composer
import compose.runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import compose.runtime.RuntimeHelpers
import compose.runtime.ValueState
import compose.ui.Alignments
import compose.ui.ModifierCompanion
import compose.ui.Modifiers

/**
 * Composable content lambda whose body is selected by [arity].
 */
class ComposeLambda(
  @JvmField val arity: Int,
  @JvmField val f0: Any?,
  @JvmField val f1: Any?,
) : TriFunction<Any?, Any?, Any?, Any?> {
  /**
   * p1title is the receiver scope or first parameter, p2title the composer, and p3title the
   * change-flag bitmask. Each branch casts them to the types it expects, so a mismatched arity
   * fails with ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1title: Any?, p2title: Any?, p3title: Any?): Any? {
    val baseModifier = ModifierCompanion.instance
    val empty = ComposerCompanion.empty
    val first = f0
    val second = f1
    // Arities 0 to 13 each select one body. Any other value falls to the last branch, which
    // requires a RewindViewModel and a ValueState of RewindState.
    when (arity) {
      0 -> {
        p1title as ModalSheetScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        // The scope argument is not compared, so only bits 0 and 4 matter. The value 0x11 is 17,
        // and only 16 (bit 4 set, bit 0 clear) lets a skipping composer jump to the group end.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<SearchFiltersState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(-1467221382)
          val viewModel = first as FiltersViewModel
          val changedViewModel = composerImpl.changedInstance(viewModel)
          var onEvent = composerImpl.rememberedValue()
          // The handler is rebuilt only when the view model instance changes or nothing has been
          // remembered yet. Otherwise the same object is passed down, so the sheet sees a stable
          // argument.
          if (changedViewModel || onEvent === empty) {
            onEvent = ForwardingFunction(viewModel, 15)
            composerImpl.updateRememberedValue(onEvent)
          }
          // This closes the replaceable group opened for the remembered handler. Starts and ends
          // must pair, or the slot table gets out of step.
          composerImpl.end(false)
          SearchFiltersSheet.bottomContent(0, state, composerImpl, onEvent as Function1<Any?, Unit>)
        }
      }

      1 -> {
        p1title as AnimatedVisibilityScope
        val composer = p2title as Composer
        (p3title as Number).toInt()
        val colorsLocal = ThemeLocals.colors
        val composerImpl = composer as ComposerImpl
        val background = androidx.compose.foundation.a_2.b(baseModifier,
            composerImpl.consume(colorsLocal).background, BasicShapes.rectangle)
        val padding = first as ContentPaddingValues
        val padded = androidx.compose.foundation.layout.a_2.g(background, PaddingAdapter(padding, 2))
        val paddingAdapter = PaddingAdapter(padding, 2)
        val insets = SystemInsets.defaultInsets
        val boxModifier = LayoutModifiers.insetsPadding(
            Modifiers.composed(padded, InspectorInfos.none, ComposedFactory(paddingAdapter, 4)))
        val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        // Emits the box node and applies its measure policy, locals, key hash and modifier.
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        // The modifier is materialized against this composer before the node starts. This resolves
        // composed parts with the current locals.
        val materialized = Modifiers.materialize(composer, boxModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        // While inserting, a fresh node is created. Otherwise the existing node at this position
        // is reused, and the setters below update only what changed.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        RuntimeHelpers.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
        RuntimeHelpers.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        // The key hash setter runs only on a new node or when the remembered hash differs. This
        // avoids repeating the write on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
        val buttonModifier = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
        CommonScreens.primaryButton(
            StringCase.upperCaseDefault("getDefault(...)", UiResources.string(composer, 2131886462),
                "toUpperCase(...)"),
            second as Function0<Unit>, buttonModifier, false, null, false, null, composer, 384, 504)
        // This ends the box node started above, after the button has been emitted as its only
        // child.
        composerImpl.end(true)
      }

      2 -> {
        val padding = p1title as ContentPaddingValues
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        // If bits 1–3 are all zero, the caller did not say whether the padding changed. In that
        // case the composer is asked, and 4 (changed) or 2 (same) is stored in those bits. For
        // example, changed = 16 with new padding becomes 20.
        val dirty = if ((changed and 6) == 0) {
          changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        } else {
          changed
        }
        // Skipping is allowed only when the padding is reported unchanged and the remaining flag
        // bits match. For example, changed = 18 gives 18 and 0x13 = 18, so the body is skipped;
        // changed = 20 (4 or 16) gives 16, so the body runs again.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          // The padding comes before the scroll modifier. This keeps the scrolling area inside the
          // padding rather than letting the padding scroll away with the content.
          val scrollModifier = ScrollModifiers.verticalScroll(
              androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.c, padding),
              ScrollModifiers.rememberScrollState(composer), false, 14)
          val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
          val composerImpl = composer as ComposerImpl
          // Emits the column node and applies its measure policy, locals, key hash and modifier.
          val keyHash = composerImpl.compoundKeyHash
          val localMap = composerImpl.currentCompositionLocalMap()
          val materialized = Modifiers.materialize(composer, scrollModifier)
          val nodeFactory = UiNodeSetters.nodeFactory
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          RuntimeHelpers.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
          RuntimeHelpers.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
          val setKeyHash = UiNodeSetters.setCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
          val state = first as AccountFormState
          val title = state.title
          val onAction = second as Function1<Any?, Unit>
          ScreenSections.textSection(title, onAction, composer, 0)
          ScreenSections.divider(composer, 0)
          ScreenSections.optionsSection(state.options, onAction, composer, 0)
          ScreenSections.divider(composer, 0)
          ScreenSections.actionsSection(onAction, composer, 0)
          ScreenSections.divider(composer, 0)
          ScreenSections.detailsSection(state.primaryDetail, state.secondaryDetail, state.extraDetail,
              onAction, composer, 0)
          val buttonText = UiResources.string(composer, 2131886926)
          composerImpl.startReplaceableGroup(-683380711)
          // Here changed() compares by equality, where other branches use changedInstance(). So an
          // equal but distinct onAction does not rebuild the click handler.
          val changedAction = composerImpl.changed(onAction)
          var onClick = composerImpl.rememberedValue()
          if (changedAction || onClick === empty) {
            onClick = AccountAction(3, onAction)
            composerImpl.updateRememberedValue(onClick)
          }
          composerImpl.end(false)
          ScreenSections.bottomButton(buttonText, onClick as Function0<Unit>, null, composer, 0)
          Spacers.verticalSpacer(16f, composer, 6)
          composerImpl.end(true)
        }
      }

      3 -> {
        val padding = p1title as ContentPaddingValues
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
          changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        } else {
          changed
        }
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          // The header is emitted before the column and is not padded, while the column below is.
          PreviewScreen.header(composer, 0)
          val paddedModifier = androidx.compose.foundation.layout.a_2.g(
              androidx.compose.foundation.layout.d_2.c, padding)
          val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
          val composerImpl = composer as ComposerImpl
          // Emits the column node and applies its measure policy, locals, key hash and modifier.
          val keyHash = composerImpl.compoundKeyHash
          val localMap = composerImpl.currentCompositionLocalMap()
          val materialized = Modifiers.materialize(composer, paddedModifier)
          val nodeFactory = UiNodeSetters.nodeFactory
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          RuntimeHelpers.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
          RuntimeHelpers.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
          val setKeyHash = UiNodeSetters.setCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
          val spacing = 20f
          Spacers.verticalSpacer(spacing, composer, 6)
          // A layout weight must be greater than zero. With the constant 1.0 this check always
          // passes.
          if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // A weight of 1.0 with fill set makes the image take whatever height is left in the
          // column after the spacers, details and actions.
          val element = LayoutWeightElement(1.0f, true)
          val placeholder = PreviewLambdas.image
          val preview = first as MediaPreview
          UiResources.image(preview, element, null, null, 0.0f, null, null, false, null, null, null,
              placeholder, composer, 0, 16380)
          Spacers.verticalSpacer(spacing, composer, 6)
          PreviewScreen.details(preview, composer, 0)
          Spacers.verticalSpacer(28f, composer, 6)
          PreviewScreen.actions(preview, second as Function0<Unit>, composer, 0)
          composerImpl.end(true)
        }
      }

      4 -> {
        p1title as AnimatedVisibilityScope
        val composer = p2title as Composer
        (p3title as Number).toInt()
        (first as ComposableLambda).invoke(composer, 0)
        val result = Unit
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-1665010639)
        var effect = composerImpl.rememberedValue()
        // The effect is created only the first time, with no key. It keeps the ValueState it was
        // built with for the life of this group, even if a different one is passed later.
        if (effect === empty) {
          effect = StateEffectFunction(second as ValueState<*>, 0)
          composerImpl.updateRememberedValue(effect)
        }
        composerImpl.end(false)
        // The key is Unit, so the effect never restarts on recomposition. It runs when this
        // content enters and is disposed when it leaves.
        RuntimeHelpers.disposableEffect(result, effect as Function1<Any?, Any?>, composerImpl)
        // This branch returns early with the same Unit value the other branches return at the end.
        return result
      }

      5 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<AddMusicState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(504904306)
          val viewModel = first as AddMusicViewModelProvider
          val changedViewModel = composerImpl.changedInstance(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ContainerFunction(viewModel, 5)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          AddMusicScreens.bottomContent(state, onEvent as Function1<Any?, Unit>,
              ComposableLambdas.rememberLambda(-264600227, AddMusicScreenContent(viewModel, 0), composerImpl),
              ComposableLambdas.rememberLambda(1075827433, AddMusicScreenContent(viewModel, 1), composerImpl),
              composerImpl, 3456)
        }
      }

      6 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<AddVideoState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(294014610)
          val viewModel = first as AddVideoViewModelProvider
          val changedViewModel = composerImpl.changedInstance(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ContainerFunction(viewModel, 10)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          ScreenSections.addVideoContent(state, onEvent as Function1<Any?, Unit>,
              ComposableLambdas.rememberLambda(729268200, ScreenLambda(viewModel, 0), composerImpl),
              ComposableLambdas.rememberLambda(2069695860, ScreenLambda(viewModel, 1), composerImpl),
              composerImpl, 3456)
        }
      }

      7 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<CreateBeltaRaPlaylistState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(1839557924)
          val collector = first as PlaylistFlowCollector
          // The collector is compared with changed(), which uses equality. A new but equal
          // collector keeps the existing handler.
          val changedCollector = composerImpl.changed(collector)
          var onEvent = composerImpl.rememberedValue()
          if (changedCollector || onEvent === empty) {
            onEvent = ContainerFunction(collector, 13)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          PlaylistContainer.content(state, onEvent as Function1<Any?, Unit>, composerImpl, 0)
        }
      }

      8 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<NameValdeDexState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(581049209)
          val viewModel = first as NameValdeDexViewModelProvider
          val changedViewModel = composerImpl.changedInstance(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ContainerFunction(viewModel, 18)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          CommonScreens.nameValdeDexScreen(state, onEvent as Function1<Any?, Unit>, composerImpl, 0)
        }
      }

      9 -> {
        val searchProgressState = p1title as SearchProgressState
        val composer = p2title as Composer
        var changed = (p3title as Number).toInt()
        if ((changed and 6) == 0) {
          changed = changed or (if ((composer as ComposerImpl).changed(searchProgressState)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else if (searchProgressState is InProgressState) {
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(1884286277)
          com.bumptech.glide.ItemCountLabel(searchProgressState.progress, 0, composerImpl)
          composerImpl.end(false)
        } else if (searchProgressState is CompletedState) {
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(1884411300)
          // A second group wraps only the remembered handler. It is closed before the outer branch
          // group, keeping the nesting order.
          composerImpl.startReplaceableGroup(892073468)
          val onSelect = first as Function1<Any?, Unit>
          // The remembered click handler is rebuilt when either callback changes or when bits 1–3
          // of the flags equal 4, meaning the caller reported the state itself as changed. Without
          // that term the handler could keep an older CompletedState after the state object was
          // replaced.
          val changedSelect = composerImpl.changed(onSelect) or ((changed and 0xe) == 4)
          val onDone = second as Function0<Unit>
          val changedAny = changedSelect or composerImpl.changed(onDone)
          var onClick = composerImpl.rememberedValue()
          if (changedAny || onClick === empty) {
            onClick = CompletedAction(onSelect, searchProgressState, onDone, 5)
            composerImpl.updateRememberedValue(onClick)
          }
          composerImpl.end(false)
          com.bumptech.glide.e_2.e(onClick as Function0<Unit>, composerImpl, 0)
          composerImpl.end(false)
        } else if (searchProgressState is FailedResult) {
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(1884682953)
          com.bumptech.glide.ErrorText(searchProgressState.reason, composerImpl, 0)
          composerImpl.end(false)
        } else {
          // Any state that is not one of the four handled kinds throws. The empty group is opened
          // and closed first so the group structure stays balanced before the exception leaves the
          // composition.
          if (searchProgressState != NoneState.instance) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(892065616)
            composerImpl.end(false)
            throw NoWhenBranchMatchedException()
          }
          // NoneState draws nothing but still opens and closes its own keyed group, so switching
          // between states moves between distinct groups instead of reusing another branch's
          // slots.
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(892083648)
          composerImpl.end(false)
        }
      }

      10 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<AiTelveLioState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(-1433550942)
          val viewModel = first as AiTelveLioViewModel
          val changedViewModel = composerImpl.changed(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ActionForwarder(viewModel, 1)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          AiTelveLioScreen.content(state, onEvent as Function1<Any?, Unit>, composerImpl, 0)
        }
      }

      11 -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<CustomizeAiRecommendedSongsState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(2093317896)
          val viewModel = first as SearchViewModelProvider
          val changedViewModel = composerImpl.changedInstance(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ActionForwarder(viewModel, 2)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          CustomizeSongsUi.screen(state, onEvent as Function1<Any?, Unit>, composerImpl, 0)
        }
      }

      12 -> {
        val padding = p1title as ContentPaddingValues
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
          changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        } else {
          changed
        }
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          Spacers.topSection(null, false, composer, 0, 3)
          // The padding is applied to the outer box, so the column and the bottom bar both sit
          // inside it. The top section above is emitted before the box and is not padded by it.
          val paddedModifier = androidx.compose.foundation.layout.a_2.g(baseModifier, padding)
          val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
          val composerImpl = composer as ComposerImpl
          // Emits the outer box node.
          val boxKeyHash = composerImpl.compoundKeyHash
          val boxLocalMap = composerImpl.currentCompositionLocalMap()
          val boxModifier = Modifiers.materialize(composer, paddedModifier)
          val nodeFactory = UiNodeSetters.nodeFactory
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
          RuntimeHelpers.update(composer, boxPolicy, setMeasurePolicy)
          val setLocalMap = UiNodeSetters.setCompositionLocalMap
          RuntimeHelpers.update(composer, boxLocalMap, setLocalMap)
          val setKeyHash = UiNodeSetters.setCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            NodeUpdates.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
          }
          val setModifier = UiNodeSetters.setModifier
          RuntimeHelpers.update(composer, boxModifier, setModifier)
          // The box scope is needed to align the bottom bar inside the box once the column is
          // closed.
          val boxScope = androidx.compose.foundation.layout.b_2.a
          val columnModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, 16f, 0.0f, 2)
              .then(androidx.compose.foundation.layout.d_2.c)
          val centerHorizontally = Alignments.centerHorizontally
          val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
          // Emits the inner column node.
          val columnKeyHash = composerImpl.compoundKeyHash
          val columnLocalMap = composerImpl.currentCompositionLocalMap()
          val columnMaterialized = Modifiers.materialize(composer, columnModifier)
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
          RuntimeHelpers.update(composer, columnLocalMap, setLocalMap)
          if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
          }
          RuntimeHelpers.update(composer, columnMaterialized, setModifier)
          Spacers.flexibleSpacer(0.15f, composer, 54, 0)
          CustomizeSongsUi.header(composer, 0)
          val state = first as CustomizeAiRecommendedSongsState
          val onEvent = second as Function1<Any?, Unit>
          CustomizeSongsUi.songList(state, onEvent, composer, 0)
          Spacers.flexibleSpacer(0.0f, composer, 6, 1)
          // This reserves space at the end of the column. The bottom bar is laid over the box's
          // bottom edge and takes no room inside the column.
          Spacers.verticalSpacer(80f, composer, 6)
          // This closes the inner column before the bottom bar is emitted. That order makes the
          // bar a child of the outer box, aligned to its bottom centre, rather than another item
          // in the column.
          composerImpl.end(true)
          CustomizeSongsUi.bottomBar(state, onEvent, boxScope.a(baseModifier, Alignments.bottomCenter),
              composer, 0)
          // This closes the outer box node opened above. Every startReusableNode needs a matching
          // end(true), or later siblings would nest inside it.
          composerImpl.end(true)
        }
      }

      13 -> {
        val rowScope = p1title as FlowRowContentScope
        val composer = p2title as Composer
        var changed = (p3title as Number).toInt()
        if ((changed and 6) == 0) {
          changed = changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          // Only bits 1–3, the scope's change state, are forwarded. Both children receive the same
          // value and make their own skip decisions.
          val scopeChanged = changed and 0xe
          (first as ComposableLambda).invoke(rowScope, composer, scopeChanged)
          (second as ComposableLambda).invoke(rowScope, composer, scopeChanged)
        }
      }

      else -> {
        p1title as ProgressScope
        val composer = p2title as Composer
        val changed = (p3title as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
          (composer as ComposerImpl).skipToGroupEnd()
        } else {
          val state = (second as ValueState<RewindState>).value
          val composerImpl = composer as ComposerImpl
          composerImpl.startReplaceableGroup(864306290)
          val viewModel = first as RewindViewModel
          val changedViewModel = composerImpl.changed(viewModel)
          var onEvent = composerImpl.rememberedValue()
          if (changedViewModel || onEvent === empty) {
            onEvent = ActionForwarder(viewModel, 13)
            composerImpl.updateRememberedValue(onEvent)
          }
          composerImpl.end(false)
          RewindScreen.content(state, onEvent as Function1<Any?, Unit>, composerImpl, 0)
          com.bumptech.glide.LottieLoader(true, composerImpl, 6)
          composerImpl.startReplaceableGroup(864309704)
          // The callback is created once with no key and reused for as long as this content stays
          // composed.
          var callback = composerImpl.rememberedValue()
          if (callback === empty) {
            callback = CallbackLambda(9)
            composerImpl.updateRememberedValue(callback)
          }
          composerImpl.end(false)
          // This collects events with the remembered callback, after the screen content and the
          // call above have been emitted.
          EventEffects.collect(null, callback as Function1<Any?, Unit>, composerImpl, 48)
        }
      }
    }
    // Every branch except arity 4 ends here, and all of them yield Unit.
    return Unit
  }
}
