/*
 * A click listener for the practice screen whose onClick does nothing, so clicks on the views it
 * is attached to have no effect.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.PracticeFragment;

/**
 * 点击监听
 */
public class PracticeClickListener implements View.OnClickListener {
    public final PracticeFragment fragment;

    public PracticeClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
