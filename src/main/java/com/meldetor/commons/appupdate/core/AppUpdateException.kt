/*
 * Defines an exception in which only the throwable constructor sets a cause; the other two leave
 * it null.
 */
package com.meldetor.commons.appupdate.core

class  AppUpdateException : Exception {
  constructor(error: Throwable) : super(error)
  constructor(status: Int) : super(null as Throwable?)
  constructor() : super(null as Throwable?)
}
