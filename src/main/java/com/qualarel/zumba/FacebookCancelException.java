package com.qualarel.zumba;

/**
 * Exception thrown when user cancel facebook login flow
 */
public class FacebookCancelException extends Throwable {
}
