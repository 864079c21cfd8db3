package app.credentials

/**
 * What a SmartLock read gives: one saved credential, or several that need the user's choice.
 */
abstract class CredentialResult
