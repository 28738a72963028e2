/*
 * pay() hands the blocking SDK call to the shared HttpClient.EXECUTOR pool and wraps the raw
 * answer in PayResult. It then returns to the activity's UI thread to call exactly one listener
 * method. The three final fields are set once in the constructor and read from both threads.
 */
package task;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import http.HttpClient;
import pay.PayResult;

/**
 * Pays one order through the payment SDK off the main thread and tells the listener on the main
 * thread: "9000" is paid, anything else failed with the SDK's memo.
 */
public class PaymentOrderTask {

    public interface PaymentOrderListener {
        void onFailed(String s);

        void onSuccess();
    }

    public final Activity activity;
    public final String orderInfo;
    public final PaymentOrderListener listener;

    public PaymentOrderTask(Activity activity, String orderInfo, PaymentOrderListener listener) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.listener = listener;
    }

    public void pay() {
        HttpClient.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs on the pool
                // and not on the main thread.
                final PayResult result = new PayResult(new PayTask(activity).pay(orderInfo, true));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals treats a null status as unequal, so a missing status
                        // lands in onFailed.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.memo);
                        }
                    }
                });
            }
        });
    }
}
