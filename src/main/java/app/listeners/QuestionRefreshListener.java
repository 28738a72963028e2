/*
 * Restarts the question list on a swipe refresh: the page goes back to 1 and the backing list is
 * emptied before page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;

public class QuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final QuestionClassifyListFourFragment fragment;

    public QuestionRefreshListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        QuestionClassifyListFourFragment.setPage(fragment,1);

        // The list is cleared before loading because the page-1 reply appends to it and then
        // passes it to setNewData. Without the clear, old rows would stay above the new ones.
        QuestionClassifyListFourFragment.getQuestionList(fragment).clear();

        QuestionClassifyListFourFragment.loadData(fragment,QuestionClassifyListFourFragment.getPage(fragment));
    }
}
