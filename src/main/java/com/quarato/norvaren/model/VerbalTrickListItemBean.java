/*
 * A search-list row: ViewType picks the layout, and the row's content is a keyword and a
 * VerbalTrickListPageBean group.
 */
package com.quarato.norvaren.model;

/**
 * A row of the verbal trick search list; ViewType picks its layout.
 */
public class VerbalTrickListItemBean {
    public int ViewType;
    public String keyWord;
    public VerbalTrickListPageBean verbalTrickListPageBean;
}
