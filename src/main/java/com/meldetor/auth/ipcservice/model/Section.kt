/*
 * Wraps an optional App target, which may be null.
 */
package com.meldetor.auth.ipcservice.model

data class Section(val target: App?)
