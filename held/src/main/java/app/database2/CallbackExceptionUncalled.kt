package app.database2

/** A [RuntimeException] thrown when an exception is thrown during a callback. */
public class CallbackException(
  public val callbackName: CallbackName,
  public override val cause: Throwable,
) : RuntimeException(cause)
