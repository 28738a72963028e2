/*
 * Two ways to show a short toast; the timed one shows it at once and cancels it from the main
 * looper after the delay.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message for the given milliseconds.
     */
    public static void showForDuration(Context context, String message, int millis) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        // The cancel can only cut the LENGTH_SHORT toast short; a delay longer than that duration
        // does not keep it on screen longer.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, millis);
    }
}
