/*
 * Like BaseBean, but data is a plain string.
 */
package com.quarato.norvaren.model;

/**
 * Server reply whose data is a string, e.g. an order string.
 */
public class DataStringBean {
    public int code;
    public String message;
    public String data;
}
