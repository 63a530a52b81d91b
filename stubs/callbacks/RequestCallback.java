// Stand-in for the String response listener of the HTTP request library the app was built with
// (not served). Called on the main thread.
package callbacks;

import errors.RequestError;

public interface RequestCallback {
    void onSuccess(String response);

    void onError(RequestError error);
}
