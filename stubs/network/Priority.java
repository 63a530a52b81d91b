// Stand-in for the request priority of the HTTP request library the app was built with (not
// served). OkHttp has no priorities, so it is kept on the request and not acted on.
package network;

public enum Priority {
    HIGH
}
