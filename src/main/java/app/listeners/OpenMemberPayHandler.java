/*
 * Receives messages from the payment task on the handler's looper: what 1 holds a raw result
 * string parsed by PayResult and branched on its status, what 2 holds an object toasted as text,
 * and other codes are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarato.norvaren.fragment.OpenMemberFragment;

import pay.PayResult;

/**
 * Handler for Alipay payment result in {@link OpenMemberFragment}.
 */
public class OpenMemberPayHandler extends Handler {

    public final OpenMemberFragment fragment;

    /**
     * The implicit Handler constructor binds to the creating thread's looper, so construct this on
     * the main thread for the toasts to run there.
     */
    public OpenMemberPayHandler(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                Toast.makeText(OpenMemberFragment.getContextForMessage(fragment), msg.obj + "", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // "9000" moves the fragment to state 2, "8000" shows a pending toast and calls
                // queryPayResult, and any other status shows a failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(OpenMemberFragment.getContextForAlipaySuccess(fragment), "", Toast.LENGTH_SHORT).show();
                    OpenMemberFragment.updateState(fragment, 2);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(OpenMemberFragment.getContextForAlipayPending(fragment), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    fragment.queryPayResult();
                } else {
                    Toast.makeText(OpenMemberFragment.getContextForAlipayFailure(fragment), "", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
