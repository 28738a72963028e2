/*
 * imgId is an int resource id, not a url like the other beans' pictures.
 */
package com.quarato.norvaren.model;

/**
 * A verbal trick type of the home page; imgId is a drawable.
 */
public class HomeVerbalTypeBean {
    public String id;
    public String title;
    public String content;
    public int imgId;
}
