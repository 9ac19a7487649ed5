// Stand-in for the imaging pipeline's minimum image size (lib.* helper, no registry serves it).
package lib.imaging.pipeline.options;

public class DimensionLimits {
    public final int width;
    public final int height;

    public DimensionLimits(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
