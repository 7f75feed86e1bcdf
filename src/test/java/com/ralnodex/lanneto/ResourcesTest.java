package com.ralnodex.lanneto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every R.string, R.color, R.style, R.anim and R.drawable that src/main/java names, and every
 * number of those types it uses, is in the resource table that aapt builds (and the generated R
 * mirrors) and loads. Looked up by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // resources only: the app's own Application is not needed
public class ResourcesTest {

    /**
     * The lookbehind skips qualified references such as android.R.string.x, so only the app's own
     * R is taken; group 1 is the type, group 2 the entry name.
     */
    private static final Pattern BY_NAME = Pattern.compile("(?<![\\w.])R\\.(string|color|style|anim|drawable)\\.(\\w+)");
    /**
     * Ten-digit decimals with one of four prefixes; each match is filtered by its type byte before
     * use.
     */
    private static final Pattern BY_NUMBER = Pattern.compile("\\b(21308\\d{5}|21311\\d{5}|21312\\d{5}|21313\\d{5})\\b");
    private static final String PKG = "com.ralnodex.lanneto";
    /** Decoded with BitmapFactory.decodeResource or the map's BitmapDescriptorFactory.fromResource. */
    private static final String[] BITMAPS = {"ic_empty", "transparent_nothing", "placeholder",
            "xiangqin_add_id_image", "travels_marker_default_pic", "location_marker"};

    @Test
    public void everyResourceTheCodeUsesLoads() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        TreeSet<String> refs = new TreeSet<>();
        List<Integer> numbers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Generated R sources are skipped, since they declare the IDs rather than use them.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java")
                    && !p.getFileName().toString().matches("R(\\$.*)?\\.java"))::iterator) {
                String src = read(f);
                Matcher m = BY_NAME.matcher(src);
                while (m.find()) refs.add(m.group(1) + "." + m.group(2));
                m = BY_NUMBER.matcher(src);
                while (m.find()) {
                    int n = Integer.parseInt(m.group(1));
                    // Android packs an ID as 0xPPTTEEEE, so this takes the type byte: 2130837504
                    // is 0x7F020000, giving 0x02, which is kept.
                    int type = (n >> 16) & 0xff;
                    if (type == 0x02 || type == 0x07 || type == 0x08 || type == 0x0a) numbers.add(n);
                }
            }
        }
        // Fails if the scan finds too few names; a scan that matched little would otherwise pass
        // while checking almost nothing.
        assertTrue(refs.size() > 400);
        // Number literals come first in ids, then the ID found for each name; a name getIdentifier
        // can't resolve stops the test with its own reference as the message.
        List<Integer> ids = new ArrayList<>(numbers);
        for (String ref : refs) {
            String[] tn = ref.split("\\.");
            int id = res.getIdentifier(tn[1], tn[0], PKG);
            assertTrue(ref, id != 0);
            ids.add(id);
        }
        for (int id : ids) {
            String type = res.getResourceTypeName(id);
            String name = res.getResourceEntryName(id);
            switch (type) {
                case "string": assertTrue(name, res.getString(id).length() > 0); break;
                // getColor throws for a missing colour, so the call itself is the check.
                case "color": res.getColor(id, null); break;
                case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
                case "style": checkStyle(res, id, name); break;
                default: break; // ids and layouts are not checked here
            }
        }
        // decodeResource gives null for a drawable it can't decode as a bitmap, which the
        // getDrawable check above would still accept.
        for (String name : BITMAPS) {
            assertNotNull(name, BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", PKG)));
        }
    }

    /** A popup animation style has loadable enter and exit animations; a dialog style has no title. */
    private static void checkStyle(Resources res, int id, String name) {
        // The attributes come back in the order asked, so indices 0, 1 and 2 below are enter, exit
        // and no-title.
        TypedArray a = res.newTheme().obtainStyledAttributes(id, new int[] {
                android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation, android.R.attr.windowNoTitle});
        try {
            int enter = a.getResourceId(0, 0);
            if (enter != 0) {
                AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), enter);
                // An exit id left at 0 makes loadAnimation throw, so a style with only an enter
                // animation fails here.
                AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), a.getResourceId(1, 0));
            } else {
                assertEquals(name, true, a.getBoolean(2, false));
            }
        } finally {
            // Recycled in finally so a failed assertion still hands the array back.
            a.recycle();
        }
    }

    private static String read(Path f) {
        try {
            return new String(Files.readAllBytes(f), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(f.toString(), e);
        }
    }
}
