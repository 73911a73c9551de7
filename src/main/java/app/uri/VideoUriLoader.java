package app.uri;

import android.content.Context;
import android.net.Uri;

import e2.h_2;

import k2.m_2;
import k2.n_2;
import k2.q_2;

import n2.k0_2;

/**
 * Same shape as ThumbnailUriLoader, but it also requires the k0_2.d option to be set to -1.
 */
public class VideoUriLoader implements m_2 {

    private final Context context;

    public VideoUriLoader(Context context) {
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

    public m_2.a_2 buildForUri(Uri uri, int width, int height, h_2 options) {
        // Both checks must pass. Otherwise null is returned and the request is declined.
        if (f2.b_2.d(width, height) && isDefaultFrameTime(options)) {
            return new m_2.a_2(new z2.d_2(uri), f2.c_2.g(context, uri));
        }
        return null;
    }

    public boolean handlesUri(Uri uri) {
        return f2.b_2.c(uri);
    }

    private boolean isDefaultFrameTime(h_2 options) {
        // If the option holds a value that is not a Long, this cast throws ClassCastException.
        Long frameTime = (Long) options.c(k0_2.d);
        // The null check must come first, because comparing a null Long with -1L unboxes it and
        // throws NullPointerException. An unset option therefore declines the load.
        return frameTime != null && frameTime == -1L;
    }

    public static class VideoUriLoaderFactory implements n_2 {
        private final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2 b(q_2 multiFactory) {
            // Each call builds a new loader. multiFactory is not used.
            return new VideoUriLoader(context);
        }
    }
}
