// Stand-in for the project's bottom bar tab: an icon over a title; the selected tab's title is coloured.
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context, int iconRes, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFE8466C, 0xFF888888}));
        addView(text);
    }
}
