/*
 * Pairs a picture URL with the name of its type.
 */
package com.quarato.norvaren.model;

/**
 * A picture with its type name.
 */
public class SurfaceContentBean {
    public String typeName;
    public String imgUrl;
}
