/*
 * A reply wrapper with code and message whose data lists the ClassifyBean tabs; the class
 * implements Serializable.
 */
package com.quarato.norvaren.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the tabs (classifies) of a screen.
 */
public class TabClassifyBean implements Serializable {
    public int code;
    public String message;
    public List<ClassifyBean> data;
}
