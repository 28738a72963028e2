/*
 * The same class serves as the reply and as each picture in data, with two separate url fields,
 * imgUrl and imageUrl.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * A picture (exhibition or wallpaper); the reply holds a list of them in data.
 */
public class ExhibitionBean {
    public int code;
    public String message;
    public List<ExhibitionBean> data;
    public String imgUrl;
    public String imageUrl;
}
