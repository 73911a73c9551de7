/*
 * Checks the two Glide model loaders for media store content URIs: which URIs each one accepts,
 * and when buildLoadData declines a request. Each loader comes from its factory, which is given
 * the Robolectric application context. A null result from buildLoadData means the loader declines
 * the request. Here that happens for sizes above a thumbnail and, for video, for any explicitly
 * requested frame.
 */
package app.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UriLoaderTest {
    private static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");
    private static final Uri VIDEO = Uri.parse("content://media/external/video/media/7");
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thumbnailLoaderTakesMediaStoreImagesAtThumbnailSize() {
        ModelLoader loader = new ThumbnailUriLoader.ThumbnailUriLoaderFactory(context).build(null);
        assertTrue(loader.handles(IMAGE));
        assertFalse(loader.handles(VIDEO));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/a.jpg")));
        // At 96 by 96 the source key is the content URI itself, so the cache is keyed on the URI.
        // At 1024 by 768 the size is too large and the loader returns null.
        assertEquals(new ObjectKey(IMAGE), loader.buildLoadData(IMAGE, 96, 96, new Options()).sourceKey);
        assertNull(loader.buildLoadData(IMAGE, 1024, 768, new Options()));
    }

    @Test
    public void videoLoaderTakesOnlyTheDefaultFrame() {
        ModelLoader loader = new VideoUriLoader.VideoUriLoaderFactory(context).build(null);
        assertTrue(loader.handles(VIDEO));
        assertFalse(loader.handles(IMAGE));
        assertNotNull(loader.buildLoadData(VIDEO, 96, 96, new Options()));
        // Any explicit TARGET_FRAME, here 1000, makes the loader decline even at thumbnail size.
        // Only the default frame is served.
        assertNull(loader.buildLoadData(VIDEO, 96, 96, new Options().set(VideoDecoder.TARGET_FRAME, 1000L)));
        assertNull(loader.buildLoadData(VIDEO, 1024, 768, new Options()));
    }
}
