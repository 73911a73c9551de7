/*
 * Exercises the ImageShareHelper singleton under Robolectric: temp-file naming, decoding within
 * bounds, and what saving returns on failure. A TemporaryFolder rule gives each test its own
 * scratch files and removes them afterwards.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageShareHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ImageShareHelper helper = ImageShareHelper.getInstance();

    @Test
    public void tempFilesNeverCollide() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = helper.createTempFile(context, "shot", ".Temp", ".jpg");
        // Creating the first file on disk takes its name. createFile with the same three arguments
        // must then choose a different file.
        first.createNewFile();
        assertNotEquals(first, helper.createFile(context, "shot", ".Temp", ".jpg"));
    }

    @Test
    public void decodeFitsTheBoundsKeepingProportions() throws Exception {
        File in = folder.newFile("wide.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", in);
        // A 400 by 200 image bounded by 100 by 100 scales by a quarter to 100 by 50. The wider
        // side sets the scale, and the 2:1 ratio is kept.
        Bitmap bitmap = helper.decodeBitmap(in.getPath(), 100, 100);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
    }

    @Test
    public void saveBitmapAnswersNullWhenItCannotWrite() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The parent is an ordinary file, so nothing can be written beneath it. saveBitmap then
        // returns null.
        String blocked = new File(folder.newFile("not-a-dir"), "x.jpg").getPath();
        assertNull(helper.saveBitmap(bitmap, blocked));
    }
}
