package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's shared web page (no registry serves the SDK), written from
 * this project's callers: a link with its title and text.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The stand-in draws no share card, so the thumbnail is not kept.
     */
    public void setThumb(UMImage thumb) {
    }
}
