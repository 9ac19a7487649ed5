/*
 * Combines a list of cache keys into one key: equals and hashCode follow the list's contents and
 * order, getFirstKey defers to the first element, and toString puts a label before the joined
 * elements.
 */
package app.cache.key;

import java.util.List;

import lib.text.support.outline.StringHelper;

public class MultiCacheKey
        implements CacheKey {
    List<CacheKey> keys;

    @Override
    public String getFirstKey() {
        return this.keys.get(0).getFirstKey();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof MultiCacheKey)) {
            return this.keys.equals(((MultiCacheKey) other).keys);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.keys.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(this.keys, StringHelper.newBuilder("MultiCacheKey:"));
    }
}
