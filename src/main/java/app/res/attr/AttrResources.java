/*
 * Holds named int values as public static fields of an abstract class, read by class name. The
 * fields are not final, so they are not constant expressions and any code may reassign them.
 */
package app.res.attr;

abstract public class AttrResources {
    /**
     * This alpha (2130968624) differs from AnimResources.alpha (2130771980), so an unqualified
     * alpha depends on which class is imported.
     */
    public static int alpha=2130968624;
    public static int fastScrollEnabled=2130968968;
    public static int fastScrollHorizontalThumbDrawable=2130968969;
    public static int fastScrollHorizontalTrackDrawable=2130968970;
    public static int fastScrollVerticalThumbDrawable=2130968971;
    public static int fastScrollVerticalTrackDrawable=2130968972;
    public static int font=2130968994;
    public static int fontProviderAuthority=2130968997;
    public static int fontProviderCerts=2130968998;
    public static int fontProviderFetchStrategy=2130968999;
    public static int fontProviderFetchTimeout=2130969000;
    public static int fontProviderPackage=2130969001;
    public static int fontProviderQuery=2130969002;
    public static int fontStyle=2130969004;
    public static int fontVariationSettings=2130969005;
    public static int fontWeight=2130969006;
    public static int layoutManager=2130969092;
    public static int recyclerViewStyle=2130969320;
    public static int reverseLayout=2130969325;
    public static int spanCount=2130969367;
    public static int stackFromEnd=2130969374;
    public static int ttcIndex=2130969533;
}
