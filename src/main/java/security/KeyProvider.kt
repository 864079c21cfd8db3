package security

/**
 * The source of the keys a [auth.keys.KeyHolder] keeps its entry for.
 */
interface KeyProvider
