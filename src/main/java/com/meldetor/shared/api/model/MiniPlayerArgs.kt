/*
 * Bundles a video, a selected flag and a no-argument callback together.
 */
package com.meldetor.shared.api.model

data class MiniPlayerArgs(val video: Video, val onAddOrRemoveBtnClicked: () -> Unit, val isSelected: Boolean)
