/*
 * Reads a text asset into one string by trimming each line and joining the lines with no
 * separator. It returns null when the asset can't be opened or read.
 */
package com.android.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAssetLines(Context context, String name) {
        try {
            InputStream is = context.getAssets().open(name);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // With no separator, the lines " a " and "b c" join to "ab c".
                sb.append(line.trim());
            }
            br.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("抛异常啦");
            return null;
        }
    }

}
