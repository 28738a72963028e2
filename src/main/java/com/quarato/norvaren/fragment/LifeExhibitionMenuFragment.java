/*
 * Lists the categories carried in the TabClassifyBean argument and, for a chosen row, replaces the
 * sibling content pane with a fragment for that category. The list comes only from the argument;
 * no request is made here. The click listener receives this fragment, and switchContent takes a
 * row position and does the replacement.
 */
package com.quarato.norvaren.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.norvaren.R;
import com.quarato.norvaren.adapter.CoupleAvatarMenuAdapter;
import com.quarato.norvaren.base.RainBowDelagate;
import com.quarato.norvaren.model.ClassifyBean;
import com.quarato.norvaren.model.TabClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LifeExhibitionMenuClickListener;

/**
 * The life exhibition categories; a tapped one replaces the content pane with its pictures.
 */
public class LifeExhibitionMenuFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter adapter;
    public List<ClassifyBean> menuItems = new ArrayList<>();

    public static CoupleAvatarMenuAdapter getAdapter(LifeExhibitionMenuFragment fragment) {
        return fragment.adapter;
    }

    /**
     * position indexes menuItems, so it must be a row position of this adapter. The parent must
     * already hold a LifeExhibitionContentFragment child, since findChildFragment looks one up and
     * replaceFragment is called on it; false keeps the swap off the back stack.
     */
    public static void switchContent(LifeExhibitionMenuFragment fragment, int position) {
        LifeExhibitionContentFragment content = LifeExhibitionContentFragment.newInstance(fragment.menuItems.get(position).id);
        fragment.getParentDelegate().findChildFragment(LifeExhibitionContentFragment.class).replaceFragment(content, false);
    }

    public static LifeExhibitionMenuFragment newInstance(TabClassifyBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("classify", bean);
        LifeExhibitionMenuFragment fragment = new LifeExhibitionMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_menu;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_couple_avatar);
        // The argument's data list is copied into menuItems, which the adapter then shares;
        // without the "classify" argument the cast yields null and this line throws.
        menuItems.addAll(((TabClassifyBean) getArguments().getSerializable("classify")).data);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CoupleAvatarMenuAdapter(menuItems);
        adapter.setOnItemClickListener(new LifeExhibitionMenuClickListener(LifeExhibitionMenuFragment.this));
        recyclerView.setAdapter(adapter);
    }
}
