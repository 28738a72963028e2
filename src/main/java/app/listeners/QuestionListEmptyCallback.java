/*
 * Hook for an empty result on the question list screen. onEmpty does nothing, so an empty reply
 * leaves the screen unchanged.
 */
package app.listeners;

import com.quarato.norvaren.fragment.QuestionListFragment;

import http.EmptyCallback;

public class QuestionListEmptyCallback implements EmptyCallback {

    public final QuestionListFragment fragment;

    public QuestionListEmptyCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {

    }
}
