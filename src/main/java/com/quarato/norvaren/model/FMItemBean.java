/*
 * Plain data: an id, a title and a banner picture url.
 */
package com.quarato.norvaren.model;

/**
 * An FM (audio) entry.
 */
public class FMItemBean {
    public String id;
    public String title;
    public String bannerUrl;
}
