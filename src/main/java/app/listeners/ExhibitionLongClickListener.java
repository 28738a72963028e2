/*
 * On a long press, offers the fragment's current content image for download by opening its
 * download dialog.
 */
package app.listeners;

import android.view.View;

import com.quarato.norvaren.fragment.ExhibitionContentFragment;

public class ExhibitionLongClickListener implements View.OnLongClickListener {

    public final ExhibitionContentFragment fragment;

    public ExhibitionLongClickListener(ExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        ExhibitionContentFragment.showDownloadDialog(fragment,
                fragment.contentBean.imgUrl);
        // Returning false leaves the long click unconsumed, so the view may still handle it
        // further.
        return false;
    }
}
