package app.listeners;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.ArticleTeachFragment;

/**
 * Tab selection listener for {@link ArticleTeachFragment}.
 */
public class ArticleTabListener implements TabLayout.c_2 {

    public final ArticleTeachFragment fragment;

    public ArticleTabListener(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // No action needed
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // Clear custom view
        tab.a((View) null);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        TextView tabText = new TextView(fragment.getActivity());
        tabText.setTextSize(13f);
        tabText.setTextColor(fragment.getActivity().getResources().getColor(R.color.index_top));
        tabText.setText(tab.f());
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabText.setGravity(Gravity.CENTER);
        tab.a(tabText);
    }
}
