/*
 * Empty class that declares no fields, methods or constructors of its own.
 */
package com.zensalio.drug.widget.app;

class PlaceholderHolder {
}
