package app.uri;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * Same shape as ThumbnailUriLoader, but it also requires the VideoDecoder.TARGET_FRAME option to be set to -1.
 */
public class VideoUriLoader implements ModelLoader {

    private final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildForUri((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData buildForUri(Uri uri, int width, int height, Options options) {
        // Both checks must pass. Otherwise null is returned and the request is declined.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isDefaultFrameTime(options)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
        }
        return null;
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    private boolean isDefaultFrameTime(Options options) {
        // If the option holds a value that is not a Long, this assignment throws ClassCastException.
        Long frameTime = options.get(VideoDecoder.TARGET_FRAME);
        // The null check must come first, because comparing a null Long with -1L unboxes it and
        // throws NullPointerException. An unset option reads as the default frame, -1.
        return frameTime != null && frameTime == VideoDecoder.DEFAULT_FRAME;
    }

    public static class VideoUriLoaderFactory implements ModelLoaderFactory {
        private final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // Each call builds a new loader. multiFactory is not used.
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
