// Stand-in for the imaging library's failed-file-operation exception (lib.* helper, no registry serves it).
package lib.imaging.common.file;

import java.io.IOException;

public class FileOperationException extends IOException {
    public FileOperationException(String path) {
        super(path);
    }

    public FileOperationException(String path, Throwable cause) {
        super(path, cause);
    }
}
