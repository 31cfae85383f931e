package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's banner-item interface (no registry serves XBanner): a page's tip text.
 */
public interface BaseBannerInfo {

    String getXBannerTitle();
}
