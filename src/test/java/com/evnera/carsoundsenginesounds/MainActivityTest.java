/*
 * Clicks MainActivity's button and checks the intent it records: it must target SilahSecActivity,
 * carry as many captions as PNG names, and each name must have its art, thumbnail and sound
 * resources.
 */
package com.evnera.carsoundsenginesounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theButtonOpensTheSoundScreenWithEveryItemsArtAndSound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // performClick runs the listener at once, and Robolectric records the started intent
        // instead of launching the screen.
        main.findViewById(R.id.sesler).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SilahSecActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<String> arr = intent.getStringArrayListExtra("arr");
        // The screen pairs names and captions by index, so unequal sizes would misalign or
        // overrun.
        assertEquals(intent.getStringArrayListExtra("name").size(), arr.size());
        Resources res = main.getResources();
        for (String png : arr) {
            // For a name such as "v8engine.png" the base is "v8engine", looked up as drawable
            // v8engine, drawable v8enginemin and raw v8engine.
            String base = png.replace(".png", "");
            // getIdentifier returns 0 when no resource exists; the PNG name is the failure
            // message, which shows which item lacks a file.
            assertNotEquals(png, 0, res.getIdentifier(base, "drawable", main.getPackageName()));
            assertNotEquals(png, 0, res.getIdentifier(base + "min", "drawable", main.getPackageName()));
            assertNotEquals(png, 0, res.getIdentifier(base, "raw", main.getPackageName()));
        }
    }
}
