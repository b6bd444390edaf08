/*
 * Callbacks a share operation reports through: success with a response, an error, and completion.
 */
package com.android.thirdloginshare.share.interfaces;

public interface ShareCallback {
  void onSuccess(Object response);

  void onError(Exception e);

  void onComplete();
}
