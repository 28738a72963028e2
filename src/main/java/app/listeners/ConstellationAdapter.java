/*
 * Binds the StarItemBean list through the StarItemAdapter base and keeps the owning
 * ConstellationFragment in a public field, so code working with the adapter can reach that screen.
 */
package app.listeners;

import com.quarato.norvaren.fragment.ConstellationFragment;
import com.quarato.norvaren.model.StarItemBean;

import java.util.List;

import app.norvaren.listeners.StarItemAdapter;

/**
 * The twelve signs of the carousel on {@link ConstellationFragment}.
 */
public class ConstellationAdapter extends StarItemAdapter {
    public final ConstellationFragment fragment;

    public ConstellationAdapter(ConstellationFragment fragment, List<StarItemBean> items) {
        super(items);
        this.fragment = fragment;
    }
}
