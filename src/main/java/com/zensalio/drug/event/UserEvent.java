/*
 * Coded event carrying one user bean, with the code always -1.
 */
package com.zensalio.drug.event;

import com.bean.UserBean;

public class UserEvent extends CodedEvent {

    private final UserBean user;

    public UserEvent(UserBean user) {
        super(-1);
        this.user = user;
    }

    public UserBean getUser() {
        return user;
    }

}
