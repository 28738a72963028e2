/*
 * One class is the reply wrapper and also each entry in data; an entry carries an id, title,
 * remark and position.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A question list entry; the reply holds a list of them in data.
 */
public class QuestionTimeBean {
    public int code;
    public String message;
    public List<QuestionTimeBean> data;
    public String id;
    public String title;
    public String remark;
    public int position;
}
