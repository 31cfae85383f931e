package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's banner-item interface (no registry serves XBanner): what a page shows
 * (its image) and its tip text.
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
