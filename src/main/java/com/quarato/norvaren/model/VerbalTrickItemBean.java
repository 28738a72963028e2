/*
 * Holds the possible contents of one row of a mixed list: banners, a category, a question entry, a
 * title, one or several FM items, a video or verbal types, while ViewType selects the layout that
 * shows them.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A row of the verbal trick (home) list; ViewType picks its layout.
 */
public class VerbalTrickItemBean {
    public int ViewType;
    public List<BannerBean> bannerList;
    public VerbalTrickPageBean.Category verbalTrickCategorys;
    public QuestionTimeBean questionTimeBean;
    public HomeTitleItemBean titleItemBean;
    public FMItemBean fmItemBean;
    public List<FMItemBean> fmItemBeans;
    public VideoItemBean videoItemBean;
    public List<HomeVerbalTypeBean> varbalTypes;
}
