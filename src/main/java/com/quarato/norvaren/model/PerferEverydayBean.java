package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply with a page of collected items.
 */
public class PerferEverydayBean {
    public int code;
    public String message;
    public List<HomeListItemBean> data;
}
