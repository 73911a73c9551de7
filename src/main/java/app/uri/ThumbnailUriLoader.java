/*
 * Lets Glide fetch MediaStore image thumbnails for content Uris: the factory creates a new loader
 * on each build call, handles tests the Uri, and buildLoadData returns load data keyed by the Uri
 * with a thumbnail fetcher, or null so Glide passes the request to other loaders.
 */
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

/**
 * Loader for Uri models. Both ModelLoader entry points cast the model to Uri, so a non-Uri model throws
 * ClassCastException.
 */
public class ThumbnailUriLoader implements ModelLoader {

    private final Context context;

    public ThumbnailUriLoader(Context context) {
        // Only the application context is kept, so a loader never holds on to a shorter-lived
        // context passed in, such as an activity.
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

    /**
     * Returns null, which declines the request, unless MediaStoreUtil.isThumbnailSize accepts width and height. The
     * options argument is never read.
     */
    public ModelLoader.LoadData buildForUri(Uri uri, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The ObjectKey wraps the Uri itself, so requests for equal Uris produce equal source
            // keys.
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class ThumbnailUriLoaderFactory implements ModelLoaderFactory {
        private final Context context;

        public ThumbnailUriLoaderFactory(Context context) {
            // The context is stored as given; narrowing to the application context happens in the
            // ThumbnailUriLoader constructor on each build call.
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ThumbnailUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
