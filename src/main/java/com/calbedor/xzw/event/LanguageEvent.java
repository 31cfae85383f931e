/*
 * Carries a language string fixed at construction, plus an isFromPop flag that defaults to false
 * and can be changed later through setFromPop.
 */
package com.calbedor.xzw.event;

public class LanguageEvent {
    private boolean isFromPop;
    private String language;

    public boolean isFromPop() {
        return isFromPop;
    }

    public void setFromPop(boolean fromPop) {
        isFromPop = fromPop;
    }

    public LanguageEvent(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
