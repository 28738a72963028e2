/*
 * Answers the adapter's load-more request by advancing the question fragment's shared page counter
 * and then loading the page it now names.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;

public class QuestionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final QuestionClassifyListFourFragment fragment;

    public QuestionLoadMoreListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment must come first, so the first load-more asks for page 2; a failed reply
        // steps the counter back.
        QuestionClassifyListFourFragment.incrementPage(fragment);

        QuestionClassifyListFourFragment.loadData(fragment,QuestionClassifyListFourFragment.getPage(fragment));
    }
}
