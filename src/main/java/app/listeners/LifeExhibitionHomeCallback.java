/*
 * Builds the life-exhibition home screen from the category response. On code 200 it puts a menu
 * fragment into the menu container, and a content fragment into the content container when any
 * category exists. Other parsed codes toast the server message.
 */
package app.listeners;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.LifeExhibitionContentFragment;
import com.quarato.norvaren.fragment.LifeExhibitionHomeFragment;
import com.quarato.norvaren.fragment.LifeExhibitionMenuFragment;
import com.quarato.norvaren.model.TabClassifyBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class LifeExhibitionHomeCallback implements ResponseCallback {

    public final LifeExhibitionHomeFragment fragment;

    public LifeExhibitionHomeCallback(LifeExhibitionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        TabClassifyBean bean = new JsonParser<TabClassifyBean>()
                .parse(responseBody, TabClassifyBean.class);

        // A null bean from an unparseable body takes neither branch. Nothing is shown and no
        // message appears.
        if (bean != null && bean.code == 200) {

            //创建菜单Fragment
            LifeExhibitionMenuFragment menuFragment = LifeExhibitionMenuFragment.newInstance(bean);
            // The menu fragment gets the whole parsed bean, so it builds its rows from the same
            // category list that the content pane starts from.
            fragment.loadRootFragment(R.id.menu_fl, menuFragment);

            //创建内容Fragment
            // The content pane opens on the first category's id; an empty list opens none.
            if (!bean.data.isEmpty()) {
                // For example, with categories A, B and C, the content pane starts on A's id. This
                // matches the menu's first row.
                LifeExhibitionContentFragment contentFragment = LifeExhibitionContentFragment
                        .newInstance(bean.data.get(0).id);
                // The two extra false arguments are passed to loadRootFragment; the menu load
                // above uses the two-argument form instead.
                fragment.loadRootFragment(R.id.content_fl, contentFragment, false, false);
            }


        } else if (bean != null) {
            // Only a parsed reply with a code other than 200 reaches this toast.
            ToastUtils.show(LifeExhibitionHomeFragment.getHostActivity(fragment), bean.message);
        }
    }
}
