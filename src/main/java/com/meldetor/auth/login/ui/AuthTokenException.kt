package com.meldetor.auth.login.ui

/**
 * An exception created by failures to retrieve the login tokens.
 */
class AuthTokenException : Exception {
  /**
   * Creates a login token exception from a [Throwable]
   */
  constructor(error: Throwable) : super(error)

  /**
   * Creates a login token exception from a [status] code
   */
  constructor(status: Int) : super(null as Throwable?) {}

  /**
   * Creates a login token exception when there's no information about the error.
   */
  constructor() : super(null as Throwable?) {}
}
