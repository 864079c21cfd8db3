package app.playlist.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.modifier.themedBorder
import app.theme.AppColors
import app.theme.AppTheme
import java.util.Locale
import com.qualarel.zumba.R

/**
 * PlaylistSheet
 * -------------
 * Capa a pantalla completa con el menú flotante para crear playlists.
 * Oscurece el fondo mientras el menú está desplegado y, en ese estado,
 * un toque sobre el fondo lo cierra.
 * Muestra las opciones de IA, música y vídeo según el estado, sobre el botón principal.
 *
 * @param state Estado del menú
 * @param onCreateMusicPlaylistClick Crear playlist de música manual
 * @param onCreateVideoPlaylistClick Crear playlist de videos manual
 * @param onOpenBeltaRaPlaylist Abrir generador de playlist con IA
 */
@Composable
fun PlaylistSheet(
    state: PlaylistSheetState,
    onCreateMusicPlaylistClick: () -> Unit,
    onCreateVideoPlaylistClick: () -> Unit,
    onOpenBeltaRaPlaylist: () -> Unit
) {
    // Fades between a 75% scrim and fully transparent, so the scrim never appears or disappears
    // abruptly.
    val scrimColor by animateColorAsState(
        if (state.isEnabled()) AppColors.Scrim.copy(alpha = 0.75f) else Color.Transparent
    )
    // The layer always fills the screen to keep the options anchored bottom-end, whether the menu
    // is expanded or not.
    var sheetModifier = Modifier.fillMaxSize().background(scrimColor)
    // The tap handler exists only while enabled, so the collapsed layer consumes no taps meant for
    // the content beneath it.
    if (state.isEnabled()) {
        // The default ripple is turned off because it would flash across the whole screen.
        val interactionSource = remember { MutableInteractionSource() }
        sheetModifier = sheetModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { state.collapse() }
        )
    }
    Box(sheetModifier, contentAlignment = Alignment.BottomEnd) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.End) {
            // Each option starts this far below its resting place while collapsed. Options nearer
            // the main button use smaller offsets. With optionCount() = 3 this one uses 25 * 2 +
            // 50 = 100.dp.
            if (state.primary.value) {
                OptionCard(
                    { state.collapse(); onOpenBeltaRaPlaylist() },
                    state.isEnabled(),
                    25.dp * (state.optionCount() - 1) + 50.dp
                )
            }
            // Uses 75.dp when the video option sits below it and 50.dp when it sits directly above
            // the main button.
            if (state.componentDisplayName.value) {
                MusicActionItem(
                    { state.collapse(); onCreateMusicPlaylistClick() },
                    state.isEnabled(),
                    if (state.showVideoOption.value) 75.dp else 50.dp
                )
            }
            if (state.showVideoOption.value) {
                VideoActionButton({ state.collapse(); onCreateVideoPlaylistClick() }, state.isEnabled())
            }
            // This click only runs while collapsed, because RotatingIconButton collapses instead
            // when enabled.
            RotatingIconButton(state) {
                state.onMainButtonClick(onOpenBeltaRaPlaylist, onCreateMusicPlaylistClick, onCreateVideoPlaylistClick)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private val OptionRippleConfiguration = RippleConfiguration(AppColors.Accent, RippleAlpha(0.5f, 0.5f, 0.5f, 0.5f))

/**
 * OptionCard
 * ----------
 * Opción de playlist con IA, con una etiqueta en la esquina superior.
 * Aparece con animación de opacidad y desplazamiento según el estado expandido.
 *
 * @param onClick Callback al hacer clic
 * @param expanded Si el menú está desplegado
 * @param offset Desplazamiento mientras el menú está plegado
 */
@Composable
fun OptionCard(
    onClick: () -> Unit,
    expanded: Boolean,
    offset: Dp
) {
    // Alpha and translation go through graphicsLayer, so the option keeps its layout slot while
    // hidden and the column does not reflow.
    val optionAlpha by animateFloatAsState(if (expanded) 1.0f else 0.0f)
    val optionOffset by animateDpAsState(if (expanded) 0.dp else offset)
    Box(
        Modifier
            .graphicsLayer {
                alpha = optionAlpha
                translationY = optionOffset.toPx()
            }
            .padding(top = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // The button is clickable only while expanded, because a fully transparent option would
        // otherwise still take taps.
        OptionButton(
            Modifier
                .heightIn(min = 44.dp)
                .shadow(6.dp, CircleShape)
                .themedBorder(3.dp, CircleShape),
            { onClick() },
            R.drawable.ai_badge_icon,
            R.string.playlist_sheet_create,
            expanded
        )
        // The title is declared after the button so it draws on top, in the space left by the top
        // padding.
        SectionTitle()
    }
}

/**
 * ToggleActionButton
 * ------------------
 * Opción del menú con animación de opacidad y desplazamiento
 * según el estado expandido.
 *
 * @param textRes Texto de la opción
 * @param iconRes Ícono de la opción
 * @param onClick Callback al hacer clic
 * @param offset Desplazamiento mientras el menú está plegado
 * @param expanded Si el menú está desplegado
 * @param modifier Modificador de la opción
 */
@Composable
fun ToggleActionButton(
    textRes: Int,
    iconRes: Int,
    onClick: () -> Unit,
    offset: Dp,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    val optionAlpha by animateFloatAsState(if (expanded) 1.0f else 0.0f)
    val optionOffset by animateDpAsState(if (expanded) 0.dp else offset)
    // Padding comes before graphicsLayer, so the 16.dp gap stays fixed while only the button fades
    // and slides.
    val optionModifier = modifier
        .padding(bottom = 16.dp)
        .heightIn(min = 50.dp)
        .graphicsLayer {
            alpha = optionAlpha
            translationY = optionOffset.toPx()
        }
    OptionButton(
        optionModifier.shadow(6.dp, CircleShape),
        onClick,
        iconRes,
        textRes,
        expanded
    )
}

/**
 * SectionTitle
 * ------------
 * Etiqueta en mayúsculas sobre la esquina superior derecha de una opción.
 */
@Composable
fun BoxScope.SectionTitle() {
    // The title is tilted 15° and pinned to the top-end corner of the enclosing Box.
    val badgeModifier = Modifier
        .graphicsLayer { rotationZ = 15f }
        .padding(end = 10.dp)
        .align(Alignment.TopEnd)
    // The uppercase result follows the device locale, so letter mapping can differ per language.
    val label = stringResource(R.string.playlist_sheet_new).uppercase(Locale.getDefault())
    // Two clip and background passes draw a 2.dp OnAccent ring around an Accent pill.
    Text(
        text = label,
        modifier = badgeModifier.then(
            Modifier
                .clip(CircleShape)
                .background(AppColors.OnAccent)
                .padding(2.dp)
                .clip(CircleShape)
                .background(AppColors.Accent)
                .padding(horizontal = 10.dp, vertical = 2.dp)
        ),
        color = AppColors.OnAccent,
        style = AppTheme.typography.labelSmall
    )
}

/**
 * MusicActionItem
 * ---------------
 * Opción para crear playlist de música.
 *
 * @param onClick Callback al hacer clic
 * @param expanded Si el menú está desplegado
 * @param offset Desplazamiento mientras el menú está plegado
 */
@Composable
fun MusicActionItem(
    onClick: () -> Unit,
    expanded: Boolean,
    offset: Dp
) {
    ToggleActionButton(R.string.playlist_sheet_music, R.drawable.playlist_sheet_music_icon, onClick, offset, expanded)
}

/**
 * RotatingIconButton
 * ------------------
 * Botón principal del menú con animación de rotación en el ícono.
 * El ícono gira 45° cuando el menú está desplegado.
 * Tamaño fijo de 56.dp.
 *
 * @param state Estado del menú
 * @param onClick Callback al hacer clic con el menú plegado
 */
@Composable
fun RotatingIconButton(
    state: PlaylistSheetState,
    onClick: () -> Unit
) {
    // A 45° turn makes the plus icon look like a close mark. The circular shape hides the rotation
    // of the button itself.
    val rotation by animateFloatAsState(if (state.isEnabled()) 45.0f else 0.0f)
    // While enabled, a tap only collapses the menu, and onClick is never called.
    FloatingActionButton(
        onClick = { if (state.isEnabled()) state.collapse() else onClick() },
        modifier = Modifier.size(56.dp).graphicsLayer { rotationZ = rotation },
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        content = PlusIconLambda
    )
}

/**
 * OptionButton
 * ------------
 * Botón con ícono y texto usado por las opciones del menú,
 * con ripple propio de la app.
 *
 * @param modifier Modificador del botón
 * @param onClick Callback al hacer clic
 * @param iconRes Ícono del botón
 * @param textRes Texto del botón
 * @param expanded Si el menú está desplegado
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int,
    textRes: Int,
    expanded: Boolean
) {
    // The ripple colour applies only to this subtree. Every interaction state uses alpha 0.5.
    CompositionLocalProvider(LocalRippleConfiguration provides OptionRippleConfiguration) {
        Row(
            modifier = modifier
                .clip(CircleShape)
                .background(AppColors.Accent)
                .clickable(enabled = expanded, onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description because the text beside it already labels the option.
            Icon(painterResource(iconRes), contentDescription = null, tint = AppColors.OnAccent)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(textRes), color = AppColors.OnAccent)
        }
    }
}

/**
 * VideoActionButton
 * -----------------
 * Opción para crear playlist de videos.
 * Reutiliza [ToggleActionButton] con un desplazamiento fijo de 50.dp.
 *
 * @param onClick Callback al hacer clic
 * @param expanded Si el menú está desplegado
 */
@Composable
fun VideoActionButton(
    onClick: () -> Unit,
    expanded: Boolean
) {
    ToggleActionButton(R.string.playlist_sheet_video, R.drawable.playlist_sheet_video_icon, onClick, 50.dp, expanded)
}
