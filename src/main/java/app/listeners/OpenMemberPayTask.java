/*
 * Runs Alipay's PayTask for the order string on the fragment's activity and posts the result
 * string to the fragment's pay handler as message what 1, the case that handler parses.
 */
package app.listeners;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.quarato.norvaren.fragment.OpenMemberFragment;

/**
 * Runnable that executes Alipay payment and posts result to Handler.
 */
public class OpenMemberPayTask implements Runnable {

    public final OpenMemberFragment fragment;
    public final String orderInfo;

    public OpenMemberPayTask(OpenMemberFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(OpenMemberFragment.getActivityForAlipay(fragment));
        // pay returns only once the payment flow ends, so this runnable belongs on a background
        // thread.
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        OpenMemberFragment.getPayHandler(fragment).sendMessage(msg);
    }
}
