// Stand-in for the imaging library's file exception of this name (lib.* helper, no registry serves it).
package lib.imaging.common.file;

import java.io.IOException;

public class FileAlreadyExistException extends IOException {
    public FileAlreadyExistException(String path) {
        super(path);
    }
}
