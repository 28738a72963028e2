/*
 * One class is both the reply (code, message, data) and each question in data, with its text, like
 * count and like status.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A question; the reply holds a list of them in data.
 */
public class MyQuestionBean {
    public int code;
    public String message;
    public List<MyQuestionBean> data;
    public String id;
    public String problem;
    public int likeCount;
    public int likeStatus;
}
