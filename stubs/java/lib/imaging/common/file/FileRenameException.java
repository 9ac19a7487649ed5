// Stand-in for the imaging library's failed-rename exception (lib.* helper, no registry serves it).
package lib.imaging.common.file;

import java.io.IOException;

public class FileRenameException extends IOException {
    public FileRenameException(String message, Throwable cause) {
        super(message, cause);
    }
}
