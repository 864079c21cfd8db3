package keys

/**
 * One entry a [auth.keys.KeyHolder] stores.
 */
class KeyEntry
