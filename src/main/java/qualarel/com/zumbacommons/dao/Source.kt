package qualarel.com.zumbacommons.dao

/**
 * Chosen per call to getUser; each value decides whether the network, the cache or both supply the
 * result.
 */
enum class Source {
    /**
     * Read data only from network
     */
    REQUEST,

    /**
     * If there are data in cache than return just data from cache. Otherwise read data from
     * network.
     */
    CACHE_OR_FRESH,

    /**
     * read data from network. If there was network error return data from cache. If there are no
     * data in cache read error. Thanks to this if cache work correct then you should mostly
     * read correct data. If data was correctly read from network, then data are saved to cache.
     */
    REQUEST_OR_CACHE
}
