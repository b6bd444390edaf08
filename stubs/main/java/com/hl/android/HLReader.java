// Stand-in for the hl book-component library's reader (not served): the shelf and the book detail
// hand it an unpacked book's folder to show; it opens no reader, it logs the folder and where the
// reader was opened from.
package com.hl.android;

import android.content.Context;
import android.util.Log;

public final class HLReader {

    private static boolean shelves;

    private HLReader() {
    }

    /** Whether the reader was opened from the shelf (its back leads there). */
    public static void setShelves(boolean fromShelves) {
        shelves = fromShelves;
    }

    public static void show(Context context, String bookFolder) {
        Log.i("HLReader", "show " + bookFolder + (shelves ? " from the shelf" : ""));
    }
}
