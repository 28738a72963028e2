/*
 * Base fragment for every screen: onCreateView inflates the layout id returned by getLayoutId, and
 * the framework's onViewCreated forwards to an abstract overload with its arguments swapped.
 * Subclasses put their setup in that overload and may call initTitleBar to wire a shared title
 * bar.
 */
package com.quarato.norvaren.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.norvaren.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every screen: inflates getLayoutId() and hands the view to onViewCreated(Bundle, View).
 */
public abstract class RainBowDelagate extends SupportFragment {

    /** The layout of this screen, an R.layout id. */
    public abstract Object getLayoutId();

    /**
     * The swapped argument order makes this a separate overload, so subclasses implement it
     * instead of overriding the framework's method.
     */
    public abstract void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result is cast to Integer, so getLayoutId must return a boxed int, or a
        // ClassCastException is thrown; attachToRoot false leaves adding the view to the fragment
        // machinery.
        return inflater.inflate((Integer) getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the framework's own handling, so subclass setup receives the inflated view
        // and the saved state.
        onViewCreated(savedInstanceState, view);
    }

    /** Sets the title of the layout's title bar; its back button closes this screen. */
    public void initTitleBar(View rootView, String title) {
        TextView titleText = rootView.findViewById(R.id.title_text);
        // Both views are optional: a layout without title_text or title_back is simply left as it
        // is.
        if (titleText != null) {
            titleText.setText(title);
        }
        View back = rootView.findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pop() goes back one screen in the fragment stack.
                    pop();
                }
            });
        }
    }

    public RainBowDelagate getParentDelegate() {
        // The cast throws ClassCastException when the parent is another fragment type, and the
        // result is null for a fragment that has no parent.
        return (RainBowDelagate) getParentFragment();
    }
}
