/*
 * Handles taps on child views in question rows. Only the like image reacts: it looks up the
 * question id at the tapped position in the adapter's data and asks the fragment to like that
 * question.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;

public class QuestionItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final QuestionClassifyListFourFragment fragment;

    public QuestionItemChildClickListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child view with a registered click is ignored here.
        if (view.getId() == R.id.item_like_image) {

            // The position goes to likeQuestion as well as the id, so the reply can later update
            // this same row.
            String itemId = QuestionClassifyListFourFragment
                    .getAdapter(fragment).getData().get(position).id;

            QuestionClassifyListFourFragment
                    .likeQuestion(fragment, itemId, position);
        }
    }
}
