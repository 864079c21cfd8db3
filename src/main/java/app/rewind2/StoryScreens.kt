/*
 * Draws layered story screens in Compose. The base layer is an animated gradient backdrop behind a
 * faint, pulsing placeholder image. Over it sit centered text blocks, some painted with a moving
 * diagonal gradient brush. showContent stacks that backdrop under any content. showStoryActions
 * lays a progress column and a bottom button over a story page. Reveal helpers flip a state flag
 * from LaunchedEffect after first composition, which makes AnimatedVisibility play its enter
 * animation. They are forced visible under LocalInspectionMode so previews show the content.
 */
package app.rewind2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.rewind.RewindStory
import app.rewind.StoryPage
import app.text.annotatedStringResource
import app.theme.FontWeight
import app.theme.LocalTypography
import app.ui.buttons.StoryButton
import app.ui.spacing.VerticalSpacer
import app.util2.ModifierWrap
import java.util.Locale

const val DEFAULT_INDEX = 0

/**
 * Shared palette: the start and end colors feed both the backdrop gradient and the text brush, and
 * the accent color is used for all label text and as the brush's far color.
 */
val gradientStartColor = Color(0xFF23B993)
val gradientEndColor   = Color(0xFFC0E737)
val accentColor        = Color(0xFF032B2E)

/**
 * Fills all available space. With gradient stops at 0.1 and 0.3, the first tenth of the gradient
 * line is solid start color and everything past 30% is solid end color, so the blend occupies a
 * narrow band near the start corner.
 */
