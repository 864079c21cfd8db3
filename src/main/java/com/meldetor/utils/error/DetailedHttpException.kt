package com.meldetor.utils.error

import retrofit2.HttpException

/** Includes the error code and the request URL in the error message. */
class DetailedHttpException(val httpException: HttpException) : Throwable() {

  /**
   * The wrapped HTTP exception is always reported as the cause.
   */
  override val cause: Throwable get() = httpException
  override val message get() = detailedMessage

  private val detailedMessage get() = "Request failed with errorCode: $statusCode and url: $url. With message: ${httpException.message()}"
  val statusCode get() = httpException.code()
  /**
   * Null when there is no raw response, in which case the message shows "null".
   */
  private val url get() = httpException.response()?.raw()?.request?.url

}
