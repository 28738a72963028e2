/*
 * Receives the PaymentOrderTask result for a member order placed by OpenMemberResponseHandler,
 * reaching the fragment through that handler's field. Failure logs the message and toasts it for
 * 500 ms, or shows an empty toast when it is empty; success toasts and moves the fragment to state
 * 2.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import task.PaymentOrderTask;
import toast.ToastUtils;

import com.quarato.norvaren.fragment.OpenMemberFragment;

/**
 * WeChat pay result callback for {@link OpenMemberFragment}.
 */
public class OpenMemberPayCallback implements PaymentOrderTask.PaymentOrderListener {

    public final OpenMemberResponseHandler owner;

    public OpenMemberPayCallback(OpenMemberResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(String s) {
        Log.e("wxpay--->", "wxpay-onfailed：" + s);
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.showForDuration(OpenMemberFragment.getContextForPayError(owner.fragment), s, 500);
        } else {
            ToastUtils.showForDuration(OpenMemberFragment.getContextForPayFailure(owner.fragment), "", 500);
        }
    }
    @Override
    public void onSuccess() {
        ToastUtils.show(OpenMemberFragment.getContextForPaySuccess(owner.fragment), "");
        OpenMemberFragment.updateState(owner.fragment, 2);
    }
}
