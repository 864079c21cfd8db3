package com.meldetor.utils.logger

/**
 * An exception that reports no stack trace.
 */
class SyntheticException : Exception() {
  /**
   * Returns null rather than an empty array, so readers must handle null.
   */
  override fun getStackTrace(): Array<StackTraceElement>? = null
}
