// Stand-in for the AdColony SDK (see AdColony).
package com.adcolony.sdk;

/**
 * Empty here, unlike the SDK's class, which holds app settings.
 */
public class AdColonyAppOptions {
}
