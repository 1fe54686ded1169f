/*
 * Runnable that builds request parameters from the owning Native's ad id and size, creates a new
 * express ad bound to the given listener, stores it on the owner and starts loading it. Load
 * results arrive at the listener passed in, not at this class.
 */
package com.jalretro.ads.sxvivoads;

import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

class NativeAdLoader implements Runnable {

    final Native nativeAd;
    final UnifiedVivoNativeExpressAdListener listener;

    NativeAdLoader(Native owner, UnifiedVivoNativeExpressAdListener listener) {
        this.nativeAd = owner;
        this.listener = listener;
    }

    @Override
    public void run() {

        AdParams.Builder builder = new AdParams.Builder(nativeAd.adId);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth((int) SXPluginAdsUtils.convertPixelsToDp(nativeAd.width));
        // Width and height are held in pixels and converted to dp, and the int cast truncates, so
        // a conversion giving 320.7 dp requests 320.
        builder.setNativeExpressHegiht((int) SXPluginAdsUtils.convertPixelsToDp(nativeAd.height));

        nativeAd.nativeAd = new UnifiedVivoNativeExpressAd(nativeAd.activity, builder.build(), listener);
        nativeAd.nativeAd.loadAd();
    }
}
