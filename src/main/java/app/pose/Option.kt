/*
 * Empty base for optional values; Some carries a present one.
 */
package app.pose

abstract class Option
