/*
 * Public fields of one video entry: title, like count and like status, showVip, picture and video
 * link.
 */
package com.quarato.norvaren.model;

/**
 * A video entry.
 */
public class VideoItemBean {
    public String title;
    public int like;
    public int showVip;
    public int likeStatus;
    public String picUrl;
    public String videoLink;
}
