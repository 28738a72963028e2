/*
 * Restyles the selected tab: selection installs a bold, centred 13sp TextView holding the tab's
 * own text as its custom view, and unselection removes that view so the tab falls back to its
 * default rendering.
 */
package app.listeners;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ArticleTeachFragment;

/**
 * Tab selection listener for {@link ArticleTeachFragment}.
 */
public class ArticleTabListener implements TabLayout.OnTabSelectedListener {

    public final ArticleTeachFragment fragment;

    public ArticleTabListener(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No action needed
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clear custom view
        tab.setCustomView(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new TextView is built on every selection from the fragment's activity, which must be
        // attached at that moment or getActivity() returns null.
        TextView tabText = new TextView(fragment.getActivity());
        tabText.setTextSize(13f);
        tabText.setTextColor(fragment.getActivity().getResources().getColor(R.color.index_top));
        tabText.setText(tab.getText());
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabText.setGravity(Gravity.CENTER);
        tab.setCustomView(tabText);
    }
}
