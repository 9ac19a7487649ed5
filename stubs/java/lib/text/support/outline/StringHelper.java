// Stand-in for the text helper (lib.* helper, no registry serves it): string building used by MainActivity
// and MultiCacheKey.
package lib.text.support.outline;

public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }
}
