// Stand-in for the text part of a multipart upload of the HTTP request library the app was built
// with (not served).
package multipart;

public final class StringPart {
    public final String value;

    public StringPart(String value) {
        this.value = value;
    }
}
