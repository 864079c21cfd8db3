package com.meldetor.player.audio.model

/**
 * Represents a container of Media
 */
interface MediaContainerMeta {

  /**
   * Kotlin non-null String: implementations must always supply an id, title and type.
   */
  val id: String

  val title: String

  val type: String
}
