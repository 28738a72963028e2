/*
 * Reacts to a failed activation request by toasting the fixed text "onFailure" in the fragment's
 * failure context, so no detail of the failure reaches the user.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ActivationCodeFourFragment;

import toast.ToastUtils;
import http.EmptyCallback;

public class ActivationCodeFailureCallback implements EmptyCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationCodeFailureCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        ToastUtils.show(ActivationCodeFourFragment.failureContextOf(fragment), "onFailure");
    }
}
