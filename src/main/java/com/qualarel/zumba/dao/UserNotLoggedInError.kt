/*
 * An empty Throwable subclass with no message, cause or extra fields.
 */
package com.qualarel.zumba.dao

class UserNotLoggedInError : Throwable()
