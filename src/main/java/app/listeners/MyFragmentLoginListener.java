/*
 * Applies a successful login reply to MyFragment. It loads the avatar with Glide, shows the VIP
 * expiry or hides it, sets the name, and saves the name, the avatar URL and the VIP flag to
 * preferences. A non-200 reply goes to AppUtils.handleErrorCode and then to a toast of the server
 * message; an unparseable reply does nothing.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import util.AppUtils;
import util.SpHelper;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.MyFragment;
import com.quarato.norvaren.model.LoginBean;
import com.bumptech.glide.Glide;

public class MyFragmentLoginListener implements ResponseCallback {
    public final MyFragment fragment;

    public MyFragmentLoginListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonParser<LoginBean> jsonParser = new JsonParser<>();
        LoginBean loginBean = jsonParser.parse(responseStr, LoginBean.class);

        if (loginBean != null && loginBean.code == 200) {
            LoginBean.LoginParamsBean loginParams = loginBean.data;

            Glide.with(MyFragment.getImageContext(fragment))
                    .load(loginParams.portraitUrl)//图片资源
                    .apply(MyFragment.getAvatarOptions(fragment))
                    .into(MyFragment.getAvatarView(fragment));

            String vipStr = "";

            if (loginParams.vip == 1) {
                // The expiry suffix is appended to vipTime exactly as the server sent it, with no
                // formatting.
                vipStr = loginParams.vipTime + "到期";
                MyFragment.getVipText(fragment).setVisibility(View.VISIBLE);
                MyFragment.getVipText(fragment).setText(vipStr);
            } else {
                MyFragment.getVipText(fragment).setVisibility(View.GONE);
            }

            // The name is shown even when empty, but it is stored below only when non-empty, so an
            // earlier saved name is kept.
            MyFragment.getNameText(fragment).setText(loginParams.name);

            if (!TextUtils.isEmpty(loginParams.name)) {
                SpHelper.put(MyFragment.getNameSaveContext(fragment), Constants.USER_NAME, loginParams.name);
            }

            if (!TextUtils.isEmpty(loginParams.portraitUrl)) {
                SpHelper.put(MyFragment.getAvatarSaveContext(fragment), Constants.USER_AVATAR, loginParams.portraitUrl);
            }

            // The VIP flag is stored whenever the code is 200; WebViewFourSaveClickListener reads
            // this key to decide whether saving is allowed.
            SpHelper.put(MyFragment.getVipSaveContext(fragment), Constants.USER_VIP, loginParams.vip);

        } else if (loginBean != null) {
            AppUtils.handleErrorCode(fragment, loginBean.code);
            ToastUtils.show(MyFragment.getErrorToastContext(fragment), loginBean.message);
        }
    }
}
