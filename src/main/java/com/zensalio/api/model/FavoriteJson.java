/*
 * Generic response wrapper; the caller chooses the type of the nodes payload through T.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class FavoriteJson<T> extends BaseModel implements Serializable  {
    public T nodes;
}
