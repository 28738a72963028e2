/*
 * Builds the avatar screen from the classification response. On code 200 it loads a menu fragment
 * built from the whole classification into fl_tab_menu and a content fragment into fl_container.
 * Any other code shows the server message as a toast. A body that does not parse does nothing.
 */
package app.listeners;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.CoupleAvatarContentFourFragment;
import com.quarato.norvaren.fragment.CoupleAvatarFourFragment;
import com.quarato.norvaren.fragment.CoupleAvatarMenuFourFragment;
import com.quarato.norvaren.model.TabClassifyBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

// 分类数据请求回调
public class AvatarTabResponseHandler implements ResponseCallback {
    public final CoupleAvatarFourFragment fragment;

    public AvatarTabResponseHandler(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TabClassifyBean classifyBean = new JsonParser<TabClassifyBean>().parse(result, TabClassifyBean.class);
        if (classifyBean != null) {
            if (classifyBean.code == 200) {
                // The menu fragment receives the full parsed bean, not only its data list.
                CoupleAvatarMenuFourFragment menuFragment = CoupleAvatarMenuFourFragment.newInstance(classifyBean);
                fragment.loadRootFragment(R.id.fl_tab_menu, menuFragment);
                // The content pane opens on the first category's id; an empty list opens none.
                if (!classifyBean.data.isEmpty()) fragment.loadRootFragment(R.id.fl_container, CoupleAvatarContentFourFragment.newInstance(classifyBean.data.get(0).id), false, false);
            } else {
                // Non-200 responses show the server's message field through the host activity.
                ToastUtils.show(CoupleAvatarFourFragment.getHostActivity(fragment), classifyBean.message);
            }
        }
    }
}
