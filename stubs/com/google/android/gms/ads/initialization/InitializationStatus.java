/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The status that initialization reports.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
