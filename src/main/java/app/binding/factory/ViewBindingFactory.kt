/*
 * Turns an integer kind into one construction recipe and runs it against target each time the
 * object is invoked, so one function-object type can serve as the initializer for many different
 * screens and widgets. Nearly every branch casts target to a specific activity, dialog or custom
 * view and inflates a layout through that object's inflater. It then looks up each required child
 * by ID and passes the views, sometimes with nested bindings, to a binding constructor. One branch
 * instead builds a Boolean array sized from an array of flows. Any lookup that returns null ends
 * in missingView, which throws, so a branch either returns a fully populated result or fails on
 * the first absent ID. Nothing is cached between calls, so every invoke repeats the inflation and
 * the lookups.
 */
package app.binding.factory

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager



import com.qualarel.zumba.R
import com.qualarel.zumba.cast.view.CustomCastButton
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.qualarel.zumba.widget.AmpChart
import com.qualarel.zumba.widget.ArcSeekBar
import com.qualarel.zumba.widget.BpmChartProgress
import com.qualarel.zumba.widget.GameplayChartView
import com.qualarel.zumba.widget.HomeSectionHeader
import com.qualarel.zumba.widget.MaterialSeekBar
import com.qualarel.zumba.widget.MaxHeightFrameLayout
import com.qualarel.zumba.widget.PlayerEffects
import com.qualarel.zumba.widget.SettingsVersionItemLayout
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar
import com.qualarel.zumba.widget.trim.TrimLayout
import com.bhuvaneshw.pdf.PdfViewer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import databinding.AudioPlayerBinding
import app.ui.binding.ButtonTextBinding
import app.ui.binding.CheckableCardItemBinding
import app.ui.binding.ControlBarBinding
import databinding.ForgotPasswordBinding
import app.ui.binding.FrameContainerBinding2
import app.ui.binding.HomeSectionHeaderBinding
import databinding.ImageFrameBinding
import app.ui.binding.IndicatorPagerBinding
import databinding.LoadingBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.LoadingButtonBinding
import app.ui.binding.MainScreenBinding
import databinding.MediaControlsBinding
import app.ui.binding.MultiVariantBinding
import app.ui.binding.MusicMigrationBinding
import databinding.NavigationContainerBinding
import app.ui.binding.OtherDeviceBinding
import app.ui.binding.PdfViewerBinding
import app.ui.binding.PlayerToolbarBinding
import app.ui.binding.PlaylistTipsBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.ProgressPairBinding
import app.ui.binding.RecyclerScreenBinding
import app.ui.binding.SettingsVersionBinding
import app.ui.binding.SoundEffectBinding
import app.ui.binding.TempoSliderBinding
import app.ui.binding.ToolbarTitleBinding
import app.ui.binding.TrimBinding
import app.ui.binding.WebViewBinding

import app.routedialog.BatteryOptimizationDialog

import kotlinx.coroutines.flow.Flow


import app.main2.AnimatedActivity
import app.main2.BaseNavigationActivity


import me.relex.circleindicator.CircleIndicator

import app.stats.InfoBinding


import androidx.viewbinding.ViewBindings

/**
 * Lazily produces the value selected by [kind] for [target]: mostly a view binding inflated
 * for the given activity or view, or an interpolated color for case 17.
 */
