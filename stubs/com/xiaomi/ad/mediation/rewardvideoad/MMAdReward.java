package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the Xiaomi ad mediation's reward of a watched video. */
public class MMAdReward {
}
