/*
 * Turns the question-time reply into rows of the IndexFourFragment list: one title row, then one
 * row per returned question. Each question row gets its index, a title and a remark taken from
 * arrays on the fragment. Rows are appended to the list as it stands. The adapter is notified
 * after a success, a non-200 reply and an unparseable one.
 */
package app.listeners;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;
import com.quarato.norvaren.fragment.IndexFourFragment;
import com.quarato.norvaren.model.HomeTitleItemBean;
import com.quarato.norvaren.model.QuestionTimeBean;
import com.quarato.norvaren.model.VerbalTrickItemBean;

public class IndexFourQuestionListener implements ResponseCallback {
    public final IndexFourFragment fragment;

    public IndexFourQuestionListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseStr) {
        QuestionTimeBean questionTimeBean = new JsonParser<QuestionTimeBean>().parse(responseStr, QuestionTimeBean.class);

        if (questionTimeBean != null && questionTimeBean.code == 200) {

            VerbalTrickItemBean mVerbalTrickItemBean = new VerbalTrickItemBean();
            // View type 8 is the title row that heads the question rows.
            mVerbalTrickItemBean.ViewType = 8;
            HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
            homeTitleItemBean.titleName = "恋爱须知";
            mVerbalTrickItemBean.titleItemBean = homeTitleItemBean;
            IndexFourFragment.getItemList(fragment).add(mVerbalTrickItemBean);

            for (int i = 0; i < questionTimeBean.data.size(); i++) {
                VerbalTrickItemBean mIndexItemBean = new VerbalTrickItemBean();
                mIndexItemBean.ViewType = 5;
                mIndexItemBean.questionTimeBean = questionTimeBean.data.get(i);
                // position records the question's index in data, and the same index picks its
                // title and remark from the fragment's arrays.
                mIndexItemBean.questionTimeBean.position = i;
                mIndexItemBean.questionTimeBean.title = IndexFourFragment.getQuestionTitles(fragment)[i];
                // Only indexes 0 to 5 get their own remark; from index 6 on, every row reuses
                // remark 0, so i=7 gets remarks[0].
                if (i <= 5) {
                    mIndexItemBean.questionTimeBean.remark = IndexFourFragment.getQuestionRemarks(fragment)[i];
                } else {
                    mIndexItemBean.questionTimeBean.remark = IndexFourFragment.getQuestionRemarks(fragment)[0];
                }
                IndexFourFragment.getItemList(fragment).add(mIndexItemBean);
            }
        } else if (questionTimeBean != null) {
            ToastUtils.show(IndexFourFragment.getHostActivity(fragment), questionTimeBean.message);
        }

        IndexFourFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
