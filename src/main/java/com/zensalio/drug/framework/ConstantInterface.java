package com.zensalio.drug.framework;

/**
 * Marks the older screens' base fragments and the book download callback as sharing the app's
 * constants; it holds none of its own.
 */
public interface ConstantInterface {
}
