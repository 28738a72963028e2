/*
 * Plain data; type is a String, while showVip, likeStatus and like are ints.
 */
package com.quarato.norvaren.model;

/**
 * A content entry (video, article) of a list.
 */
public class HomeListItemBean {
    public String id;
    public String title;
    public String picUrl;
    public String type;
    public String videoLink;
    public int showVip;
    public int likeStatus;
    public int like;
}
