/*
 * HttpClient passes the response code and the reason phrase; no body is read.
 */
package http;

/**
 * Receives the status code and message of an answer other than HTTP 200, on the main thread.
 */
public interface ErrorCallback {
    void onError(int code, String message);
}
