// Stand-in for the imaging library's file-tree visitor (lib.* helper, no registry serves it): the three
// calls LoadUtils.visitFiles makes.
package lib.imaging.common.file;

import java.io.File;

public interface FileVisitor {
    void preVisitDirectory(File directory);

    void visitFile(File file);

    void postVisitDirectory(File directory);
}
