package com.lantelor.lantelor_guide.utils;

// paste here your privacy policy from your own website
public class PrivacyPolicy {
    /**
     * Returns fixed placeholder text, shown as the privacy policy.
     */
    public static  String get(){
     return  "put here your privacy policy";
    }
}
