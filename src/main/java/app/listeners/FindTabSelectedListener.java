/*
 * Switches the Find screen between its two child fragments by matching the picked tab's text. It
 * also gives the picked tab a bold custom label, which onTabUnselected removes again.
 */
package app.listeners;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.FindFragment;

public class FindTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final FindFragment fragment;

    public FindTabSelectedListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the custom view returns the tab to its default label, undoing the bold one set
        // in onTabSelected.
        tab.setCustomView(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only "文章" and "课程" switch fragments, to entries 0 and 1. A tab with any other title
        // still gets the bold label.
        String title = tab.getText().toString();
        if (title.equals("文章")) {
            this.fragment.showHideFragment(FindFragment.fragmentsOf(fragment)[0]);
        } else if (title.equals("课程")) {
            this.fragment.showHideFragment(FindFragment.fragmentsOf(fragment)[1]);
        }
        // 选中的标签显示加粗的自定义文字
        TextView textView = new TextView(fragment.getActivity());
        textView.setTextSize(17);
        textView.setTextColor(fragment.getActivity().getResources().getColor(R.color.colorBlack));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }
}
