/*
 * Supplies one tag view per position to a flow layout through FlowAdapter. Each view is inflated
 * from view_verbal_trick_vip_tabbar using the VerbalTrickAdapter's host context, and its text is
 * set from titles at the same position.
 */
package app.norvaren.listeners;

import android.view.View;
import android.widget.TextView;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.VerbalTrickAdapter;

import java.util.List;

import com.example.library.FlowAdapter;

/**
 * Builds the tag views of a question row's flow layout. titles must have an entry for every position the layout asks for.
 */
public class VerbalTrickTagAdapter extends FlowAdapter {

    /**
     * Only used to reach the host context, whose LayoutInflater builds each tag view.
     */
    public final VerbalTrickAdapter adapter;
    public final String[]           titles;

    public VerbalTrickTagAdapter(VerbalTrickAdapter adapter, List list, String[] titles) {
        super(list);
        this.adapter = adapter;
        this.titles = titles;
    }

    @Override
    public View getView(int position) {
        // Inflated with a null parent, so the root layout parameters in the XML are not applied.
        View view = VerbalTrickAdapter.getHostContext(adapter)
                                      .getLayoutInflater()
                                      .inflate(R.layout.view_verbal_trick_vip_tabbar, null);
        ((TextView)view.findViewById(R.id.view_verbal_trick_vip_tabbar_text)).setText(titles[position]);
        // A fresh view is inflated on every call; no earlier view is reused.
        return view;
    }
}
