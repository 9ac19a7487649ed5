package app.cache.key;

/**
 * A key of the cache; a composite key answers with its first child's key.
 */
public interface CacheKey {
    String getFirstKey();
}
