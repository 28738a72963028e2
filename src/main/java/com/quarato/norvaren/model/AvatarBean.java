/*
 * The same class serves as the reply, with code and a list in data, and as each avatar with its
 * imgUrl.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A couple avatar; the reply holds a list of them in data.
 */
public class AvatarBean {
    public int code;
    public List<AvatarBean> data;
    public String imgUrl;
}
