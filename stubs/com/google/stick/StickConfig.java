package com.google.stick;

/** Stand-in for the ad framework's settings: the values a channel sets at app start. */
public class StickConfig {
    public static String switch_key;
    public static Class<?> mainActivity;
}
