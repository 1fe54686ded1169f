package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * One ad the game drives: init with its key and id, create, load, show, hide and destroy.
 */
public interface SXInterfaceADS {
    Integer GetSDKID();

    /**
     * Init comes first; the other calls read the key, id and host objects it stores.
     */
    void Init(String key, String id);

    void SetOtherParam(JSONObject json);

    void SetBannerSize(int size);

    void SetBannerSize(int width, int height);

    /**
     * Position codes as in SXPluginAdsUtils.getLayoutGravityForPositionCode.
     */
    void SetBannerPos(int pos);

    void SetBannerPos(int x, int y);

    /**
     * In the shown ads, this moves to a free position like SetBannerPos(x, y).
     */
    void ForceUpdatePosition(int x, int y);

    void Create();

    boolean IsCreated();

    void LoadAds();

    boolean AdsIsReady();

    void ShowAds();

    void HideAds();

    void Destory();
}
