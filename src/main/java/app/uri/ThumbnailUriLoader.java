package app.uri;

import android.content.Context;
import android.net.Uri;

import e2.h_2;

import k2.m_2;
import k2.n_2;
import k2.q_2;

/**
 * Loader for Uri models. Both m_2 entry points cast the model to Uri, so a non-Uri model throws
 * ClassCastException.
 */
public class ThumbnailUriLoader implements m_2 {

    private final Context context;

    public ThumbnailUriLoader(Context context) {
        // Keeps the application context, so a loader that outlives an Activity never holds on to
        // that Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean b(Object model) {
        return handlesUri((Uri) model);
    }

    @Override
    public m_2.a_2 a(Object model, int width, int height, h_2 options) {
        return buildForUri((Uri) model, width, height, options);
    }

    /**
     * Returns null, which declines the request, unless f2.b_2.d accepts width and height. The
     * options argument is never read.
     */
    public m_2.a_2 buildForUri(Uri uri, int width, int height, h_2 options) {
        if (f2.b_2.d(width, height)) {
            return new m_2.a_2(new z2.d_2(uri), f2.c_2.d(context, uri));
        }
        return null;
    }

    public boolean handlesUri(Uri uri) {
        return f2.b_2.a(uri);
    }

    public static class ThumbnailUriLoaderFactory implements n_2 {
        private final Context context;

        public ThumbnailUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2 b(q_2 multiFactory) {
            // Each call builds a new loader. multiFactory is not used.
            return new ThumbnailUriLoader(context);
        }
    }
}
