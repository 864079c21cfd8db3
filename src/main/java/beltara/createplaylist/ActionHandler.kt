package beltara.createplaylist

import kotlinx.serialization.Serializable

/**
 * Navigation route of the first step of the AI playlist creator (theme and duration); the start
 * destination of ValdeDexScreen's host. It carries no arguments.
 */
@Serializable
internal object ActionHandler
