/*
 * Lets a screen react as its text input opens and closes.
 */
package callback;

/**
 * 输入框打开与关闭的回调
 */
public interface FullScreenCallback {
    void onInputOpen();

    void onInputClose();
}
