/*
 * One search ranking row: a name, a sub-name and the searchHot flag.
 */
package com.quarato.norvaren.model;

/**
 * A search ranking entry; searchHot 1 is hot.
 */
public class RankingItemBean {
    public String name;
    public String subName;
    public int searchHot;
}
