package com.xiaomi.ad.mediation;

/** Stand-in for the Xiaomi ad mediation's load error. */
public class MMAdError {
    public static final int ERROR_POS_ID = -100;

    public int errorCode;
    public String externalErrorCode = "";
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
