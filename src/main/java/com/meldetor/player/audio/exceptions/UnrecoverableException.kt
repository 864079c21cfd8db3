/*
 * A Throwable subclass with no message, cause or extra state.
 */
package com.meldetor.player.audio.exceptions

class UnrecoverableException: Throwable()
