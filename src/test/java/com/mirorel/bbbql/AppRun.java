/*
 * Drives a full start-up in Robolectric and saves a PNG of the main screen. The consent page is
 * handled only if building MainActivity started it, and the picture is taken after a user exists
 * on the test server.
 */
package com.mirorel.bbbql;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.PrivacyNotesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its users would here (README): launcher, splash, consent, main screen; then
 * writes a picture of the main screen to -Dshot (default target/main.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        Intent next = StartTest.launch();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        Intent consent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // No started activity, or a different one, means consent is not needed and the click is
        // skipped.
        if (consent != null && consent.getComponent().getClassName().equals(PrivacyNotesActivity.class.getName())) {
            PrivacyNotesActivity privacy = Robolectric.buildActivity(PrivacyNotesActivity.class, consent).setup().get();
            privacy.tvAgree.performClick();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits until the app has registered a user on the server before drawing.
        waitUntil(() -> !server.users.isEmpty());
        View decor = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size; PNG output ignores the quality value of 100.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
