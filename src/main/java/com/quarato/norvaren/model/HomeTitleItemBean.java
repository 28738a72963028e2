/*
 * A single string field with no logic.
 */
package com.quarato.norvaren.model;

/**
 * A section title row.
 */
public class HomeTitleItemBean {
    public String titleName;
}
