/*
 * Unlike CousersListBean, data here holds a single course, not a list.
 */
package com.quarato.norvaren.model;

/**
 * Reply of a video course detail.
 */
public class CousersDeatilListBean {
    public int code;
    public String message;
    public CousersListBean data;
}
