/*
 * Provides one shared Glide transformation that returns every resource as given and writes nothing
 * into the cache key digest.
 */
package app.resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation implements Transformation {
    private static final Transformation<?> INSTANCE = new UnitTransformation();

    private UnitTransformation() {
    }

    public static UnitTransformation getInstance() {
        return (UnitTransformation) INSTANCE;
    }

    /**
     * Adding no bytes keeps cache keys the same as without this transformation.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Leaves the resource unchanged.
    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
