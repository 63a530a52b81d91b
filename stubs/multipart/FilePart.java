// Stand-in for the file part of a multipart upload of the HTTP request library the app was built
// with (not served).
package multipart;

import java.io.File;

public final class FilePart {
    public final File file;

    public FilePart(File file) {
        this.file = file;
    }
}
