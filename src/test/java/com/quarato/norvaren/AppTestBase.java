/*
 * Base for Robolectric UI tests: one server per test class, a freshly launched MainActivity per
 * test, and helpers that find visible text, click it and wait. Waiting is done by idle(), which
 * pumps the main looper and watches the HttpClient.EXECUTOR counters. Every helper that acts
 * therefore returns only after requests and their callbacks have settled.
 */
package com.quarato.norvaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.quarato.norvaren.fragment.MainFragment;

import http.HttpClient;
import me.yokeyword.fragmentation.ISupportFragment;
import standin.StandInServer;

/**
 * Starts the stand-in server in-process, points the app at it and launches MainActivity.
 * Every test class gets a fresh server on the same port, because the app reads its URLs once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The first class finds no port property and binds port 0, which picks a free port; that
        // port is then stored so later classes bind the same one.
        server = StandInServer.start(Integer.getInteger("norvaren.test.port", 0));
        System.setProperty("norvaren.test.port", String.valueOf(server.port()));
        System.setProperty("norvaren.base.url", server.baseUrl());
        System.setProperty("norvaren.horoscope.url", server.baseUrl() + "872-1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void launch() {
        // setup() runs create, start and resume, and idle() then lets the first screens' requests
        // finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Runs the main looper until no request is running and nothing has happened for 300 ms. */
    protected void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            // Compares tasks submitted with tasks finished on the pool; any difference means a
            // request is still running.
            boolean busy = HttpClient.EXECUTOR.getTaskCount() != HttpClient.EXECUTOR.getCompletedTaskCount();
            if (busy || !looper.isIdle()) {
                // Any running request or queued main-looper work restarts the 300 ms window; for
                // example, a reply landing at 120 ms pushes the earliest return to about 420 ms.
                quietSince = System.currentTimeMillis();
            }
            looper.idle();
            try {
                // Sleeping gives the pool threads time to progress between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts a screen in the activity's container, as the app does. */
    @SuppressWarnings("unchecked")
    protected <T> T start(ISupportFragment fragment) {
        activity.start(fragment);
        idle();
        // Unchecked cast: the caller's T must match the fragment's class.
        return (T) fragment;
    }

    /** Taps this text and returns the page it started over the main screen's tab. */
    protected <T> T open(String text, Class<T> page) {
        click(find(text));
        // Only pages started as children of MainFragment are found.
        return activity.findFragment(MainFragment.class).findChildFragment(page);
    }

    /** The last shown TextView whose text is exactly this, or null. */
    protected View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        View found = null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = find(group.getChildAt(i), text);
                // Later matches overwrite earlier ones, so the last match in depth-first order
                // wins.
                if (child != null) {
                    found = child;
                }
            }
        } else if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            found = view;
        }
        return found;
    }

    /** Clicks the view, or the nearest clickable parent that holds it, and waits. */
    protected void click(View view) {
        // Climbs until it reaches a clickable ancestor or the top of the view tree, then clicks
        // that view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
