/*
 * Plain data with no logic; value is read together with type.
 */
package com.quarato.norvaren.model;

/**
 * A banner image; type 0 opens an article, 1 a video, both named by value.
 */
public class BannerBean {
    public String picUrl;
    public int type;
    public String value;
}
