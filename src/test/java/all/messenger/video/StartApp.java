/*
 * Runs the app's launch path under Robolectric as one JUnit method. The splash activity is built,
 * then the paused main looper is moved four seconds ahead, and the intent the splash started is
 * used to build the home activity. For each screen, show walks the decor view to print every
 * visible, non-empty TextView text in tree order, then draws the same view into a PNG under
 * target/screens. The class configuration fixes the screen at 360x640dp xhdpi, and native graphics
 * mode lets the Canvas draw real pixels.
 */
package all.messenger.video;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.activities.HomeScreenTabActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. It starts the launcher activity under Robolectric, lets
 * the splash timer run, prints the texts of each screen and saves it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show("splash", splash);
        // Moves the paused main looper's clock four seconds, so a delayed start posted by the
        // splash runs before its next started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity home = Robolectric.buildActivity(HomeScreenTabActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs tasks queued during the home activity's setup before its texts are read.
        shadowOf(getMainLooper()).idle();
        show("home", home);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println(name + " screen shows: " + texts);
        // The bitmap takes the decor view's laid-out size. For the configured 360x640dp at xhdpi
        // (2 pixels per dp), a full-screen decor view gives 720x1280. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // The result is ignored, so a folder that cannot be made shows up as FileOutputStream
        // throwing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(name + " screen saved to " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are hidden, or whose ancestor is hidden, fail isShown and are skipped, as are
        // empty texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Recurses depth first, so a parent's own text comes before its children's, in child
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
