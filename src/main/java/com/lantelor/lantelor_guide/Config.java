/*
 * Global state that the config loaders write and that the activities and ad wrappers read.
 */
package com.lantelor.lantelor_guide;

import com.lantelor.lantelor_guide.model.FirebaseData;

/**
 * The app's settings: the config that the loaders fill, and where GetOutData fetches the hosted
 * config from (the system property "lantelor.config_url" points it elsewhere, e.g. at this machine).
 */
public class Config {
    /**
     * Null until a loader sets it; readers other than MainActivity dereference it without a check.
     */
    public static FirebaseData firebaseData;

    public static String outDataUrl = System.getProperty("lantelor.config_url", "https://config-host.example/items/app-config.json");
}
