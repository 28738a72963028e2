/*
 * HttpClient calls it when the request fails with an IOException, such as a timeout.
 */
package http;

/**
 * Called on the main thread when a request gets no answer at all.
 */
public interface EmptyCallback {
    void onEmpty();
}
