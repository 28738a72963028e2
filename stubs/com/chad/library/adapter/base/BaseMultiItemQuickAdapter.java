// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: the layout follows each item's getItemType().
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                // A null item throws here; the library gives null items a default view type
                // instead.
                return item.getItemType();
            }
        });
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        getMultiTypeDelegate().registerItemType(type, layoutResId);
    }
}
