package app.listeners;

import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;
import com.quarato.norvaren.model.MyQuestionBean;

import config.Constants;
import http.ResponseCallback;
import json.JsonParser;
import toast.ToastUtils;

/**
 * Fills the question list for one requested page; pageIndex is the page, and 1 means a first load
 * or refresh.
 */
public class QuestionListResponseCallback implements ResponseCallback {

    public final QuestionClassifyListFourFragment fragment;
    public final int pageIndex;

    public QuestionListResponseCallback(QuestionClassifyListFourFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String responseBody) {
        // Stop the spinner before parsing, so it ends even if parsing throws.
        if (QuestionClassifyListFourFragment.getRefreshLayout(fragment) != null) {
            QuestionClassifyListFourFragment.getRefreshLayout(fragment)
                    .setRefreshing(false);
        }

        MyQuestionBean bean = new JsonParser<MyQuestionBean>()
                .parse(responseBody, MyQuestionBean.class);
        if (bean != null && bean.code == 200) {
            // Rows are appended. Refresh clears the list first, so page 1 is not doubled.
            QuestionClassifyListFourFragment.getQuestionList(fragment).addAll(bean.data);

            // Page 1 hands the list to the adapter. Later pages only need a notify, because the
            // adapter was given that same list on page 1.
            if (pageIndex == 1) {
                QuestionClassifyListFourFragment.getAdapter(fragment)
                        .setNewData(QuestionClassifyListFourFragment.getQuestionList(fragment));
            } else {
                QuestionClassifyListFourFragment
                        .getAdapter(fragment).notifyDataSetChanged();

            }

            // Fewer than PAGE_SIZE rows means there are no more pages, so load-more ends. A full
            // page 1 skips loadMoreComplete because no load-more was pending.
            if (bean.data.size() < Constants.PAGE_SIZE) {
                QuestionClassifyListFourFragment.getAdapter(fragment)
                        .loadMoreEnd();
            } else {
                if (pageIndex > 1) {
                    QuestionClassifyListFourFragment.getAdapter(fragment)
                            .loadMoreComplete();
                }
            }

        } else {
            if (bean != null) {
                ToastUtils.show(QuestionClassifyListFourFragment.getHostActivity(fragment),bean.message);
            }
            QuestionClassifyListFourFragment.getAdapter(fragment).loadMoreFail();
            // A failed load-more steps the page back, so the retry asks for the same page.
            if (pageIndex > 1) QuestionClassifyListFourFragment.setPage(fragment, pageIndex - 1);
        }
    }
}
