package http;

/**
 * Receives the body of an HTTP 200 answer, on the main thread.
 */
public interface ResponseCallback {
    void onSuccess(String response);
}
