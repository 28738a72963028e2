/*
 * Inherits ViewType from CourseItemBean, so a course can sit among CourseItemBean rows. The same
 * class is both the reply and each course in data.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A course (FM or video); the reply holds a list of them in data.
 */
public class CousersListBean extends CourseItemBean {
    public int code;
    public String message;
    public List<CousersListBean> data;
    public String id;
    public String bannerUrl;
    public String title;
    public String author;
    public String studyNum;
}
