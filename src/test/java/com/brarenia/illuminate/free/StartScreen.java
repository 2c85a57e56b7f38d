/*
 * Starts every activity that the package's manifest resolves for MAIN with LAUNCHER, each through
 * setup(). It lays the window out at a fixed 480 by 800, prints its visible texts depth-first
 * followed by its menu titles, then draws the window into a bitmap of the same size and writes it
 * as a PNG.
 */
package com.brarenia.illuminate.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarenia.memetoad.library.Menus;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does only the host's part. It starts each of the manifest's launcher activities from
 * its launcher intent, prints what the screen shows and writes target/start-<activity>.png.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    public static void main(String[] args) {
        // The exit code is 0 only if every test in the class passed, so a script can check the
        // result.
        System.exit(JUnitCore.runClasses(StartScreen.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.brarenia.illuminate.free");
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // The explicit class name makes each resolved entry start its own activity, with the
            // same action and category.
            Intent launcher = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
            System.out.println("Screen: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
            View root = activity.getWindow().getDecorView();
            // EXACTLY specs pin the window to the bitmap's 480 by 800, so the drawing fills the
            // image the same way on every run.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            print(root);
            Menu menu = Menus.open(activity);
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("Menu item: " + menu.getItem(i).getTitle());
            }
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, or FileOutputStream throws
            // FileNotFoundException.
            File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png.getAbsolutePath());
        }
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with all their children. Only TextViews with
        // non-empty text are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
