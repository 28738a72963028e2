/*
 * The constructor sets only ViewType; the lists and fmTypesBean stay null until they are assigned.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A row of the FM home list; ViewType picks its layout.
 */
public class FMHomeItemBean {
    public int ViewType;
    public List<BannerBean> bannerList;
    public List<FMItemBean> fmItemBeans;
    public List<HomeListItemBean> videos;
    public FmTypesBean fmTypesBean;

    public FMHomeItemBean(int viewType) {
        ViewType = viewType;
    }

    /**
     * Groups the FMs of one type under that type's id.
     */
    public static class FmTypesBean {
        public String id;
        public List<FMItemBean> fms;
    }
}
