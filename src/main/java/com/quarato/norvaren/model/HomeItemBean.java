/*
 * Implements the adapter library's MultiItemEntity, so a multi-type adapter picks the row layout
 * from getItemType, which returns itemType. Each row carries a list entry, a question time or a
 * grid of entries.
 */
package com.quarato.norvaren.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the article and video course lists.
 */
public class HomeItemBean implements MultiItemEntity {
    public int itemType;
    public HomeListItemBean listItemBean;
    public QuestionTimeBean questionTimeBean;
    public GridItemBean gridItemBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class GridItemBean {
        public List<HomeListItemBean> gridItemBeans;
    }
}
