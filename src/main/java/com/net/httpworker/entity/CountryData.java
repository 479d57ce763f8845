/*
 * Holds the two lists of CountryBean code-and-name pairs from the languages endpoint, languages
 * and new_languages, with a getter and setter for each. Either list stays null when nothing fills
 * it.
 */
package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/index/languages (feed countries and languages). */
public class CountryData {
    private List<CountryBean> languages;
    private List<CountryBean> new_languages;

    public List<CountryBean> getLanguages() { return languages; }
    public void setLanguages(List<CountryBean> languages) { this.languages = languages; }
    public List<CountryBean> getNew_languages() { return new_languages; }
    public void setNew_languages(List<CountryBean> new_languages) { this.new_languages = new_languages; }
}
