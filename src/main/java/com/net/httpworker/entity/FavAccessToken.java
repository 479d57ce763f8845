package com.net.httpworker.entity;

/** Login result handed to the login screen when the user has not chosen a favourite language yet. */
public class FavAccessToken {
    private FavLanguage favLanguage;

    public FavLanguage getFavLanguage() { return favLanguage; }
    public void setFavLanguage(FavLanguage favLanguage) { this.favLanguage = favLanguage; }
}
