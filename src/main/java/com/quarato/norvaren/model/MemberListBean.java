/*
 * One class serves as the reply wrapper (code, message, data) and also as each plan listed in
 * data, whose own fields run from id to content.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A membership plan; the reply holds a list of them in data.
 */
public class MemberListBean {
    public int code;
    public String message;
    public List<MemberListBean> data;
    public String id;
    public String title;
    public int price;
    public int indate;
    /** 1 天, 2 月, 3 年 */
    public int indateUnit;
    public String remark;
    public String content;
}
