package app.pose

/**
 * Subclasses such as Some carry the value; a kind 22 adapter returns one.
 */
sealed class Option
