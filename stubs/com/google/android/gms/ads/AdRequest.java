/*
 * Stand-in for the ad network's request: it carries nothing, as every load succeeds at once.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
