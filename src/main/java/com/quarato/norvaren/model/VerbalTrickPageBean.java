/*
 * A reply wrapper whose data holds banners and categories; each Category has a name, a remark and
 * child entries of id and name, and VerbalTrickItemBean rows reuse Category for their category
 * field.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply of the verbal trick page: banners and categories.
 */
public class VerbalTrickPageBean {
    public int code;
    public String message;
    public PageDataBean data;

    public static class PageDataBean {
        public List<BannerBean> banners;
        public List<Category> categorys;
    }

    public static class Category {
        public String name;
        public String remark;
        public List<CategoryChild> childs;
    }

    public static class CategoryChild {
        public String id;
        public String name;
    }
}
