package billing.prompt

/**
 * The activity that hosts the sign-in fragments; they keep it as their host screen.
 */
interface MainLoginScreen