class ViewBindingFactory(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // There is no branch for kind 17 or 18. Those values, and every other unlisted value
        // including negative ones, reach the else branch at the bottom, which requires target to
        // be a WebViewActivity.
        return when (kind) {
            // Kinds 0, 1 and 15 all produce a FrameContainerBinding2 from the activity's
            // layoutInflater. They differ only in which activity class target must be.
            0 -> {
                val typedTarget = target as WhatsNewActivity
                // Inflation is handed to FrameContainerBinding2.inflate, so this class makes no ID
                // lookups of its own for this kind and never reaches missingView from here.
                FrameContainerBinding2.inflate(typedTarget.layoutInflater)
            }
            1 -> {
                val typedTarget = target as NavigationActivity
                FrameContainerBinding2.inflate(typedTarget.layoutInflater)
            }
            2 -> {
                val typedTarget = target as BpmChartProgress
                // LayoutInflater.from uses the custom view's own context, so theme attributes in
                // the layout resolve against the context the chart view was created with.
                val inflater = LayoutInflater.from(typedTarget.context)
                // The parent is passed with attachToRoot false, so the inflater can generate
                // layout params suited to the parent's type, and inflate returns the layout's own
                // root rather than the parent. Attaching is left to the explicit addView on the
                // next line.
                val rootView = inflater.inflate(R.layout.bpm_chart_progress, typedTarget, false)
                typedTarget.addView(rootView)
                // inflate's return is platform-typed in Kotlin. This explicit check turns a null
                // into an exception whose message names rootView, instead of letting the cast
                // below fail with a generic message.
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must itself be a ProgressBar. That one view fills both
                // constructor slots of ProgressPairBinding, as the binding root and as the
                // progress view.
                val progressBar = rootView as ProgressBar
                ProgressPairBinding(progressBar, progressBar)
            }
            3 -> {
                val typedTarget = target as HomeSectionHeader
                val inflater = LayoutInflater.from(typedTarget.context)
                // The two-argument inflate attaches the inflated content directly to the header
                // view. The lookups below therefore search typedTarget itself, and the binding's
                // root is the custom view rather than a newly inflated root.
                inflater.inflate(R.layout.home_section_header, typedTarget)
                // ViewBindings.findChildViewById searches the children of the view it is given and
                // returns null when no descendant has the ID. The `as TextView?` cast still throws
                // ClassCastException if the ID exists on a view of an incompatible type, so only
                // absence reaches missingView.
                val title = ViewBindings.findChildViewById<View>(typedTarget, R.id.title) as TextView?
                    ?: return missingView(typedTarget.resources, R.id.title)
                // Lookups run strictly in the written order: title, then icon, then subtitle. The
                // first missing ID throws, and the later IDs are never checked in that call.
                val icon = ViewBindings.findChildViewById<View>(typedTarget, R.id.icon) as AppCompatImageView?
                    ?: return missingView(typedTarget.resources, R.id.icon)
                val subtitle = ViewBindings.findChildViewById<View>(typedTarget, R.id.subtitle) as TextView?
                    ?: return missingView(typedTarget.resources, R.id.subtitle)
                // The header view is passed as the root, followed by its three children. title and
                // subtitle share the type TextView, so swapping them in this call would still
                // compile but would bind the wrong views.
                HomeSectionHeaderBinding(typedTarget, title, icon, subtitle)
            }
            4 -> {
                val typedTarget = target as SettingsVersionItemLayout
                val inflater = LayoutInflater.from(typedTarget.context)
                // This uses the same attach-to-self pattern as the header kind:
                // settings_version_item is inflated into the SettingsVersionItemLayout, and that
                // layout becomes the binding's root.
                inflater.inflate(R.layout.settings_version_item, typedTarget)
                val icon = ViewBindings.findChildViewById<View>(typedTarget, R.id.versionIcon) as AppCompatImageView?
                    ?: return missingView(typedTarget.resources, R.id.versionIcon)
                // update must be a Button or a subclass of it. A MaterialButton qualifies because
                // it extends Button; a plain TextView under this ID would fail the cast.
                val update = ViewBindings.findChildViewById<View>(typedTarget, R.id.update) as Button?
                    ?: return missingView(typedTarget.resources, R.id.update)
                val version = ViewBindings.findChildViewById<View>(typedTarget, R.id.version) as TextView?
                    ?: return missingView(typedTarget.resources, R.id.version)
                SettingsVersionBinding(typedTarget, icon, update, version)
            }
            5 -> {
                val typedTarget = target as SoundEffectActivity
                val inflater = typedTarget.layoutInflater
                // Activity layouts are inflated with a null parent and attachToRoot false. This
                // returns a detached tree, and the XML root's layout_ attributes get no
                // LayoutParams because there is no parent to generate them from.
                val rootView = inflater.inflate(R.layout.activity_sound_effect, null, false)
                // loading is looked up as an untyped View and then handed to LoadingBinding.bind,
                // which builds a nested binding over that subtree. If the ID is absent, the error
                // names loading itself and not any view inside it.
                val loading = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                val loadingBinding = LoadingBinding.bind(loading)
                val container = ViewBindings.findChildViewById<View>(rootView, R.id.soundEffectContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.soundEffectContainer)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.soundEffectTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.soundEffectTitle)
                val description = ViewBindings.findChildViewById<View>(rootView, R.id.description) as TextView?
                    ?: return missingView(rootView.resources, R.id.description)
                val preview = ViewBindings.findChildViewById<View>(rootView, R.id.preview) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.preview)
                val effectsBar = ViewBindings.findChildViewById<View>(rootView, R.id.effectsBar) as SoundEffectsBar?
                    ?: return missingView(rootView.resources, R.id.effectsBar)
                val bestScore = ViewBindings.findChildViewById<View>(rootView, R.id.bestScore) as TextView?
                    ?: return missingView(rootView.resources, R.id.bestScore)
                val effectPickerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.effectPickerContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.effectPickerContainer)
                val effectPickerScrollable = ViewBindings.findChildViewById<View>(rootView, R.id.effectPickerScrollable) as AmpChart?
                    ?: return missingView(rootView.resources, R.id.effectPickerScrollable)
                // The root cast sits in the middle of the lookups. If the layout root is not a
                // FrameLayout, ClassCastException is thrown before the remaining IDs are checked.
                val root = rootView as FrameLayout
                val lock = ViewBindings.findChildViewById<View>(rootView, R.id.ampChart) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.ampChart)
                // root appears twice, first as the binding's root and again in the slot after
                // effectPickerScrollable, so both of those binding properties refer to the same
                // FrameLayout. Many neighbouring arguments share types, so reordering them would
                // still compile.
                SoundEffectBinding(
                    root,
                    loadingBinding,
                    container,
                    title,
                    description,
                    preview,
                    effectsBar,
                    bestScore,
                    effectPickerContainer,
                    effectPickerScrollable,
                    root,
                    lock,
                )
            }
            6 -> {
                val typedTarget = target as AnimatedActivity
                val inflater = typedTarget.layoutInflater
                // This is the same detached inflation used by the other activity kinds. The result
                // is examined only through lookups until the FrameLayout cast at the constructor
                // call.
                val rootView = inflater.inflate(R.layout.activity_animated, null, false)
                // The local named root holds the header LinearLayout, which is a child and not the
                // tree root. The actual tree root is rootView, which is cast to FrameLayout only
                // when the binding is built.
                val root = ViewBindings.findChildViewById<View>(rootView, R.id.header) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.header)
                val empty = ViewBindings.findChildViewById<View>(rootView, R.id.empty) as TextView?
                    ?: return missingView(rootView.resources, R.id.empty)
                val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.recyclerView) as RecyclerView?
                    ?: return missingView(rootView.resources, R.id.recyclerView)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.listTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.listTitle)
                val loading = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                // ProgressFrameBinding.bind builds the nested binding for the loading subtree
                // here. The sound-effect, tempo, trim and forgot-password kinds instead use
                // LoadingBinding for the same loading ID.
                val loadingBinding = ProgressFrameBinding.bind(loading)
                // shadow is kept as an untyped View, so any view class under this ID is accepted.
                val shadow = ViewBindings.findChildViewById<View>(rootView, R.id.shadow)
                    ?: return missingView(rootView.resources, R.id.shadow)
                // The FrameLayout cast of rootView happens here, after every lookup has succeeded.
                // A missing ID is therefore reported before a wrong root type would be.
                RecyclerScreenBinding(
                    rootView as FrameLayout,
                    root,
                    empty,
                    recyclerView,
                    title,
                    loadingBinding,
                    shadow,
                )
            }
            7 -> {
                val typedTarget = target as OtherDevicePlayingActivity
                val inflater = typedTarget.layoutInflater
                // Three TextView children are required under a FrameLayout root. Because Button
                // extends TextView, a button under the login ID would still pass its cast.
                val rootView = inflater.inflate(R.layout.activity_other_device_playing, null, false)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.otherDeviceTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.otherDeviceTitle)
                val subtitle = ViewBindings.findChildViewById<View>(rootView, R.id.otherDeviceSubtitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.otherDeviceSubtitle)
                val login = ViewBindings.findChildViewById<View>(rootView, R.id.login) as TextView?
                    ?: return missingView(rootView.resources, R.id.login)
                // The root cast happens at construction, after all three lookups, and the children
                // follow in the order title, subtitle, login.
                OtherDeviceBinding(rootView as FrameLayout, title, subtitle, login)
            }
            8 -> {
                val typedTarget = target as BaseNavigationActivity
                val inflater = typedTarget.layoutInflater
                val rootView = inflater.inflate(R.layout.activity_base_navigation, null, false)
                val content = ViewBindings.findChildViewById<View>(rootView, R.id.content) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.content)
                val bottomNavigation = ViewBindings.findChildViewById<View>(rootView, R.id.bottomNavigation) as BottomNavigationView?
                    ?: return missingView(rootView.resources, R.id.bottomNavigation)
                // bottomNavigationExtra is looked up and type-checked, but the result is
                // discarded. The layout must still contain a LinearLayout with that ID, or this
                // kind throws even though the binding never holds it.
                ViewBindings.findChildViewById<View>(rootView, R.id.bottomNavigationExtra) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.bottomNavigationExtra)
                // Three similarly named containers are involved. root is the navigationRoot
                // LinearLayout, rootFrame is the actual tree root, and root1 is the
                // navigationOverlay FrameLayout; each goes to its own constructor slot.
                val root = ViewBindings.findChildViewById<View>(rootView, R.id.navigationRoot) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.navigationRoot)
                val rootFrame = rootView as FrameLayout
                val root1 = ViewBindings.findChildViewById<View>(rootView, R.id.navigationOverlay) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.navigationOverlay)
                val debugState = ViewBindings.findChildViewById<View>(rootView, R.id.debugState) as TextView?
                    ?: return missingView(rootView.resources, R.id.debugState)
                // miniPlayer is first found as a plain View and then searched for its own child.
                // Its nested lookup and its error message go through miniPlayer, not rootView.
                val miniPlayer = ViewBindings.findChildViewById<View>(rootView, R.id.miniPlayer)
                    ?: return missingView(rootView.resources, R.id.miniPlayer)
                val miniPlayerImage = ViewBindings.findChildViewById<View>(miniPlayer, R.id.miniPlayerImage) as AppCompatImageView?
                    ?: return missingView(miniPlayer.resources, R.id.miniPlayerImage)
                // The nested mini-player binding is constructed directly rather than through a
                // bind helper, so miniPlayer must be a FrameLayout. The trailing integer is passed
                // through unchanged.
                val miniPlayerBinding = ImageFrameBinding(miniPlayer as FrameLayout, miniPlayerImage, 1)
                val rootView1 = ViewBindings.findChildViewById<View>(rootView, R.id.coordinator) as CoordinatorLayout?
                    ?: return missingView(rootView.resources, R.id.coordinator)
                // The arguments run in this order: tree root, content frame, bottom navigation,
                // navigationRoot, overlay, debug text, the nested mini-player binding, and finally
                // the coordinator. The discarded bottomNavigationExtra has no slot here.
                NavigationContainerBinding(
                    rootFrame,
                    content,
                    bottomNavigation,
                    root,
                    root1,
                    debugState,
                    miniPlayerBinding,
                    rootView1,
                )
            }
            9 -> {
                val typedTarget = target as BatteryOptimizationDialog
                val inflater = typedTarget.layoutInflater
                // The dialog's own inflater is used, and the item_checkable_card layout is
                // inflated detached. Its root must be a CardView for the cast further down.
                val rootView = inflater.inflate(R.layout.item_checkable_card, null, false)
                // titleContainer is only checked for presence and for the LinearLayout type. Its
                // view is not kept and does not reach CheckableCardItemBinding.
                ViewBindings.findChildViewById<View>(rootView, R.id.titleContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.titleContainer)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.cardTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.cardTitle)
                val checkBox = ViewBindings.findChildViewById<View>(rootView, R.id.checkBox) as CheckBox?
                    ?: return missingView(rootView.resources, R.id.checkBox)
                val root = rootView as CardView
                val subtitle = ViewBindings.findChildViewById<View>(rootView, R.id.cardSubtitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.cardSubtitle)
                // The card root comes first, then title, checkBox and subtitle. The subtitle
                // lookup happens after the root cast, so a non-CardView root fails before a
                // missing subtitle is reported.
                CheckableCardItemBinding(root, title, checkBox, subtitle)
            }
            10 -> {
                // This kind inflates nothing. target must be an array whose element type is Flow
                // (the Any? type argument is not checked at runtime), and the result is an
                // Array<Boolean?> of the same length with every slot null. For three flows the
                // result is [null, null, null]; an empty array yields an empty result.
                arrayOfNulls<Boolean>((target as Array<Flow<Any?>>).size)
            }
            11 -> {
                val typedTarget = target as ChoreoChallengeIntroActivity
                val inflater = typedTarget.layoutInflater
                // The intro layout is inflated detached, and its root must be a LinearLayout, as
                // the cast at the constructor call requires.
                val rootView = inflater.inflate(R.layout.activity_choreo_challenge_intro, null, false)
                // indicator must be a CircleIndicator and pager a ViewPager from
                // androidx.viewpager, not ViewPager2. A layout that switches to ViewPager2 would
                // fail the cast on the next lookup.
                val indicator = ViewBindings.findChildViewById<View>(rootView, R.id.indicator) as CircleIndicator?
                    ?: return missingView(rootView.resources, R.id.indicator)
                val pager = ViewBindings.findChildViewById<View>(rootView, R.id.pager) as ViewPager?
                    ?: return missingView(rootView.resources, R.id.pager)
                val start = ViewBindings.findChildViewById<View>(rootView, R.id.start) as TextView?
                    ?: return missingView(rootView.resources, R.id.start)
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.introToolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.introToolbar)
                // The LinearLayout root is cast only here, after the indicator, pager, start text
                // and introToolbar have all been found.
                IndicatorPagerBinding(rootView as LinearLayout, indicator, pager, start, toolbar)
            }
            12 -> {
                val typedTarget = target as AdjustTempoActivity
                val inflater = typedTarget.layoutInflater
                // Detached inflation of the tempo screen. Ten of the lookups below are required
                // and typed, besides the untyped loading subtree and the root cast.
                val rootView = inflater.inflate(R.layout.activity_adjust_tempo, null, false)
                val loading = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                // LoadingBinding.bind wraps the loading subtree in a nested binding, the same
                // pattern as the sound-effect, trim and forgot-password kinds.
                val loadingBinding = LoadingBinding.bind(loading)
                val arcSeekBar = ViewBindings.findChildViewById<View>(rootView, R.id.arcSeekBar) as ArcSeekBar?
                    ?: return missingView(rootView.resources, R.id.arcSeekBar)
                val bpmTextView = ViewBindings.findChildViewById<View>(rootView, R.id.bpmTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.bpmTextView)
                val decreaseArcSeekBarTextView = ViewBindings.findChildViewById<View>(rootView, R.id.decreaseArcSeekBarTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.decreaseArcSeekBarTextView)
                val increaseArcSeekBarTextView = ViewBindings.findChildViewById<View>(rootView, R.id.increaseArcSeekBarTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.increaseArcSeekBarTextView)
                // decreaseTextView and increaseTextView are both cast to ImageButton, so the
                // layout must use an ImageButton or a subclass under those two IDs.
                val decreaseTextView = ViewBindings.findChildViewById<View>(rootView, R.id.decreaseTextView) as ImageButton?
                    ?: return missingView(rootView.resources, R.id.decreaseTextView)
                val doneTextView = ViewBindings.findChildViewById<View>(rootView, R.id.doneTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.doneTextView)
                val increaseTextView = ViewBindings.findChildViewById<View>(rootView, R.id.increaseTextView) as ImageButton?
                    ?: return missingView(rootView.resources, R.id.increaseTextView)
                // MaterialSeekBar is a custom widget class; a stock SeekBar under this ID would
                // not satisfy the cast.
                val materialSeekBar = ViewBindings.findChildViewById<View>(rootView, R.id.materialSeekBar) as MaterialSeekBar?
                    ?: return missingView(rootView.resources, R.id.materialSeekBar)
                val materialSeekBarTextView = ViewBindings.findChildViewById<View>(rootView, R.id.materialSeekBarTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.materialSeekBarTextView)
                val mainLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mainLayout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.mainLayout)
                // The FrameLayout root cast sits between lookups. A root of another type throws
                // before the two slider image views are checked.
                val root = rootView as FrameLayout
                val sliderTempoDecreaseImageView = ViewBindings.findChildViewById<View>(rootView, R.id.sliderTempoDecreaseImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.sliderTempoDecreaseImageView)
                val sliderTempoIncreaseImageView = ViewBindings.findChildViewById<View>(rootView, R.id.sliderTempoIncreaseImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.sliderTempoIncreaseImageView)
                // This call has 15 arguments, and root fills both the first slot and the slot
                // after mainLayout. Several neighbouring arguments are TextView or
                // AppCompatImageView, so an accidental reorder would still compile.
                TempoSliderBinding(
                    root,
                    loadingBinding,
                    arcSeekBar,
                    bpmTextView,
                    decreaseArcSeekBarTextView,
                    increaseArcSeekBarTextView,
                    decreaseTextView,
                    doneTextView,
                    increaseTextView,
                    materialSeekBar,
                    materialSeekBarTextView,
                    mainLayout,
                    root,
                    sliderTempoDecreaseImageView,
                    sliderTempoIncreaseImageView,
                )
            }
            13 -> {
                val typedTarget = target as TrimActivity
                val inflater = typedTarget.layoutInflater
                // Detached inflation of the trim screen, following the same loading-then-children
                // pattern as the tempo kind.
                val rootView = inflater.inflate(R.layout.activity_trim, null, false)
                val loading = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                val loadingBinding = LoadingBinding.bind(loading)
                // Here the ampChart ID must hold an AmpChart. The trim layout and the sound-effect
                // layout therefore each have their own constraints on what sits under that ID.
                val ampChart = ViewBindings.findChildViewById<View>(rootView, R.id.ampChart) as AmpChart?
                    ?: return missingView(rootView.resources, R.id.ampChart)
                val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.imageView)
                // TrimLayout is a custom widget class and must be present under trimLayout with
                // exactly that type or a subclass.
                val trimLayout = ViewBindings.findChildViewById<View>(rootView, R.id.trimLayout) as TrimLayout?
                    ?: return missingView(rootView.resources, R.id.trimLayout)
                val mainLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mainLayout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.mainLayout)
                val trimLeftTextView = ViewBindings.findChildViewById<View>(rootView, R.id.trimLeftTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.trimLeftTextView)
                val trimRowLayout = ViewBindings.findChildViewById<View>(rootView, R.id.trimRowLayout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.trimRowLayout)
                // The root cast comes after trimRowLayout and before the volume views. A wrong
                // root type hides any later missing ID.
                val root = rootView as FrameLayout
                val volumePlayTextView = ViewBindings.findChildViewById<View>(rootView, R.id.volumePlayTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.volumePlayTextView)
                val volumePlayImageView = ViewBindings.findChildViewById<View>(rootView, R.id.sliderTempoDecreaseImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.sliderTempoDecreaseImageView)
                val volumePostTextView = ViewBindings.findChildViewById<View>(rootView, R.id.volumePostTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.volumePostTextView)
                // This call has 12 arguments, and root fills both the first slot and the one after
                // trimRowLayout.
                TrimBinding(
                    root,
                    loadingBinding,
                    ampChart,
                    imageView,
                    trimLayout,
                    mainLayout,
                    trimLeftTextView,
                    trimRowLayout,
                    root,
                    volumePlayTextView,
                    volumePlayImageView,
                    volumePostTextView,
                )
            }
            14 -> {
                val typedTarget = target as LookBackVideoActivity
                val inflater = typedTarget.layoutInflater
                // The lookback layout is inflated detached. Its root must be a FrameLayout, which
                // is only checked at the constructor call.
                val rootView = inflater.inflate(R.layout.act_video_lookback, null, false)
                // graph is taken as an untyped View and then cast to GameplayChartView without a
                // null-safe form, so a view of another type there throws ClassCastException.
                val graph = ViewBindings.findChildViewById<View>(rootView, R.id.graph)
                    ?: return missingView(rootView.resources, R.id.graph)
                val chartView = graph as GameplayChartView
                // That single chart view fills both of ButtonTextBinding's first two slots. The
                // trailing integer is passed through unchanged.
                val graphBinding = ButtonTextBinding(chartView, chartView, 4)
                // swipeRefreshLayout is only checked for presence and for the LinearLayout type.
                // The found view is not kept.
                ViewBindings.findChildViewById<View>(rootView, R.id.swipeRefreshLayout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.swipeRefreshLayout)
                val image = ViewBindings.findChildViewById<View>(rootView, R.id.image) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.image)
                val info = ViewBindings.findChildViewById<View>(rootView, R.id.info)
                    ?: return missingView(rootView.resources, R.id.info)
                // InfoBinding.bindPlayers builds a nested binding over the info subtree, which is
                // passed to the outer binding in place of the raw view.
                val infoBinding = InfoBinding.bindPlayers(info)
                val play = ViewBindings.findChildViewById<View>(rootView, R.id.lookbackPlay) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.lookbackPlay)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.lookbackTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.lookbackTitle)
                // The outer binding receives the root, the nested chart binding, the image, the
                // nested info binding, the play view and the title, in that order.
                ProfileHeaderBinding(
                    rootView as FrameLayout,
                    graphBinding,
                    image,
                    infoBinding,
                    play,
                    title,
                )
            }
            15 -> {
                val typedTarget = target as RewindActivity
                val inflater = typedTarget.layoutInflater
                // This is the third kind that yields FrameContainerBinding2, here requiring target
                // to be a RewindActivity.
                FrameContainerBinding2.inflate(inflater)
            }
            16 -> {
                val typedTarget = target as TipActivity
                val inflater = typedTarget.layoutInflater
                val rootView = inflater.inflate(R.layout.activity_tip, null, false)
                // tipContainer is only checked for presence and for the FrameLayout type. Its view
                // is not kept.
                ViewBindings.findChildViewById<View>(rootView, R.id.tipContainer) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.tipContainer)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.tipTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.tipTitle)
                // The local named root holds the tipToolbar Toolbar, a child view. The tree root
                // passed first to ToolbarTitleBinding is rootView cast to LinearLayout.
                val root = ViewBindings.findChildViewById<View>(rootView, R.id.tipToolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.tipToolbar)
                ToolbarTitleBinding(rootView as LinearLayout, title, root)
            }
            19 -> {
                val typedTarget = target as MusicMigrationActivity
                val inflater = typedTarget.layoutInflater
                // The migration layout uses snake_case IDs, so the R.id references in this branch
                // use underscores, unlike most other kinds.
                val rootView = inflater.inflate(R.layout.activity_migration, null, false)
                val migrationIcon = ViewBindings.findChildViewById<View>(rootView, R.id.migration_icon) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.migration_icon)
                val migrationTitle = ViewBindings.findChildViewById<View>(rootView, R.id.migration_title) as TextView?
                    ?: return missingView(rootView.resources, R.id.migration_title)
                val migrationClose = ViewBindings.findChildViewById<View>(rootView, R.id.migration_close) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.migration_close)
                // migrationAction must be a MaterialButton. A plain Button would fail the cast
                // even though it would satisfy the Button cast used in the settings kind.
                val migrationAction = ViewBindings.findChildViewById<View>(rootView, R.id.migration_action) as MaterialButton?
                    ?: return missingView(rootView.resources, R.id.migration_action)
                // The RelativeLayout root cast comes before the subtitle lookup, so a wrong root
                // type is reported first.
                val root = rootView as RelativeLayout
                val migrationSubtitle = ViewBindings.findChildViewById<View>(rootView, R.id.migration_subtitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.migration_subtitle)
                // The root comes first, followed by the children in constructor order, with the
                // subtitle placed last even though it is looked up after the root cast.
                MusicMigrationBinding(
                    root,
                    migrationIcon,
                    migrationTitle,
                    migrationClose,
                    migrationAction,
                    migrationSubtitle,
                )
            }
            20 -> {
                val typedTarget = target as VideoPlayerActivity
                val inflater = typedTarget.layoutInflater
                // This is the largest branch. It builds two nested control-bar bindings and one
                // nested media-controls binding before the 31-argument MainScreenBinding.
                val rootView = inflater.inflate(R.layout.activity_video_player, null, false)
                // castBar is found as an untyped View. Its four children are then searched inside
                // castBar, and errors for them read resources from castBar.
                val castBar = ViewBindings.findChildViewById<View>(rootView, R.id.castBar)
                    ?: return missingView(rootView.resources, R.id.castBar)
                val castIcon = ViewBindings.findChildViewById<View>(castBar, R.id.cast_icon) as AppCompatImageView?
                    ?: return missingView(castBar.resources, R.id.cast_icon)
                val castMediaRouteButton = ViewBindings.findChildViewById<View>(castBar, R.id.cast_mediaRouteButton) as CustomCastButton?
                    ?: return missingView(castBar.resources, R.id.cast_mediaRouteButton)
                // castBar is cast to LinearLayout between its child lookups, so a wrong container
                // type throws before the volume buttons are checked.
                val castBarLayout = castBar as LinearLayout
                val castVolumeDecrease = ViewBindings.findChildViewById<View>(castBar, R.id.cast_volumeDecrease) as AppCompatImageView?
                    ?: return missingView(castBar.resources, R.id.cast_volumeDecrease)
                val castVolumeIncrease = ViewBindings.findChildViewById<View>(castBar, R.id.cast_volumeIncrease) as AppCompatImageView?
                    ?: return missingView(castBar.resources, R.id.cast_volumeIncrease)
                // This is the nested binding for the first cast bar. The second bar below has the
                // same shape under IDs ending in 1 and gets a different trailing integer, which is
                // passed through unchanged.
                val castBarBinding = ControlBarBinding(
                    castBarLayout,
                    castIcon,
                    castMediaRouteButton,
                    castVolumeDecrease,
                    castVolumeIncrease,
                    0,
                )
                // The second cast bar repeats the nested-lookup pattern. All four of its child
                // lookups search castBar1, not rootView.
                val castBar1 = ViewBindings.findChildViewById<View>(rootView, R.id.castBar1)
                    ?: return missingView(rootView.resources, R.id.castBar1)
                val icon = ViewBindings.findChildViewById<View>(castBar1, R.id.cast_icon1) as AppCompatImageView?
                    ?: return missingView(castBar1.resources, R.id.cast_icon1)
                val mediaRouteButton1 = ViewBindings.findChildViewById<View>(castBar1, R.id.cast_mediaRouteButton1) as CustomCastButton?
                    ?: return missingView(castBar1.resources, R.id.cast_mediaRouteButton1)
                val volumeDecrease = ViewBindings.findChildViewById<View>(castBar1, R.id.cast_volumeDecrease1) as AppCompatImageView?
                    ?: return missingView(castBar1.resources, R.id.cast_volumeDecrease1)
                val volumeIncrease = ViewBindings.findChildViewById<View>(castBar1, R.id.cast_volumeIncrease1) as AppCompatImageView?
                    ?: return missingView(castBar1.resources, R.id.cast_volumeIncrease1)
                val castBar1Binding = ControlBarBinding(
                    castBar1 as LinearLayout,
                    icon,
                    mediaRouteButton1,
                    volumeDecrease,
                    volumeIncrease,
                    1,
                )
                // mediaQueueButton is stored untyped as mediaQueuePart, so any view class is
                // accepted under that ID.
                val mediaQueuePart = ViewBindings.findChildViewById<View>(rootView, R.id.mediaQueueButton)
                    ?: return missingView(rootView.resources, R.id.mediaQueueButton)
                // The shuffle and repeat media buttons must be CheckedTextView. These are distinct
                // from the AppCompatImageView shuffle and repeat views looked up further down.
                val mediaShuffleButton = ViewBindings.findChildViewById<View>(rootView, R.id.mediaShuffleButton) as CheckedTextView?
                    ?: return missingView(rootView.resources, R.id.mediaShuffleButton)
                val mediaRepeatButton = ViewBindings.findChildViewById<View>(rootView, R.id.mediaRepeatButton) as CheckedTextView?
                    ?: return missingView(rootView.resources, R.id.mediaRepeatButton)
                // mediaControlGroup holds its own title, subtitle and SeekBar. Its lookups search
                // inside the group, and it must be a LinearLayout for the nested binding.
                val mediaControlGroup = ViewBindings.findChildViewById<View>(rootView, R.id.mediaControlGroup)
                    ?: return missingView(rootView.resources, R.id.mediaControlGroup)
                val mediaTitle = ViewBindings.findChildViewById<View>(mediaControlGroup, R.id.media_title) as TextView?
                    ?: return missingView(mediaControlGroup.resources, R.id.media_title)
                val mediaSubtitle = ViewBindings.findChildViewById<View>(mediaControlGroup, R.id.media_subtitle) as TextView?
                    ?: return missingView(mediaControlGroup.resources, R.id.media_subtitle)
                val mediaProgressBar = ViewBindings.findChildViewById<View>(mediaControlGroup, R.id.media_progressBar) as SeekBar?
                    ?: return missingView(mediaControlGroup.resources, R.id.media_progressBar)
                // MultiVariantBinding wraps the media control group and the three children found
                // inside it. The result is passed to the outer binding as a single argument.
                val mediaControlsBinding = MultiVariantBinding(
                    mediaControlGroup as LinearLayout,
                    mediaTitle,
                    mediaSubtitle,
                    mediaProgressBar,
                )
                val mediaCloseButton = ViewBindings.findChildViewById<View>(rootView, R.id.mediaCloseButton) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.mediaCloseButton)
                val container = ViewBindings.findChildViewById<View>(rootView, R.id.container) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.container)
                val layout = ViewBindings.findChildViewById<View>(rootView, R.id.layout) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.layout)
                // app_bar and collapsing_toolbar must be Material components AppBarLayout and
                // CollapsingToolbarLayout. Stock framework views would fail these casts.
                val appBar = ViewBindings.findChildViewById<View>(rootView, R.id.app_bar) as AppBarLayout?
                    ?: return missingView(rootView.resources, R.id.app_bar)
                val collapsingToolbar = ViewBindings.findChildViewById<View>(rootView, R.id.collapsing_toolbar) as CollapsingToolbarLayout?
                    ?: return missingView(rootView.resources, R.id.collapsing_toolbar)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.videoTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.videoTitle)
                val subtitle = ViewBindings.findChildViewById<View>(rootView, R.id.videoSubtitle) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.videoSubtitle)
                val cardView = ViewBindings.findChildViewById<View>(rootView, R.id.cardView) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.cardView)
                val shuffle = ViewBindings.findChildViewById<View>(rootView, R.id.shuffle) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.shuffle)
                val repeat = ViewBindings.findChildViewById<View>(rootView, R.id.repeat) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.repeat)
                // quality is only checked for presence and for the MaxHeightFrameLayout type. The
                // view is not passed to the binding.
                ViewBindings.findChildViewById<View>(rootView, R.id.quality) as MaxHeightFrameLayout?
                    ?: return missingView(rootView.resources, R.id.quality)
                val layout1 = ViewBindings.findChildViewById<View>(rootView, R.id.layout1) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.layout1)
                val buttons = ViewBindings.findChildViewById<View>(rootView, R.id.buttons) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.buttons)
                // playerViewContainer and playerContainer are two separate FrameLayouts and occupy
                // adjacent constructor slots, so swapping them would compile.
                val playerViewContainer = ViewBindings.findChildViewById<View>(rootView, R.id.playerViewContainer) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.playerViewContainer)
                val playerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.playerContainer) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.playerContainer)
                val streamQuality = ViewBindings.findChildViewById<View>(rootView, R.id.streamQuality) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.streamQuality)
                val forward = ViewBindings.findChildViewById<View>(rootView, R.id.forward) as TextView?
                    ?: return missingView(rootView.resources, R.id.forward)
                val rewind = ViewBindings.findChildViewById<View>(rootView, R.id.rewind) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.rewind)
                val play = ViewBindings.findChildViewById<View>(rootView, R.id.play) as ProgressBar?
                    ?: return missingView(rootView.resources, R.id.play)
                val off = ViewBindings.findChildViewById<View>(rootView, R.id.off) as RecyclerView?
                    ?: return missingView(rootView.resources, R.id.off)
                val on = ViewBindings.findChildViewById<View>(rootView, R.id.on) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.on)
                val startScreen = ViewBindings.findChildViewById<View>(rootView, R.id.startScreen) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.startScreen)
                // The CoordinatorLayout root cast comes late in this branch. Nearly every ID has
                // already been checked before a wrong root type is reported.
                val root = rootView as CoordinatorLayout
                val label = ViewBindings.findChildViewById<View>(rootView, R.id.label) as TextView?
                    ?: return missingView(rootView.resources, R.id.label)
                // player_view must be a Media3 PlayerView from androidx.media3.ui. The older
                // ExoPlayer UI class would not pass this cast.
                val playerView = ViewBindings.findChildViewById<View>(rootView, R.id.player_view) as PlayerView?
                    ?: return missingView(rootView.resources, R.id.player_view)
                // This call has 31 arguments. root appears as the first and the 29th, just before
                // label and playerView, and the three nested bindings occupy single slots. Many
                // arguments share types, so an accidental reorder would compile and bind the wrong
                // views.
                MainScreenBinding(
                    root,
                    castBarBinding,
                    castBar1Binding,
                    mediaQueuePart,
                    mediaShuffleButton,
                    mediaRepeatButton,
                    mediaControlsBinding,
                    mediaCloseButton,
                    container,
                    layout,
                    appBar,
                    collapsingToolbar,
                    title,
                    subtitle,
                    cardView,
                    shuffle,
                    repeat,
                    layout1,
                    buttons,
                    playerViewContainer,
                    playerContainer,
                    streamQuality,
                    forward,
                    rewind,
                    play,
                    off,
                    on,
                    startScreen,
                    root,
                    label,
                    playerView,
                )
            }
            21 -> {
                val typedTarget = target as AudioPlayerActivity
                val inflater = typedTarget.layoutInflater
                // This is the audio player screen. Its required children are all searched directly
                // under rootView, except the three inside bottomBar.
                val rootView = inflater.inflate(R.layout.activity_audioplayer, null, false)
                val rateImage = ViewBindings.findChildViewById<View>(rootView, R.id.rate) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.rate)
                val imageContainer = ViewBindings.findChildViewById<View>(rootView, R.id.imageContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.imageContainer)
                val augmentedTextView = ViewBindings.findChildViewById<View>(rootView, R.id.augmentedTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.augmentedTextView)
                val playlistsGrid = ViewBindings.findChildViewById<View>(rootView, R.id.playlistsGrid) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playlistsGrid)
                val playlistRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.playlistRecyclerView) as RecyclerView?
                    ?: return missingView(rootView.resources, R.id.playlistRecyclerView)
                val shareImageView = ViewBindings.findChildViewById<View>(rootView, R.id.shareTextView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.shareTextView)
                val bpmTextView = ViewBindings.findChildViewById<View>(rootView, R.id.audioBpmTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.audioBpmTextView)
                val effectNameTextView = ViewBindings.findChildViewById<View>(rootView, R.id.effectNameTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.effectNameTextView)
                val playerEffects = ViewBindings.findChildViewById<View>(rootView, R.id.playerEffects) as PlayerEffects?
                    ?: return missingView(rootView.resources, R.id.playerEffects)
                // media_route_button must be an AppCompatImageView, while castButton must be a
                // CustomCastButton. The two cast-related IDs carry different type requirements.
                val mediaRouteButton = ViewBindings.findChildViewById<View>(rootView, R.id.media_route_button) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.media_route_button)
                val castImageView = ViewBindings.findChildViewById<View>(rootView, R.id.castImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.castImageView)
                val castButton = ViewBindings.findChildViewById<View>(rootView, R.id.castButton) as CustomCastButton?
                    ?: return missingView(rootView.resources, R.id.castButton)
                val favoriteImageView = ViewBindings.findChildViewById<View>(rootView, R.id.favoriteImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.favoriteImageView)
                val playlistNameTextView = ViewBindings.findChildViewById<View>(rootView, R.id.playlistNameTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.playlistNameTextView)
                val playerPrevious = ViewBindings.findChildViewById<View>(rootView, R.id.playerPrevious) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playerPrevious)
                val titleTextView = ViewBindings.findChildViewById<View>(rootView, R.id.titleTextView) as TextView?
                    ?: return missingView(rootView.resources, R.id.titleTextView)
                val titleTextView2 = ViewBindings.findChildViewById<View>(rootView, R.id.titleTextView2) as TextView?
                    ?: return missingView(rootView.resources, R.id.titleTextView2)
                val shuffleImageView = ViewBindings.findChildViewById<View>(rootView, R.id.shuffleImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.shuffleImageView)
                val playerPlay = ViewBindings.findChildViewById<View>(rootView, R.id.playerPlay) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playerPlay)
                val playerPause = ViewBindings.findChildViewById<View>(rootView, R.id.playerPause) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playerPause)
                // The FrameLayout root cast comes midway, so a wrong root type throws before the
                // progress, lyrics, navigation and bottom-bar lookups run.
                val root = rootView as FrameLayout
                // player_Progress uses the same custom MaterialSeekBar type as the tempo screen's
                // seek bar.
                val playerProgress = ViewBindings.findChildViewById<View>(rootView, R.id.player_Progress) as MaterialSeekBar?
                    ?: return missingView(rootView.resources, R.id.player_Progress)
                val progressBar = ViewBindings.findChildViewById<View>(rootView, R.id.progressBar) as ProgressBar?
                    ?: return missingView(rootView.resources, R.id.progressBar)
                val lyricsContainer = ViewBindings.findChildViewById<View>(rootView, R.id.lyricsContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.lyricsContainer)
                val playerNext = ViewBindings.findChildViewById<View>(rootView, R.id.playerNext) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playerNext)
                // playerVisualizer is only checked for presence and for the AppCompatImageView
                // type. It has no slot in AudioPlayerBinding.
                ViewBindings.findChildViewById<View>(rootView, R.id.playerVisualizer) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.playerVisualizer)
                val repeatImageView = ViewBindings.findChildViewById<View>(rootView, R.id.repeatImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.repeatImageView)
                val lyricsImageView = ViewBindings.findChildViewById<View>(rootView, R.id.lyricsImageView) as AppCompatImageView?
                    ?: return missingView(rootView.resources, R.id.lyricsImageView)
                // bottomBar is found untyped, and its three children are then searched inside it.
                // It must be a LinearLayout for the nested binding.
                val bottomBar = ViewBindings.findChildViewById<View>(rootView, R.id.bottomBar)
                    ?: return missingView(rootView.resources, R.id.bottomBar)
                val bottomBarStart = ViewBindings.findChildViewById<View>(bottomBar, R.id.bottomBarStart) as AppCompatImageView?
                    ?: return missingView(bottomBar.resources, R.id.bottomBarStart)
                val bottomBarText = ViewBindings.findChildViewById<View>(bottomBar, R.id.bottomBarText) as TextView?
                    ?: return missingView(bottomBar.resources, R.id.bottomBarText)
                val bottomBarEnd = ViewBindings.findChildViewById<View>(bottomBar, R.id.bottomBarEnd) as AppCompatImageView?
                    ?: return missingView(bottomBar.resources, R.id.bottomBarEnd)
                // The nested bottom-bar binding takes the bar, its start image, text and end
                // image, plus a trailing integer that is passed through unchanged.
                val bottomBarBinding = MediaControlsBinding(
                    bottomBar as LinearLayout,
                    bottomBarStart,
                    bottomBarText,
                    bottomBarEnd,
                    4,
                )
                // This call has 29 arguments, and root appears in the first and 22nd positions.
                // playerVisualizer is not among them, and bottomBarBinding comes last.
                AudioPlayerBinding(
                    root,
                    rateImage,
                    imageContainer,
                    augmentedTextView,
                    playlistsGrid,
                    playlistRecyclerView,
                    shareImageView,
                    bpmTextView,
                    effectNameTextView,
                    playerEffects,
                    mediaRouteButton,
                    castImageView,
                    castButton,
                    favoriteImageView,
                    playlistNameTextView,
                    playerPrevious,
                    titleTextView,
                    titleTextView2,
                    shuffleImageView,
                    playerPlay,
                    playerPause,
                    root,
                    playerProgress,
                    progressBar,
                    lyricsContainer,
                    playerNext,
                    repeatImageView,
                    lyricsImageView,
                    bottomBarBinding,
                )
            }
            22 -> {
                val typedTarget = target as ForgotPasswordActivity
                val inflater = typedTarget.layoutInflater
                // The forgot-password layout root must be a RelativeLayout, which is only checked
                // at the constructor call.
                val rootView = inflater.inflate(R.layout.activity_login_forgot_password, null, false)
                // forgotPasswordContainer is only checked for presence and for the LinearLayout
                // type. The view is not kept.
                ViewBindings.findChildViewById<View>(rootView, R.id.forgotPasswordContainer) as LinearLayout?
                    ?: return missingView(rootView.resources, R.id.forgotPasswordContainer)
                // The email field must be an EditText, and its wrapper must be a Material
                // TextInputLayout. The Material button that follows is typed MaterialButton, not
                // TextView.
                val emailEditText = ViewBindings.findChildViewById<View>(rootView, R.id.emailEditText) as EditText?
                    ?: return missingView(rootView.resources, R.id.emailEditText)
                val emailTextInputLayout = ViewBindings.findChildViewById<View>(rootView, R.id.emailTextInputLayout) as TextInputLayout?
                    ?: return missingView(rootView.resources, R.id.emailTextInputLayout)
                val remindPasswordTextView = ViewBindings.findChildViewById<View>(rootView, R.id.remindPasswordTextView) as MaterialButton?
                    ?: return missingView(rootView.resources, R.id.remindPasswordTextView)
                // scrollable_container is only checked for presence and for the ScrollView type.
                // Only its detail FrameLayout reaches the binding.
                ViewBindings.findChildViewById<View>(rootView, R.id.scrollable_container) as ScrollView?
                    ?: return missingView(rootView.resources, R.id.scrollable_container)
                val scrollableContainerDetail = ViewBindings.findChildViewById<View>(rootView, R.id.scrollable_container_detail) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.scrollable_container_detail)
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.forgotPasswordToolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.forgotPasswordToolbar)
                val loading = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                val loadingBinding = LoadingBinding.bind(loading)
                // success is found untyped, and its success_layout child is then searched inside
                // it. success must be a FrameLayout for the nested binding.
                val success = ViewBindings.findChildViewById<View>(rootView, R.id.success)
                    ?: return missingView(rootView.resources, R.id.success)
                val successLayout = ViewBindings.findChildViewById<View>(success, R.id.success_layout) as LinearLayout?
                    ?: return missingView(success.resources, R.id.success_layout)
                // The nested success binding pairs the FrameLayout with its LinearLayout child.
                // The trailing integer is passed through unchanged.
                val successBinding = ButtonTextBinding(success as FrameLayout, successLayout, 0)
                // Eight arguments in total, with the nested loading binding and the nested success
                // binding passed last.
                ForgotPasswordBinding(
                    rootView as RelativeLayout,
                    emailEditText,
                    emailTextInputLayout,
                    remindPasswordTextView,
                    scrollableContainerDetail,
                    toolbar,
                    loadingBinding,
                    successBinding,
                )
            }
            23 -> {
                val typedTarget = target as MaintenanceActivity
                val inflater = typedTarget.layoutInflater
                // This is the smallest activity layout. It has a LinearLayout root holding a
                // ProgressBar and a Material retry button.
                val rootView = inflater.inflate(R.layout.activity_maintenance, null, false)
                val progress = ViewBindings.findChildViewById<View>(rootView, R.id.progress) as ProgressBar?
                    ?: return missingView(rootView.resources, R.id.progress)
                val retry = ViewBindings.findChildViewById<View>(rootView, R.id.retry) as MaterialButton?
                    ?: return missingView(rootView.resources, R.id.retry)
                // The root cast happens at construction, after both children have been found.
                LoadingButtonBinding(rootView as LinearLayout, progress, retry)
            }
            24 -> {
                val typedTarget = target as SollaRoActivity
                val inflater = typedTarget.layoutInflater
                // The layout resource used here is activity_choreo_steps, so renaming that
                // resource requires updating this reference for the SollaRoActivity kind.
                val rootView = inflater.inflate(R.layout.activity_choreo_steps, null, false)
                // The root is cast to FrameLayout before any lookup, so a wrong root type fails
                // first, before any missing ID is reported.
                val rootFrame = rootView as FrameLayout
                val translationContainer = ViewBindings.findChildViewById<View>(rootView, R.id.translationContainer) as FrameLayout?
                    ?: return missingView(rootView.resources, R.id.translationContainer)
                val playerView = ViewBindings.findChildViewById<View>(rootView, R.id.stepsPlayerView) as PlayerView?
                    ?: return missingView(rootView.resources, R.id.stepsPlayerView)
                val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.stepsRecyclerView) as RecyclerView?
                    ?: return missingView(rootView.resources, R.id.stepsRecyclerView)
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.stepsToolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.stepsToolbar)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.stepsTitle) as TextView?
                    ?: return missingView(rootView.resources, R.id.stepsTitle)
                // The loading subtree is held in a local named root. It becomes a nested
                // ProgressFrameBinding and is not the tree root.
                val root = ViewBindings.findChildViewById<View>(rootView, R.id.loading)
                    ?: return missingView(rootView.resources, R.id.loading)
                val rootBinding = ProgressFrameBinding.bind(root)
                // The tree root comes first and the nested progress binding last, with the steps
                // player, list, toolbar and title in between.
                PlayerToolbarBinding(
                    rootFrame,
                    translationContainer,
                    playerView,
                    recyclerView,
                    toolbar,
                    title,
                    rootBinding,
                )
            }
            25 -> {
                val typedTarget = target as PdfViewerActivity
                val inflater = typedTarget.layoutInflater
                val rootView = inflater.inflate(R.layout.activity_pdf_viewer, null, false)
                // The root is cast to LinearLayout before any lookup. That same view fills the
                // first two constructor slots below.
                val container = rootView as LinearLayout
                // pdfViewer must be the PdfViewer class from the bhuvaneshw PDF library, not a
                // WebView or another PDF widget.
                val pdfViewer = ViewBindings.findChildViewById<View>(rootView, R.id.pdfViewer) as PdfViewer?
                    ?: return missingView(rootView.resources, R.id.pdfViewer)
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.pdfToolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.pdfToolbar)
                val progressBar = ViewBindings.findChildViewById<View>(rootView, R.id.pdfProgressBar) as ProgressBar?
                    ?: return missingView(rootView.resources, R.id.pdfProgressBar)
                // The container is passed twice, as root and as the second argument, followed by
                // the viewer, the toolbar and the progress bar.
                PdfViewerBinding(
                    container,
                    container,
                    pdfViewer,
                    toolbar,
                    progressBar,
                )
            }
            else -> {
                // Every kind without its own branch lands here, so any such value requires target
                // to be a WebViewActivity or the cast throws.
                val typedTarget = target as WebViewActivity
                val inflater = typedTarget.layoutInflater
                val rootView = inflater.inflate(R.layout.activity_webview, null, false)
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as Toolbar?
                    ?: return missingView(rootView.resources, R.id.toolbar)
                // The webView ID must hold a framework android.webkit.WebView and is stored in the
                // local named container.
                val container = ViewBindings.findChildViewById<View>(rootView, R.id.webView) as WebView?
                    ?: return missingView(rootView.resources, R.id.webView)
                val loader = ViewBindings.findChildViewById<View>(rootView, R.id.loader) as ProgressBar?
                    ?: return missingView(rootView.resources, R.id.loader)
                // The RelativeLayout root cast comes after the three lookups. The binding receives
                // the root, the toolbar, the WebView and the loader.
                WebViewBinding(rootView as RelativeLayout, toolbar, container, loader)
            }
        }
    }

    /**
     * The return type Nothing is what lets each `?: return missingView(...)` compile inside a
     * branch typed Any, since control never comes back from this call. getResourceName turns the
     * numeric ID into its full package:type/entry name for the message. If these Resources do not
     * know the ID, getResourceName throws Resources.NotFoundException instead, and the
     * NullPointerException below is never reached.
     */
    private fun missingView(resources: Resources, @IdRes id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
