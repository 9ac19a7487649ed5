// Stand-in for the imaging pipeline's image metadata (lib.* helper, no registry serves it): size and rotation.
package lib.imaging.pipeline.image;

public interface ImageMetadata {
    int getWidth();

    int getHeight();

    int getRotationAngle();
}
