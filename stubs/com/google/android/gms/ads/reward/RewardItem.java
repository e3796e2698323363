/*
 * Stand-in for the ad network's reward: the stand-in never grants one.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
