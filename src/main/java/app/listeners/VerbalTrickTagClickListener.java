/*
 * Handles clicks on topic tags with the same gate as ranking rows. Unpaid users, with pay status
 * "0", get the prompt or member dialog. Otherwise, when sendEnabled is set, the trick list opens
 * for the clicked topic and the search box is cleared.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.VerbalTrickListFragment;
import com.quarato.norvaren.fragment.VerbalTrickRankingFourList;
import com.example.library.AutoFlowLayout;

/**
 * 话题标签点击：未开通时弹出提示，否则打开对应话术列表
 */
public class VerbalTrickTagClickListener implements AutoFlowLayout.OnItemClickListener {
    public final VerbalTrickRankingFourList list;

    public VerbalTrickTagClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(int index, View view) {
        // The pay status is set by VerbalTrickRankingResponseHandler and read here on every click.
        if (VerbalTrickRankingFourList.getPayStatus(list).equals("0"))
        {
            if(VerbalTrickRankingFourList.getPromptDialog(list)!=null)
            {
                VerbalTrickRankingFourList.getPromptDialog(list).show();
            }
            else
            {
                VerbalTrickRankingFourList.triggerMemberDialog(list);
            }
        }
        else
        {
            if (VerbalTrickRankingFourList.sendEnabled) {
                // The index picks the topic text, so the order of the topics array must match the
                // order of the tags.
                VerbalTrickRankingFourList.getHostActivity(list).start(VerbalTrickListFragment.newInstance(VerbalTrickRankingFourList.getTopics(list)[index],null,""));
                VerbalTrickRankingFourList.getSearchInput(list).setText("");
            }
        }
    }
}
