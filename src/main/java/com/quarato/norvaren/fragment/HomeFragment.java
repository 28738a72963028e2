/*
 * Shows a short list whose rows are built locally, not fetched. onViewCreated appends one
 * HomeItemBean per item type and hands the list, with this fragment, to HomeAdapter, which decides
 * each row's look from itemType.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.HomeAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A home list of HomeAdapter rows: the banner row (type 1) over a section title (type 2).
 */
public class HomeFragment extends RainBowDelagate {

    public List<HomeItemBean> items = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_trick;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Types 1 and 2 in that order, so a fresh instance holds exactly two rows, the banner
        // first.
        for (int type = 1; type <= 2; type++) {
            HomeItemBean bean = new HomeItemBean();
            bean.itemType = type;
            items.add(bean);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter gets the fragment itself as well as the list.
        recyclerView.setAdapter(new HomeAdapter(this, items));
    }
}
