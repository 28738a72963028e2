/*
 * Handles the avatar list response by parsing the JSON into an AvatarBean and feeding the
 * fragment's avatar list and adapter through its static accessors.
 */
package app.listeners;

import android.util.Log;

import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;
import com.quarato.norvaren.model.AvatarBean;

import http.ResponseCallback;
import json.JsonParser;

// 头像列表回调
public class AvatarResponseHandler implements ResponseCallback {
    public final CoupleAvatarContentFourFragment fragment;

    public AvatarResponseHandler(CoupleAvatarContentFourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On code 200, appends the parsed avatars to the fragment's existing list and then redraws the
     * grid.
     */
    @Override
    public void onSuccess(String result) {
        // The raw response body is written to the error log before parsing.
        Log.e("response", result);
        AvatarBean avatarBean = new JsonParser<AvatarBean>().parse(result, AvatarBean.class);

        // A body that fails to parse, or any code other than 200, leaves the list and grid
        // untouched.
        if (avatarBean != null && avatarBean.code == 200) {
            CoupleAvatarContentFourFragment.getAvatars(fragment).addAll(avatarBean.data);
            CoupleAvatarContentFourFragment.getAvatarAdapter(fragment).notifyDataSetChanged();
        }
    }
}
