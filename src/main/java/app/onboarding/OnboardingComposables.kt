/*
 * Shows a paged onboarding screen in which each page pairs an image with a title and a
 * description, all taken from the PageItem list. DrawOnboardingDialog owns the single PagerState
 * and passes it to the pager, to the dot indicator and to the button, so all three follow the same
 * current page. The button either scrolls forward or, on the last page, calls the close callback
 * passed in by the caller.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.UiUtils
import app.theme.PaletteColors as Palette
import app.theme.Typography
import app.ui.buttons.StyledButton
import app.ui.effects.backgroundEffect
import app.ui.layout.ColumnSpacer
import com.qualarel.zumba.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * List order is page order: PageItem.size gives the pager's page count and lastIndex marks the
 * finishing page. With these three entries the count is 3 and the last index is 2.
 */
val PageItem = listOf(
    OnboardingPage(R.string.onboarding_page1_title, R.string.onboarding_page1_text, R.drawable.onboarding_page1_image),
    OnboardingPage(R.string.onboarding_page2_title, R.string.onboarding_page2_text, R.drawable.onboarding_page2_image),
    OnboardingPage(R.string.onboarding_page3_title, R.string.onboarding_page3_text, R.drawable.onboarding_page3_image)
)

// Full-screen backdrop drawn behind the onboarding pages.
@Composable
fun drawOnboardingImage() {
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
        .backgroundEffect(200)
    Box(
        modifier.drawBehind {
            // The gradient runs from transparent at the top to black at the bottom. It comes after
            // the black fill and the effect in the chain, so it paints over them.
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
        }
    )
}

@Composable
fun NextButton(state: PagerState, onClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    // With three pages this is true only when currentPage is 2. The label and the click behaviour
    // both read this one value, so they cannot disagree.
    val isLastPage = state.currentPage == PageItem.lastIndex
    val buttonText = stringResource(if (isLastPage) R.string.onboarding_done else R.string.onboarding_next)
        .uppercase(Locale.getDefault())
    StyledButton(buttonText, {
        // The last page finishes onboarding; earlier pages advance the pager.
        if (isLastPage) {
            onClick()
        } else {
            // animateScrollToPage suspends, so it runs in a scope remembered with this composable.
            // It is reached only when the current page is not the last, so currentPage + 1 stays
            // within range.
            scope.launch { state.animateScrollToPage(state.currentPage + 1) }
        }
    })
}

@Composable
fun PageIndicator(state: PagerState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Draws one dot per page. Padding is applied before clip and size, so each 12dp circle
        // keeps a 4dp margin, which leaves 8dp between neighbouring dots.
        repeat(state.pageCount) {
            Box(
                Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(if (state.currentPage == it) Palette.accent else Palette.textPrimary.copy(alpha = 0.5f))
                    .size(12.dp)
            )
        }
    }
}

@Composable
fun DrawOnboardingDialog(
    onCloseClick: () -> Unit
) {
    val state = rememberPagerState(initialPage = 0, pageCount = { PageItem.size })
    Scaffold { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding)) {
            // Drawn first inside the Box, so the Column below paints over the backdrop.
            drawOnboardingImage()
            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives the pager whatever height is left once the indicator and the
                // button have been measured.
                HorizontalPager(state = state, modifier = Modifier.weight(1f)) { page ->
                    val (titleResId, descriptionResId, icon) = PageItem[page]
                    PageText(titleResId, descriptionResId, icon)
                }
                PageIndicator(state)
                NextButton(state, onCloseClick)
            }
        }
    }
}

@Composable
fun PageText(titleResId: Int, descriptionResId: Int, icon: Int) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the image fill the height left after the spacers and texts.
        // ContentScale.Fit keeps its aspect ratio, and the null description marks it as
        // decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentScale = ContentScale.Fit
        )
        ColumnSpacer(30)
        UiUtils.SectionHeader()
        ColumnSpacer(20)
        Text(
            stringResource(titleResId).uppercase(Locale.getDefault()),
            color = Palette.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.headline
        )
        ColumnSpacer(12)
        Text(
            stringResource(descriptionResId),
            color = Palette.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.body
        )
    }
}
