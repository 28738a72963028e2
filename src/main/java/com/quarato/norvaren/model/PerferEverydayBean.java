/*
 * A reply wrapper whose data holds HomeListItemBean entries, next to the usual status code and
 * message.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply with a list of content entries: the daily picks, or a page of the user's collection.
 */
public class PerferEverydayBean {
    public int code;
    public String message;
    public List<HomeListItemBean> data;
}
