/*
 * Tests AppUtils: that nextInt includes both bounds, and that the video and GIF command builders
 * produce the expected arguments. The video command reads a real PNG written into a temporary
 * folder, and the expected scale depends on that image's size.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nextIntIncludesBothBounds() {
        Set<Integer> seen = new TreeSet<>();
        // 200 draws from three possible values. The chance that any one value never appears is
        // about 3 × (2/3)^200, which is negligible.
        for (int i = 0; i < 200; i++) {
            seen.add(AppUtils.getInstance().nextInt(4, 6));
        }
        assertEquals(Arrays.asList(4, 5, 6), Arrays.asList(seen.toArray()));
    }

    @Test
    public void commandsScaleTheStillImage() throws Exception {
        File in = folder.newFile("in.png");
        // The builder reads the image's real size, so a real 7x5 PNG is written.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", in);
        List<String> video = Arrays.asList(AppUtils.buildVideoCommand(in.getPath(), "out.mp4", 1.0f));
        assertEquals(in.getPath(), video.get(video.indexOf("-i") + 1));
        // The expected scale takes each odd side up by one: 7 → 8 and 5 → 6.
        assertEquals("scale=8:6", video.get(video.indexOf("-vf") + 1));
        assertTrue(video.contains("libx264"));
        assertEquals("out.mp4", video.get(video.size() - 1));
        // In the GIF command, positions 5 to 8 hold the duration as text and a scale that keeps
        // the odd sizes 301x201 unchanged.
        String[] gif = AppUtils.buildGifCommand("a.jpg", "b.gif", 2, 301, 201);
        assertArrayEquals(new String[]{"-t", "2", "-vf", "scale=301:201"}, Arrays.copyOfRange(gif, 5, 9));
    }
}
