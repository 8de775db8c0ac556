/*
 * Static values read by the payment adapter: appId and cpKey feed every order signature.
 */
package com.drateno.sdk.basic;

public class VivoConfig {
    public static String appId = "";
    public static String cpKey = "";
    public static String appIdKeyName = "vivo_appId";
    public static String cpKeyKeyName = "vivo_cpkey";
    public static boolean initialized = false;

    public VivoConfig() {
    }
}
