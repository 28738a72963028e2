/*
 * Base class whose ViewType is inherited by CousersListBean.
 */
package com.quarato.norvaren.model;

/**
 * A row of the course list.
 */
public class CourseItemBean {
    public int ViewType;
}
