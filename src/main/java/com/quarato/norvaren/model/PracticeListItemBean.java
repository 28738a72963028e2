/*
 * Public fields of one practice entry: title, type, like count, picture and like status.
 */
package com.quarato.norvaren.model;

/**
 * A practice entry.
 */
public class PracticeListItemBean {
    public String id;
    public String title;
    public String type;
    public int like;
    public String picUrl;
    public int likeStatus;
}
