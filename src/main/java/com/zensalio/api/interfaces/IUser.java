/*
 * Interface giving a user's id, display name and avatar file path.
 */
package com.zensalio.api.interfaces;

public interface IUser {

    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
