/*
 * Shows the message of a failed MyCollectionFragment request as a toast on the host activity; the
 * error code is not read.
 */
package app.listeners;

import com.quarato.norvaren.fragment.MyCollectionFragment;

import http.ErrorCallback;
import toast.ToastUtils;

public class MyCollectionErrorCallback implements ErrorCallback {
    public final MyCollectionFragment fragment;

    public MyCollectionErrorCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(MyCollectionFragment.getHostActivity(fragment), message);
    }
}