@Composable
fun showLoadingCard(modifier: Modifier = Modifier) {
    // Gradient background
    Box(
        modifier = ModifierWrap.wrapModifier(
            modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        0.1f to gradientStartColor,
                        0.3f to gradientEndColor
                    )
                )
        )
    ) {

        // One transition drives both animations, so they start together and live only while this
        // composable is in composition.
        val infiniteTransition = rememberInfiniteTransition()

        // Opacity swings between 0.1 and 0 over 6000 ms each way because of Reverse, a 12 s round
        // trip, so the image is never more than 10% opaque.
        val alphaAnim1 = infiniteTransition.animateFloat(
            initialValue = 0.1f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 6000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        // Scale swings between 2.0x and 2.5x over 3500 ms each way, a 7 s round trip. Against the
        // 12 s fade cycle, the pulse and fade drift in and out of phase.
        val scaleAnim = infiniteTransition.animateFloat(
            initialValue = 2.0f,
            targetValue = 2.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 3500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        Box(Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.ic_album_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Reading the animated values inside the graphicsLayer block updates only
                        // the layer on each frame; the Image itself is not recomposed.
                        alpha = alphaAnim1.value
                        scaleX = scaleAnim.value
                        scaleY = scaleAnim.value
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun showContent(content: @Composable () -> Unit) {
    // The backdrop is emitted first, so any content drawn later in this Box sits on top of it,
    // centered.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        showLoadingCard()
        content()
    }
}

@Composable
fun showAnimatedTitle(titleResId: Int, style: TextStyle) {
    // Starts false and becomes true just after the first frame. That change is what lets
    // AnimatedVisibility run its enter animation; starting true would show the title without
    // animating.
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time this composable enters composition.
    LaunchedEffect(Unit) { visible = true }
    showWhen(visible) {
        showLabel(titleResId, style)
    }
}

@Composable
fun showLabel(labelResId: Int, style: TextStyle, isUppercase: Boolean = false) {
    // When uppercasing, the conversion uses the device's default locale, so the case-mapping rules
    // follow whatever locale is active.
    val text = stringResource(labelResId)
    Text(
        text = if (isUppercase) text.uppercase(Locale.getDefault()) else text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        color = accentColor,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun showGradientText(textResId: Int, formatArgs: List<Any>) {
    val fontSize = 120.sp
    // The brush size in pixels depends on density and font scale. At density 2.0 with font scale
    // 1.0, 120 sp becomes 240 px.
    val gradientSize = with(LocalDensity.current) { 120.sp.toPx() }

    val infiniteTransition = rememberInfiniteTransition()

    // Runs from 0 to twice the brush size over 2500 ms and, with the default Restart mode, jumps
    // back to 0 each cycle. At 240 px it goes 0 to 480.
    val animateOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = gradientSize * 2,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2500, easing = LinearEasing)
        )
    )

    // The gradient spans one brush size along each axis and slides down the diagonal. At 240 px it
    // starts at (0,0)-(240,240) and ends at (480,480)-(720,720). Outside that span the default
    // clamp tiling repeats the edge colors.
    val brush = Brush.linearGradient(
        colors = listOf(gradientStartColor, accentColor),
        start = Offset(animateOffset, animateOffset),
        end = Offset(animateOffset + gradientSize, animateOffset + gradientSize)
    )

    // animateOffset is read during composition, so this Text recomposes with a fresh brush on
    // every animation frame.
    Text(
        text = annotatedStringResource(
            textResId,
            formatArgs,
            SpanStyle(brush = brush, fontSize = fontSize),
            ParagraphStyle()
        ),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        color = accentColor,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headline4Bold
    )
}

/**
 * Reveal helper: content fades in while expanding vertically once visible becomes true.
 */
@Composable
fun showWhen(
    visible: Boolean,
    content: @Composable () -> Unit
) {
    // Always shown in previews
    AnimatedVisibility(
        visible = (visible || LocalInspectionMode.current),
        enter = fadeIn() + expandVertically()
    ) { content() }
}

@Composable
fun showEmptyState() {
    showGradientText(R.string.story_empty_state, listOf(R.string.story_tap_to_continue))
}

@Composable
fun showHeaderTitle() {
    showAnimatedTitle(R.string.your_music_rewind, LocalTypography.current.headline4Bold)
}

@Composable
fun showSubtitle() {
    showAnimatedTitle(R.string.this_year, LocalTypography.current.headline4Bold)
}

@Composable
fun showHeader() {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showGradientText(R.string.story_header_highlight, listOf(R.string.story_header_highlight_value))
        VerticalSpacer(24.dp)
        // A bold span on the theme's largest headline style, with double the horizontal padding
        // used by the other text blocks.
        Text(
            text = annotatedStringResource(
                R.string.story_label_year,
                listOf(R.string.story_label_header),
                SpanStyle(fontWeight = FontWeight.BOLD.value),
                ParagraphStyle()
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            color = accentColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline1Bold
        )
    }
}

@Composable
fun showFooterTitle() {
    showAnimatedTitle(R.string.listening_patterns, LocalTypography.current.headline4Bold)
}

@Composable
fun showDelayedContent() {
    // The same flip-after-first-frame pattern as showAnimatedTitle, but with a slower 1200 ms fade
    // and no expansion.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }
    AnimatedVisibility(
        visible = (visible || LocalInspectionMode.current),
        enter = fadeIn(tween(durationMillis = 1200))
    ) {
        Column { }
    }
}

@Composable
fun showStoryProgress(
    isAutoAdvancing: Boolean,
    onSkip: () -> Unit
) {
    Box(
        Modifier.fillMaxSize().padding(top = 96.dp, bottom = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Number of lines revealed so far
        var step by remember { mutableIntStateOf(0) }
        // Sets step straight from 0 to 5, so every threshold below becomes true on the same frame
        // and all five reveals animate together.
        LaunchedEffect(Unit) { step = 5 }
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showWhen(step >= 1) { }
            VerticalSpacer(24.dp)
            showWhen(step >= 2) { }
            showWhen(step >= 3) { }
            showWhen(step >= 4) { }
            VerticalSpacer(24.dp)
            showWhen(step >= 5) { }
        }
        val buttonAlpha = com.bumptech.glide.animateAlpha(2800L)
        // Clickable only while isAutoAdvancing is true. showStoryActions feeds its isShared flag
        // into that parameter.
        StoryButton(
            onClick = onSkip,
            enabled = isAutoAdvancing,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer { alpha = buttonAlpha },
            textResId = R.string.story_share
        )
    }
}

@Composable
fun showStoryPreview(story: RewindStory) {
    // The story page is drawn over the animated backdrop.
    showContent { StoryPage(story) }
}

@Composable
fun showStoryActions(story: RewindStory, isShared: Boolean, onShareClicked: () -> Unit) {
    showContent {
        StoryPage(story)
        // The progress overlay comes after the story page in the same Box, so it is drawn above
        // it.
        showStoryProgress(isShared, onShareClicked)
    }
}
