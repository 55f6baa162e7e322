package com.google.stick.api;

/** Stand-in for the ad framework's ad kinds. */
public enum AdsType {
    Banner, Inter, Video, Native
}
