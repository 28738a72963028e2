/*
 * Handles the search button on the ranking list with a chain of gates: selected tab, login token,
 * pay status, non-blank input, and the static sendEnabled flag. Each gate reads state from
 * VerbalTrickRankingFourList through its static accessors, and the first gate that fails decides
 * the outcome: a rating check, the login screen, a membership prompt, or a toast. A
 * VerbalTrickListFragment is started with the typed text only when every gate passes. getPayStatus
 * must not return null, because equals is called on its result.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.quarato.norvaren.fragment.LoginFragment;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;

import config.Constants;
import util.SpHelper;
import toast.ToastUtils;

/**
 * 搜索按钮点击：校验登录与开通状态后搜索话术
 */
public class VerbalTrickRankingSearchClickListener implements View.OnClickListener {
    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingSearchClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    /**
     * When the left tab is selected, only the rating check runs. Login, payment and the query are
     * not examined.
     */
    @Override
    public void onClick(View v) {
        if (!VerbalTrickRankingFourList.getLeftSelected(list)) {

            // SpHelper.get is given an empty default and its result is cast to String, so the
            // token must have been stored as a String.
            String token = (String) SpHelper.get(VerbalTrickRankingFourList.getHostActivity(list), Constants.TOKEN, "");
            // A missing or empty token opens the login screen and shows a toast instead of
            // searching.
            if (!TextUtils.isEmpty(token)) {
                // Pay status "0" blocks the search with the same dialog fallback used for tags and
                // ranking items.
                if (VerbalTrickRankingFourList.getPayStatus(list).equals("0")) {
                    // A prompt dialog that already exists is reused; triggerMemberDialog runs only
                    // when none has been built.
                    if(VerbalTrickRankingFourList.getPromptDialog(list)!=null)
                    {
                        VerbalTrickRankingFourList.getPromptDialog(list).show();
                    }
                    else
                    {
                        // From here the list decides how the membership prompt is created and
                        // shown.
                        VerbalTrickRankingFourList.triggerMemberDialog(list);
                    }
                } else {
                    // Whitespace-only input is treated as empty, but the untrimmed text is what
                    // gets searched.
                    if (!TextUtils.isEmpty(VerbalTrickRankingFourList.getSearchInput(list).getText().toString().trim())) {
                        // The input is cleared only when a list is opened, so text stays when
                        // sendEnabled is off.
                        if (VerbalTrickRankingFourList.sendEnabled) {
                            // The query is read before the field is cleared on the next line; the
                            // null and empty string are fixed arguments to newInstance.
                            VerbalTrickRankingFourList.getHostActivity(list).start(VerbalTrickListFragment.newInstance(VerbalTrickRankingFourList.getSearchInput(list).getText().toString(), null, ""));
                            // Clearing after start means a second tap with the same text finds an
                            // empty field and gets the hint toast instead.
                            VerbalTrickRankingFourList.getSearchInput(list).setText("");
                        }
                    } else {
                        ToastUtils.show(VerbalTrickRankingFourList.getHostActivity(list), "请输入妹子说的话搜索聊天话术");
                    }
                }
            } else {
                // The login screen is started first and the toast follows, both on the host
                // activity.
                VerbalTrickRankingFourList.getHostActivity(list).start(LoginFragment.newInstance());
                ToastUtils.show(VerbalTrickRankingFourList.getHostActivity(list), "暂未登录,请登录后查询！");
            }
        } else {
            // In this branch the rating check replaces the whole search path on every click.
            VerbalTrickRankingFourList.triggerRatingCheck(list);
        }

    }
}
