/*
 * Checks that a CatResponse written to a Parcel and read back through CREATOR equals the original,
 * with its item list and null fields included. The read position must be reset to 0 after writing,
 * or reading would start past the data. Equality is judged by CatResponse's own equals.
 */
package all.messenger.video.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatResponseTest {
    @Test
    public void survivesAParcelWithItsItems() {
        CatResponse original = new CatResponse(
                Arrays.asList(new AppItem("chess", "chess.png", "https://apps.example/chess"),
                        new AppItem("racer", null, "https://apps.example/racer")),
                "icon.png", "Games", "cat", true, false, "#212121", null, "https://apps.example/games",
                "app", "hello", true, "#000000", null, "#FFFFFF", false, "Games");
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(original, CatResponse.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
