/*
 * Dispatches popup menu picks to the fragment: the side item calls handleSideMenu, the back item
 * calls handleBackMenu, and other items do nothing.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quarato.norvaren.R;
import com.quarato.norvaren.fragment.WebViewFourFragment;

/**
 * Menu item listener for the popup menu of {@link WebViewFourFragment}.
 */
public class WebViewMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final WebViewFourFragment fragment;

    public WebViewMenuClickListener(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.course_type_menu_side:
                WebViewFourFragment.handleSideMenu(fragment);
                break;
            case R.id.teach_type_menu_back:
                WebViewFourFragment.handleBackMenu(fragment);
                break;
        }
        // Returning false reports the click as not consumed, for every item including the two
        // handled above.
        return false;
    }
}
