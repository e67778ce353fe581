/*
 * Holds one article's image URL, title, description, body text and a state string. The state
 * decides access: isVip and isFree test for "vip" and "free", and setFree switches an article to
 * free.
 */
package com.lantelor.lantelor_guide.model;

public class Article {
    private String mImageURL;
    private String mTitle;
    private String mDescription;
    private String mArticle;
    private String mState;

    /**
     * Creates an article with only a state, so the text fields stay null until set.
     */
    public Article(String state){
        mState = state;
    }

    public Article(String imageURL, String title, String description, String article, String state) {
        this.mImageURL = imageURL;
        this.mTitle = title;
        this.mDescription = description;
        this.mArticle = article;
        this.mState = state;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmArticle() {
        return mArticle;
    }

    public void setmArticle(String mArticle) {
        this.mArticle = mArticle;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    /**
     * The match is exact and case-sensitive, and mState must be non-null. Any state other than
     * "vip" or "free" makes both isVip and isFree false.
     */
    public boolean isVip(){
        return mState.equals("vip");
    }

    public boolean isFree() {
        return mState.equals("free");
    }

    public void setFree(){
        this.mState = "free";
    }
}
