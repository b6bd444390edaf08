package com.zensalio.drug.event;

/**
 * Asks the circle detail screen to switch between the face panel and the keyboard.
 */
public class FaceToggleEvent {
}
