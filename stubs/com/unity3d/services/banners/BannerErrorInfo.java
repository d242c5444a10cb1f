// Stand-in for the Unity Ads SDK's banner error (see UnityAds).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
