/*
 * Starts the app: it initialises AppUtils with this activity, sets the activity_main layout, and
 * loads MainFragment into R.id.container as the root screen.
 */
package com.quarato.norvaren;

import android.os.Bundle;

import com.quarato.norvaren.fragment.MainFragment;

import util.AppUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The one activity: every screen is a fragment started in its container.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init(this);
        setContentView(R.layout.activity_main);
        // On recreation the saved state restores the previous fragment stack, so loading the root
        // again would add a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }
    }
}
