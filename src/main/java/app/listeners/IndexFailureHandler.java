/*
 * Handles a failed home page request by showing the error message as a toast and stopping the
 * pull-to-refresh spinner.
 */
package app.listeners;

import com.quarato.norvaren.fragment.IndexFourFragment;

import http.ErrorCallback;
import toast.ToastUtils;

/**
 * 首页数据请求失败回调
 */
public class IndexFailureHandler implements ErrorCallback {
    public final IndexFourFragment fragment;

    public IndexFailureHandler(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // errCode is not used; only the message is shown.
        ToastUtils.show(IndexFourFragment.getHostActivity(fragment), errMsg);
        // The null check covers a refresh layout that is not yet set.
        if (IndexFourFragment.getRefreshLayout(fragment) != null) IndexFourFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}
