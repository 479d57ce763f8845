/*
 * Pairs a language code with a country code, the two parts a Locale is built from. createList
 * makes a new mutable list of ten fixed pairs on each call, so a caller may reorder or trim it
 * without changing what later calls return.
 */
package com.net.httpworker.entity;

import java.util.ArrayList;
import java.util.List;

/** One app language offered by the language screen (language and country codes for a Locale). */
public class LanguageBean {
    private String language;
    private String country;

    /**
     * The empty constructor leaves both codes null until the setters run.
     */
    public LanguageBean() {
    }

    public LanguageBean(String language, String country) {
        this.language = language;
        this.country = country;
    }

    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    /** The app languages, English first. */
    public static List<LanguageBean> createList() {
        // ArrayList keeps insertion order, so index 0 is en/US and index 9, the last, is th/TH.
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean("en", "US"));
        list.add(new LanguageBean("es", "ES"));
        list.add(new LanguageBean("pt", "BR"));
        list.add(new LanguageBean("ar", "SA"));
        list.add(new LanguageBean("hi", "IN"));
        list.add(new LanguageBean("id", "ID"));
        list.add(new LanguageBean("fr", "FR"));
        list.add(new LanguageBean("tr", "TR"));
        list.add(new LanguageBean("vi", "VN"));
        list.add(new LanguageBean("th", "TH"));
        return list;
    }
}
