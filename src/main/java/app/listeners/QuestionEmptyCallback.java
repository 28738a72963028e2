/*
 * Hook for an empty result on the question category list. onEmpty does nothing, so an empty reply
 * leaves the screen as it was.
 */
package app.listeners;

import com.quarato.norvaren.fragment.QuestionClassifyListFourFragment;

import http.EmptyCallback;

public class QuestionEmptyCallback implements EmptyCallback {

    public final QuestionClassifyListFourFragment fragment;

    public QuestionEmptyCallback(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {

    }
}
