/*
 * Callback contract for an emoji picker reporting a chosen entry or cancellation.
 */
package callback;

import emoji.EmojiEntry;

public interface EmojiSelectListener {
  /** 点中某个表情时触发 */
  void onSelect(final EmojiEntry entry);

  /** 点击取消按钮时触发 */
  void onCancel();
}
