/*
 * Receives failures of the avatar classification request and takes no action on them, so nothing
 * changes on screen.
 */
package app.listeners;

import com.quarato.norvaren.fragment.CoupleAvatarFourFragment;

import http.ErrorCallback;

// 头像分类请求失败回调
public class AvatarErrorHandler implements ErrorCallback {
    public final CoupleAvatarFourFragment fragment;

    public AvatarErrorHandler(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {

    }
}
