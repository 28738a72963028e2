/*
 * A period fills either the star ints or the index strings, so the other group keeps 0 or null;
 * the txt fields hold general, work, love, money and health texts.
 */
package com.quarato.norvaren.model;

/**
 * Horoscope of one period: stars (day to month) or indexes like "85分" (year), and texts.
 */
public class ConstellationItemBean {
    public int summary_star;
    public int work_star;
    public int love_star;
    public int money_star;
    public String general_index;
    public String work_index;
    public String love_index;
    public String money_index;
    public String general_txt;
    public String work_txt;
    public String love_txt;
    public String money_txt;
    public String health_txt;
}
