/*
 * Success callback for logout. It shows a toast, removes the token and the saved name, avatar and
 * VIP flag, signs out of the login client, and then lets the fragment update itself through
 * onLoggedOut.
 */
package app.listeners;

import config.Constants;
import http.ResponseCallback;
import api.ApiManager;
import util.SpHelper;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.MyFragment;

public class MyFragmentLogoutListener implements ResponseCallback {
    public final MyFragment fragment;

    public MyFragmentLogoutListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtils.show(fragment.getActivity(), "用户已退出");

        SpHelper.remove(fragment.getActivity(), Constants.TOKEN);
        SpHelper.remove(fragment.getActivity(), Constants.USER_AVATAR);
        SpHelper.remove(fragment.getActivity(), Constants.USER_NAME);
        // With USER_VIP removed, a reader that defaults it to -1, such as
        // WebViewFourSaveClickListener, treats the user as non-VIP.
        SpHelper.remove(fragment.getActivity(), Constants.USER_VIP);

        ApiManager.getInstance().getLoginClient().logout(MyFragment.getLogoutActivity(fragment));

        MyFragment.onLoggedOut(fragment);
    }
}
