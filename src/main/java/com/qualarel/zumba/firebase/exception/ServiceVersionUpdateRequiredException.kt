/*
 * An empty Throwable subclass with no message, cause or fields.
 */
package com.qualarel.zumba.firebase.exception

class ServiceVersionUpdateRequiredException : Throwable()
