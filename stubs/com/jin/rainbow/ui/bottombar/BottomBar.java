// Stand-in for the project's bottom bar: a row of tabs, one of them selected.
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        tab.setSelected(position == currentPosition);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    /** Selects the tab at position and tells the listener, as a click on it does. */
    public void setCurrentItem(int position) {
        int prePosition = currentPosition;
        if (position == prePosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        getChildAt(prePosition).setSelected(false);
        getChildAt(position).setSelected(true);
        if (listener != null) {
            listener.onTabUnselected(prePosition);
            listener.onTabSelected(position, prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
