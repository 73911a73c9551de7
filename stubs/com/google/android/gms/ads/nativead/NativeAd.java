/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. A native ad as the app reads it; the loader
 * never delivers one. The one-letter names are the minified callers' names.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {

    /** destroy */
    public abstract void a();

    /** advertiser */
    public abstract String b();

    /** body */
    public abstract String c();

    /** call to action */
    public abstract String d();

    /** headline */
    public abstract String e();

    /** icon */
    public abstract b_2 f();

    /** images */
    public abstract List<b_2> g();

    /** media content */
    public abstract MediaContent h();

    /** price */
    public abstract String i();

    /** star rating */
    public abstract Double k();

    /** store */
    public abstract String l();

    /** An image of the ad. */
    public abstract static class b_2 {
        /** the drawable */
        public abstract Drawable a();
    }

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(NativeAd ad);
    }
}
