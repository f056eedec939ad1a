/*
 * Checks that the static fields of the listed R classes match the app's resources, under
 * Robolectric with a plain Application. Each listed class's nested classes are walked, with the
 * nested class name taken as the resource type. Array fields must hold only attr ids, and other
 * int fields must resolve to the resource of that type and name. More than 2000 fields must be
 * counted.
 */
package com.dravarix.game.yiju;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every field of every hand-kept R table names, in the resource APK, the resource it holds the
 * number of (res/values/public.xml pins them). Styleable arrays must hold attr ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RTableTest {

    /**
     * Each class here is expected to nest one class per resource type (attr, id, styleable and so
     * on).
     */
    private static final Class<?>[] HAND_KEPT = {
            carkey.jy.com.jacksonjar.R.class,
            com.cytavel.android.component.environment.R.class,
            com.cytavel.android.component.logger.R.class,
            com.cytavel.authtype.R.class,
            com.cytavel.codelessubt.R.class,
            com.cytavel.hlog.R.class,
            com.cytavel.libencrypt.R.class,
            com.cytavel.nettoolkit.R.class,
            com.cytavel.oneloginauth.R.class,
            com.cytavel.sdk.wechat.R.class,
            com.cytavel.thirdpartyauth.R.class,
            com.dravarix.game.yiju.R.class,
            com.dravarix.lib.dorbelix.R.class,
            com.talrelia.ckshare.R.class,
            com.talrelia.ckubt.R.class,
    };

    @Test
    public void everyHandKeptFieldNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : HAND_KEPT) {
            for (Class<?> nested : r.getDeclaredClasses()) {
                String type = nested.getSimpleName();
                for (Field f : nested.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    // Failure message naming the field, such as
                    // com.dravarix.game.yiju.R.attr.someField.
                    String where = r.getName() + "." + type + "." + f.getName();
                    // Any int[] field is treated as a styleable array, whatever its nested class
                    // is named.
                    if (f.getType() == int[].class) {
                        for (int attr : (int[]) f.get(null)) {
                            assertEquals(where, "attr", res.getResourceTypeName(attr));
                        }
                    } else if (!"styleable".equals(type)) {
                        // Library tables included, every id must resolve under the app's own
                        // package. Plain ints inside styleable are indexes into an array, not ids,
                        // so they are skipped.
                        assertEquals(where, "com.dravarix.game.yiju:" + type + "/" + f.getName(),
                                res.getResourceName(f.getInt(null)));
                    }
                    // Skipped styleable indexes still add to the count.
                    checked++;
                }
            }
        }
        // Guards against the loop silently checking nothing.
        assertEquals(true, checked > 2000);
    }
}
