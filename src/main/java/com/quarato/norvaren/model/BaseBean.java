/*
 * Only code and message; unset fields keep zero and null.
 */
package com.quarato.norvaren.model;

/**
 * Server reply without data.
 */
public class BaseBean {
    public int code;
    public String message;
}
