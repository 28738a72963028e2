/*
 * Lists avatar categories taken from a serialized TabClassifyBean in its arguments. Picking a row
 * highlights it in the adapter, creates a content fragment for that category's id, and hands it to
 * the parent CoupleAvatarFourFragment to replace the one shown. The item listener is given this
 * fragment and calls back through the static onMenuSelected.
 */
package com.quarato.norvaren.fragment;

import app.listeners.OnMenuItemClickListener;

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

public class CoupleAvatarMenuFourFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter menuAdapter;
    public List<ClassifyBean> menuItems = new ArrayList<>();

    public static CoupleAvatarMenuAdapter getMenuAdapter(CoupleAvatarMenuFourFragment fragment) {
        return fragment.menuAdapter;
    }

    public static void onMenuSelected(CoupleAvatarMenuFourFragment fragment, int position) {
        fragment.selectMenu(position);
    }

    /**
     * The bean is stored as Serializable so the menu data survives fragment recreation along with
     * the arguments.
     */
    public static CoupleAvatarMenuFourFragment newInstance(TabClassifyBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("avatarsType", bean);
        CoupleAvatarMenuFourFragment fragment = new CoupleAvatarMenuFourFragment();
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

        Bundle bundle = getArguments();
        // Assumes arguments exist and carry "avatarsType" with non-null data; either missing would
        // fail here.
        TabClassifyBean menuBean = (TabClassifyBean) bundle.getSerializable("avatarsType");

        menuItems.addAll(menuBean.data);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        menuAdapter = new CoupleAvatarMenuAdapter(menuItems);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new OnMenuItemClickListener(CoupleAvatarMenuFourFragment.this));
    }

    /**
     * The cast requires this fragment's parent delegate to be a CoupleAvatarFourFragment, and
     * position must be a valid index into menuItems.
     */
    private void selectMenu(int position) {
        menuAdapter.setSelectedPosition(position);
        CoupleAvatarContentFourFragment fragmentContent = CoupleAvatarContentFourFragment.newInstance(menuItems.get(position).id);
        CoupleAvatarFourFragment fragment = (CoupleAvatarFourFragment) getParentDelegate();
        fragment.showContent(fragmentContent);
    }
}
