/*
 * Opens the skin's package context under Robolectric, then for each type/name entry looks the
 * resource up by name, as the SMS app does, and prints its value. The type prefix of each entry
 * decides how the value is read.
 */
package com.velrodex.sms.skin.samsung;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not a test: plays the SMS app's part, finding the skin by its package name and printing
 * the resources named in -Dskin.names (type/name, comma-separated). Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinExample {
    private static final String SKIN = "com.velrodex.sms.skin.samsung";
    private static final String SKIN_LIST = "string/app_name,string/skin_display_name,string/author_name,"
            + "string/conversation_style,string/conversation_head_gravity,string/conversation_item_background_mode";

    @Test
    public void printSkin() throws Exception {
        // createPackageContext throws if the skin package is not known to the Robolectric
        // environment, so the example stops before printing anything.
        Resources res = RuntimeEnvironment.getApplication().createPackageContext(SKIN, 0).getResources();
        // The property replaces the built-in list entirely. An empty property still yields one
        // empty entry, and that entry prints as missing.
        for (String entry : System.getProperty("skin.names", SKIN_LIST).split(",")) {
            String typeAndName = entry.trim();
            // Limit 2 keeps any later slash inside the name part. An entry with no slash gives one
            // part, so it is reported as missing without any lookup.
            String[] parts = typeAndName.split("/", 2);
            int id = parts.length == 2 ? res.getIdentifier(parts[1], parts[0], SKIN) : 0;
            String value;
            if (id == 0) {
                value = "the skin does not have it; the app uses its own default";
            } else if (parts[0].equals("string")) {
                value = res.getString(id);
            } else if (parts[0].equals("color")) {
                // Eight hex digits keep the alpha byte visible, so opaque white prints #FFFFFFFF.
                value = String.format("#%08X", res.getColor(id, null));
            } else {
                // Any type other than string or color is read through getDrawable and reported by
                // the class it returns.
                value = "loads as " + res.getDrawable(id, null).getClass().getSimpleName();
            }
            System.out.println(typeAndName + ": " + value);
        }
    }
}
