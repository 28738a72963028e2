/*
 * bgImg holds a drawable resource id as an int, next to the sign's name and time text.
 */
package com.quarato.norvaren.model;

/**
 * A zodiac sign; bgImg is a drawable.
 */
public class StarItemBean {
    public int bgImg;
    public String starName;
    public String starTime;
}
