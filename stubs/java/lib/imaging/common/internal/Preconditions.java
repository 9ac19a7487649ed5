// Stand-in for the imaging library's argument checks (lib.* helper, no registry serves it).
package lib.imaging.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
