/*
 * Callback interfaces for item views: one generic action, plus two nested interfaces that declare
 * the same like, comment, forward and share methods, each taking the clicked view.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.view.View;

public interface ItemActionListener {

  void onItemAction(View view);

  interface DetailActionListener {
    void onLike(View view);

    void onComment(View view);

    void onForward(View view);

    void onShare(View view);
  }

  interface ExtendedActionListener {
    void onLike(View view);

    void onComment(View view);

    void onForward(View view);

    void onShare(View view);
  }
}
