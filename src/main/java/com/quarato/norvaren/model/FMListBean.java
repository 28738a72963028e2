/*
 * Holds only data; there are no code or message fields.
 */
package com.quarato.norvaren.model;

import java.util.List;

/**
 * Reply with the FM list of one type.
 */
public class FMListBean {
    public List<FMItemBean> data;
}
