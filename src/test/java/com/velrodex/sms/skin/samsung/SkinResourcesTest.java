/*
 * Checks the skin's resources the way the SMS app reaches them: through a Robolectric package
 * context, looking each one up by name. loadSkin runs before every test and sets the shared
 * context and Resources that the tests read. The tests then check four things: the generated R ids
 * match name lookups, the manifest label and icon point at the named resources, the conversation
 * strings hold fixed values, and every colour and drawable resolves.
 */
package com.velrodex.sms.skin.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the skin as the SMS app does: through its package context, each resource by name. */
@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {
    private static final String SKIN = "com.velrodex.sms.skin.samsung";

    private Context skin;
    private Resources res;

    @Before
    public void loadSkin() throws Exception {
        skin = RuntimeEnvironment.getApplication().createPackageContext(SKIN, 0);
        res = skin.getResources();
    }

    /**
     * Fails the test when getIdentifier returns 0, its not-found value, so callers never pass an
     * invalid id on to getString, getColor or getDrawable.
     */
    private int id(String type, String name) {
        int id = res.getIdentifier(name, type, SKIN);
        assertNotEquals(type + "/" + name + " is missing", 0, id);
        return id;
    }

    @Test
    public void everyIdInRMatchesTheApk() throws Exception {
        int count = 0;
        // Each nested R class, such as R.string, gives the resource type by its simple name. Each
        // constant must equal the id found by that type and the field name, so a renamed or
        // renumbered resource fails here.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        field.getInt(null), res.getIdentifier(field.getName(), type.getSimpleName(), SKIN));
                count++;
            }
        }
        // A fixed total catches resources that are added or dropped without the other tests
        // noticing. It must change whenever the number of R fields changes.
        assertEquals(96 + 782 + 6, count);
    }

    @Test
    public void identityAsTheSkinListShowsIt() {
        ApplicationInfo info = skin.getApplicationInfo();
        // labelRes is the label from the manifest. The next line requires it to be the same
        // resource as string/app_name.
        assertEquals("Samsung", res.getString(info.labelRes));
        assertEquals(id("string", "app_name"), info.labelRes);
        assertEquals(id("drawable", "icon"), info.icon);
        assertEquals("Samsung", res.getString(id("string", "skin_display_name")));
        assertEquals("Velrodex", res.getString(id("string", "author_name")));
        assertNotNull(res.getDrawable(info.icon, null));
        assertNotNull(res.getDrawable(id("drawable", "preview"), null));
    }

    @Test
    public void conversationSettings() {
        assertEquals("bubble", res.getString(id("string", "conversation_style")));
        assertEquals("top", res.getString(id("string", "conversation_head_gravity")));
        assertEquals("bubble", res.getString(id("string", "conversation_item_background_mode")));
    }

    @Test
    public void everyColourResolvesByName() {
        // Alpha is checked by name. The colour named transparent must have alpha 0. Any other name
        // containing shadow must be translucent, with alpha from 1 to 254. Every remaining colour
        // must be opaque, so 0x80000000 passes only for a shadow name.
        for (Field field : R.color.class.getFields()) {
            String name = field.getName();
            int alpha = Color.alpha(res.getColor(id("color", name), null));
            if (name.equals("transparent")) {
                assertEquals(name, 0, alpha);
            } else if (name.contains("shadow")) {
                assertNotEquals(name, 0, alpha);
                assertNotEquals(name, 0xff, alpha);
            } else {
                assertEquals(name, 0xff, alpha);
            }
        }
    }

    @Test
    public void everyDrawableLoadsByName() {
        for (Field field : R.drawable.class.getFields()) {
            // Each drawable must actually load to a non-null Drawable, not just have an id.
            assertNotNull(field.getName(), res.getDrawable(id("drawable", field.getName()), null));
        }
    }
}
