// Stand-in for the error type of the HTTP request library the app was built with (not served):
// the failure handed to a listener's onError. Its message is never null.
package errors;

public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
