/*
 * Holds a single list of search suggestion strings in smartsc.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * 智能搜索提示
 */
public class SmartSearchModel implements Serializable {

    public List<String> smartsc;
}
