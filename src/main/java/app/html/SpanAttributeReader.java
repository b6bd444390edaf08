/*
 * Reads the attributes of the element the HTML parser is currently opening, which the
 * Html.TagHandler API does not pass to handleTag. It does this by reflecting into private fields
 * of the XMLReader's implementation: the new element, its attribute holder, and that holder's data
 * array and length. It therefore depends on those private field names existing in the parser class
 * at runtime.
 */
package app.html;

import android.text.Editable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class SpanAttributeReader {
    // Reads the attributes of the element being parsed through the parser's internal fields

    public static Map<String, String> getAttributes(String tag, Editable output, XMLReader xmlReader) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            Field f_theNewElement = xmlReader.getClass().getDeclaredField("theNewElement");
            f_theNewElement.setAccessible(true);
            Object theNewElement = f_theNewElement.get(xmlReader);

            Field f_theAtts = theNewElement.getClass().getDeclaredField("theAtts");
            f_theAtts.setAccessible(true);
            Object theAtts = f_theAtts.get(theNewElement);

            Field f_data = theAtts.getClass().getDeclaredField("data");
            f_data.setAccessible(true);
            String[] data = (String[]) f_data.get(theAtts);

            Field f_length = theAtts.getClass().getDeclaredField("length");
            f_length.setAccessible(true);
            int len = (Integer) f_length.get(theAtts);

            // Each attribute takes five consecutive slots in data; the key is read from offset 1
            // and the value from offset 4, so attribute i=2 uses data[11] and data[14].
            for (int i = 0; i < len; i++)
                map.put(data[i * 5 + 1], data[i * 5 + 4]);

        } catch (NoSuchFieldException e) {
            // Only missing fields and access failures are caught; since put runs only after all
            // four fields are read, the map is then empty.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // An empty map makes attributes.get return null in the tag handlers, which then attach no
        // click span.
        return map;

    }
}
