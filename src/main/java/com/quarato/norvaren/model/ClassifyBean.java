/*
 * Serializable so a tab can be put into a Bundle or Intent; all three fields are Strings.
 */
package com.quarato.norvaren.model;

import java.io.Serializable;

/**
 * One tab (classify).
 */
public class ClassifyBean implements Serializable {
    public String id;
    public String title;
    public String value;
}
