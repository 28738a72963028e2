/*
 * The Builder collects a relative or absolute URL, parameters and three optional callbacks; build
 * wraps them, and execute or post hands send to a shared pool of four threads. On a worker thread,
 * send joins the URL to BASE_URL when needed, puts the parameters in the query string or the form
 * body, and reads the response; answer then posts the matching callback to the main looper. An
 * HTTP 200 goes to success with the body, any other status goes to error, an IOException goes to
 * empty, and a callback that was not set is skipped.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import config.Constants;

/**
 * One request to the app's server: GET with execute(), form POST with post(). It runs on a small
 * thread pool and answers on the main thread.
 */
public class HttpClient {
    /**
     * Core and maximum sizes are both 4 with an unbounded queue, so at most four requests run at
     * once and the rest wait in order; the 30 s keep-alive touches only threads beyond the core,
     * so here it has no effect.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * A Handler on the main looper, so callbacks can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Builder builder;

    private HttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void execute() {
        send(false);
    }

    public void post() {
        send(true);
    }

    private void send(final boolean post) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A url starting with "http" is used as it is; anything else, for example
                    // "api/fm/detail", is appended to BASE_URL.
                    String url = builder.url.startsWith("http") ? builder.url : Constants.BASE_URL + builder.url;
                    String query = encode(builder.params);
                    // GET adds the parameters to the URL, using & when it already has a query:
                    // id=7 on "a?x=1" gives "a?x=1&id=7".
                    if (!post && !query.isEmpty()) {
                        url += (url.contains("?") ? "&" : "?") + query;
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // 15 s limits for connecting and for each read; going past either one throws
                    // an IOException and so ends in the empty callback.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // POST sends the same encoded string as a UTF-8 form body; an empty map sends
                    // an empty body.
                    if (post) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(query.getBytes("UTF-8"));
                        out.close();
                    }
                    final int code = conn.getResponseCode();
                    // Only exactly 200 counts as success; other 2xx codes go to the error
                    // callback.
                    if (code == HttpURLConnection.HTTP_OK) {
                        final String body = read(conn.getInputStream());
                        conn.disconnect();
                        answer(new Runnable() {
                            @Override
                            public void run() {
                                if (builder.success != null) builder.success.onSuccess(body);
                            }
                        });
                    } else {
                        // The reason phrase can be null, and it is passed on unchanged.
                        final String message = conn.getResponseMessage();
                        conn.disconnect();
                        answer(new Runnable() {
                            @Override
                            public void run() {
                                if (builder.error != null) builder.error.onError(code, message);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Connection, timeout and read failures are reported as empty.
                    answer(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.empty != null) builder.empty.onEmpty();
                        }
                    });
                }
            }
        });
    }

    /**
     * Every callback runs through MAIN, so results arrive on the UI thread in the order the
     * requests finish.
     */
    private static void answer(Runnable r) {
        MAIN.post(r);
    }

    /**
     * Keys and values are URL-encoded in insertion order, and values go through String.valueOf, so
     * null becomes the text null; for example {id: 7, q: "a b"} gives id=7&q=a+b.
     */
    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static class Builder {
        public String url;
        /**
         * LinkedHashMap keeps the parameters in the order they were added, and a repeated key
         * replaces the earlier value.
         */
        public final Map<String, Object> params = new LinkedHashMap<>();
        public ResponseCallback success;
        public ErrorCallback error;
        public EmptyCallback empty;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder success(ResponseCallback success) {
            this.success = success;
            return this;
        }

        public Builder error(ErrorCallback error) {
            this.error = error;
            return this;
        }

        public Builder empty(EmptyCallback empty) {
            this.empty = empty;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
