/*
 * Extends BaseModel with a nested User that carries only prepayId, so the value is read as
 * user.prepayId.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class WeixinPayInfo extends BaseModel implements Serializable {

    /**
     * user : {"prepayId":"预付单提交成功后生成的预订单号"}
     */

    public User user;

    public static class User implements Serializable {
        /**
         * prepayId : 预付单提交成功后生成的预订单号
         */

        public String prepayId;

    }
}
