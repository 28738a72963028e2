/*
 * Public fields mirror the reply's JSON: a status code, a message, and a list of items that each
 * carry a title, date and thumbnail.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply with a page of love articles.
 */
public class LoveValuableBean {
    public int code;
    public String message;
    public List<LoveValuableItem> data;

    public static class LoveValuableItem {
        public String title;
        public String date;
        public String thumbnail;
    }
}
