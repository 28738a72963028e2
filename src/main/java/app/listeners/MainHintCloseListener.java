/*
 * Closes a hint by setting the clicked view itself to GONE, so it is hidden and takes no layout
 * space.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.MainFragment;

public class MainHintCloseListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainHintCloseListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
