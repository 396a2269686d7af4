/*
 * Robolectric test that launches the splash screen against the Backend rule's server without
 * signing in. It prints every visible text on the screen and in any dialog on top, and saves a
 * composited screenshot as start.png. Native graphics mode with a fixed 360x760dp xhdpi screen
 * gives real pixels and a known size. The test only records output and asserts nothing.
 */
package com.talneren.comrehabilitationknowledge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.activity.SpashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app in Robolectric as a fresh install: `mvn -q test -Dtest=Start`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Start {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Activity activity = backend.open(SpashActivity.class, null).get();
        // Runs posted main-thread work so that a dialog shown during start-up exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("On screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        View top = activity.getWindow().getDecorView();
        // The bitmap takes the activity decor view's size; at xhdpi (2x) a full-width decor is 720
        // pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        top.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            System.out.println("Dialog on top:");
            printTexts(decor);
            canvas.drawColor(0x99000000);   // the dialog's dim
            // Centres the dialog on the activity: on a 720-pixel width, a 600-pixel dialog is
            // drawn 60 pixels in.
            canvas.translate((top.getWidth() - decor.getWidth()) / 2f, (top.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        // target/start.png: the build folder this run uses, above test-classes
        File testClasses = new File(Start.class.getResource("/robolectric.properties").toURI()).getParentFile();
        File png = new File(testClasses.getParentFile(), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and skips an invisible or gone view together with its whole
     * subtree. It prints each non-empty TextView text indented by two spaces, and buttons and edit
     * fields print too because they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
