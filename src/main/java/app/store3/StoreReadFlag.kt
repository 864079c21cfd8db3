package app.store3

/**
 * A cache a [StoreReadRequest] may skip; each has its own bit in [StoreReadRequest.skippedCaches].
 */
enum class StoreReadFlag(val flag: Int) {
    MEMORY(0b01),
    DISK(0b10),
}
