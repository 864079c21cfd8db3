/*
 * Failure case of Either; its nullable a goes to fold's fnL.
 */
package app.pose

data class Left(val a: Throwable?) : Either()
