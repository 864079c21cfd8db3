/*
 * Defines an exception built from a causing exception, from a status code, or from nothing.
 */
package com.meldetor.auth.smartlock

class SmartLockException : Exception {
  constructor(e: Exception) : super(e)
  constructor(status: Int) : super(null as Throwable?) {}
  constructor() : super(null as Throwable?) {}
}
