// Stand-in for the JSONArray response listener of the HTTP request library the app was built with
// (not served). Called on the main thread.
package callbacks;

import org.json.JSONArray;

import errors.RequestError;

public interface ResponseListener {
    void onSuccess(JSONArray response);

    void onError(RequestError error);
}
