/*
 * Applies a successful like to the row it was sent for. On code 200 the question at position is
 * marked liked, its count rises by one, and only that row is redrawn. Other parsed codes toast the
 * server message.
 */
package app.listeners;

import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;
import com.quarato.norvaren.model.DataStringBean;

import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

public class QuestionLikeCallback implements ResponseCallback {

    public final QuestionClassifyListFourFragment fragment;
    /**
     * Row index fixed when the like was sent. It indexes both the fragment's question list and the
     * adapter.
     */
    public final int position;

    public QuestionLikeCallback(QuestionClassifyListFourFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String responseBody) {
        DataStringBean bean = new JsonParser<DataStringBean>()
                .parse(responseBody,DataStringBean.class);

        if(bean != null&&bean.code == 200){
            QuestionClassifyListFourFragment
                    .getQuestionList(fragment).get(position).likeStatus = 1;

            // The count is raised locally, so 5 becomes 6. The reply's data is not used for the
            // new value.
            QuestionClassifyListFourFragment
                    .getQuestionList(fragment).get(position).likeCount++;

            // notifyItemChanged redraws only this row, so the scroll position and the other rows
            // stay as they are.
            QuestionClassifyListFourFragment.getAdapter(fragment)
                    .notifyItemChanged(position);

        }else if (bean != null) {
            ToastUtils.show(QuestionClassifyListFourFragment.getHostActivity(fragment),bean.message);
        }
    }
}
