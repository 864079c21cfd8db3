/*
 * Lists the three player kinds a track can target.
 */
package com.meldetor.player.audio.model

enum class PlayerType { LOCAL_PLAYER, CHROMECAST, FIRE_STICK }
