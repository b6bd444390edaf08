package com.calroria.chatinput;

/**
 * Told about an extra input capture (e.g. speech to text) from start to finish or cancel.
 */
public interface CaptureListener {

    void onStartCapture();

    void onCaptured(String text);

    void onFinishCapture(String targetText);

    void onCancelCapture();
}
