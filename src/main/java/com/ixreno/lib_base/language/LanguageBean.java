package com.ixreno.lib_base.language;

/**
 * One entry of the language picker: the name shown, the code stored for LocaleUtil, and the state
 * that equals the `language` string of that locale's resources (marks the current language).
 */
public class LanguageBean {
    private final String name;
    private final String language;
    private final String state;

    /**
     * All three are fixed here. State is compared as text, so it must match the resource string
     * exactly.
     */
    public LanguageBean(String name, String language, String state) {
        this.name = name;
        this.language = language;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getState() {
        return state;
    }
}
