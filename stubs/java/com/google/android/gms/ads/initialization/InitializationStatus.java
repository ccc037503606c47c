// Stand-in for Google Mobile Ads (play-services-ads, not available here). It does no real ad or
// network work.
package com.google.android.gms.ads.initialization;

/**
 * Lacks getAdapterStatusMap, which the real Google Mobile Ads interface declares.
 */
public interface InitializationStatus {
}
