/*
 * A name paired with a mutable list of string values that starts empty.
 */
package com.renrovel.apptrack;

import java.util.ArrayList;

public class PushItem
{
    public String name;

    public ArrayList<String> values = new ArrayList<String>();
}
