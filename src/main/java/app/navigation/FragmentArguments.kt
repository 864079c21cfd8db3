package app.navigation

/**
 * A screen the app navigates to, with the arguments that screen opens with.
 */
abstract class FragmentArguments
