/*
 * Builds the composable content for the two search sections. Each lambda reads the tab state and
 * passes its section reduced insets unless that section is the expanded one.
 */
package app.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.insets.ContentInsets
import app.layout.inactiveSectionInsets
import app.padding.PartialInsets
import app.sectionui.SectionDisplayOptions
import app.zinmusic.ui.ZinMusicSection
import com.bumptech.glide.ItemListScreen
// Zin music section; its insets are adjusted while another section is selected
internal fun zinMusicSectionContent(
 contentInsets: ContentInsets,
 viewModel: SearchViewModel,
 displayOptions: SectionDisplayOptions,
 state: State<MusicSearchTabState>,
): @Composable () -> Unit = {
 val insets =
  if (state.value.expandedSection != SearchSection.ZIN_MUSIC) {
   // Taken whenever expandedSection is not ZIN_MUSIC, including null when no section is expanded,
   // so this section gets the full insets only while it is the expanded one.
   inactiveSectionInsets(contentInsets)
  } else {
   contentInsets
  }
 ZinMusicSection(viewModel.zinMusicSectionManager, displayOptions, insets)
}

// Device music section; its insets are adjusted while another section is selected
internal fun galviNixSectionContent(
 contentInsets: ContentInsets,
 viewModel: SearchViewModel,
 displayOptions: SectionDisplayOptions,
 state: State<MusicSearchTabState>,
): @Composable () -> Unit = {
 var insets: ContentInsets = contentInsets
 if (state.value.expandedSection != SearchSection.DEVICE_MUSIC) {
  // Follows the same rule as the Zin section, with null also counting as not expanded; reading
  // state.value inside the composable makes the insets follow changes to the expanded section.
  insets = PartialInsets(contentInsets, 2)
 }
 ItemListScreen(viewModel.galviNixSectionManager, displayOptions, insets)
}
