// Stand-in for the upload progress listener of the HTTP request library the app was built with
// (not served). Called on the main thread; totalBytes is always above 0.
package requests;

public interface ProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
