/*
 * Handles clicks on ranking rows. When the pay status is "0", it shows the prompt dialog, or asks
 * for the member dialog if none exists. Otherwise, when the static sendEnabled flag is set, it
 * opens the trick list for the row's name and clears the search box.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;
import com.quarato.norvaren.model.RankingItemBean;

/**
 * 排行条目点击：未开通时弹出提示，否则打开对应话术列表
 */
public class RankingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VerbalTrickRankingFourList list;

    public RankingItemClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only views with id ranking_row are handled; clicks on any other view are ignored.
        if (view.getId() == R.id.ranking_row) {
            // The row's RankingItemBean is read from the view tag, and a null tag does nothing.
            RankingItemBean itemBean = (RankingItemBean) view.getTag();
            if (itemBean != null) {
                if (VerbalTrickRankingFourList.getPayStatus(list).equals("0")) {
                    if (VerbalTrickRankingFourList.getPromptDialog(list) != null) {
                        VerbalTrickRankingFourList.getPromptDialog(list).show();
                    } else {
                        // When no prompt dialog exists yet, the list is asked to trigger the
                        // member dialog.
                        VerbalTrickRankingFourList.triggerMemberDialog(list);
                    }
                } else {
                    if (VerbalTrickRankingFourList.sendEnabled) {
                        // The list fragment gets the item name, a null second argument and an
                        // empty string.
                        VerbalTrickRankingFourList.getHostActivity(list).start(VerbalTrickListFragment.newInstance(itemBean.name, null, ""));
                        VerbalTrickRankingFourList.getSearchInput(list).setText("");
                    }
                }
            }
        }
    }
}
