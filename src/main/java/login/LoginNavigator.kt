package login

/**
 * The screen that hosts the sign-in flow.
 */
interface LoginNavigator
