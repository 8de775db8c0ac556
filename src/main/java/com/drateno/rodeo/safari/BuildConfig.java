package com.drateno.rodeo.safari;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.drateno.rodeo.safari";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 400000;
    public static final String VERSION_NAME = "4.0.0";
}
