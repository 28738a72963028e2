/*
 * Reports a failed avatar request to the user as a toast shown on the fragment's activity.
 */
package app.listeners;

import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;

import http.ErrorCallback;
import toast.ToastUtils;

/**
 * A failed avatar request shows the server's message.
 */
public class CoupleAvatarErrorCallback implements ErrorCallback {
    public final CoupleAvatarContentFourFragment fragment;

    public CoupleAvatarErrorCallback(CoupleAvatarContentFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // The error code is ignored and only the message is shown; getActivity() returns null if
        // the fragment has been detached before the reply arrives.
        ToastUtils.show(fragment.getActivity(), message);
    }
}
