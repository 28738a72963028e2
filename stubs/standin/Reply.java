// Stand-in for the app's own server: part of its core (stubs/standin).
package standin;

/** A reply of the stand-in server other than plain success data. */
public class Reply {
    public final int code;
    public final String message;
    public final Object data;
    public final String contentType;
    public final byte[] body;

    private Reply(int code, String message, Object data, String contentType, byte[] body) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "success", data, null, null);
    }

    /** An app-level failure: HTTP 200 with this code and message in the body. */
    public static Reply fail(int code, String message) {
        return new Reply(code, message, null, null, null);
    }

    public static Reply html(String html) {
        return bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, null, null, contentType, body);
    }
}
