/*
 * Builds an MD5 request signature: sign filters a parameter map, joins the remaining pairs in
 * sorted key order as key=value separated by &, appends the MD5 hex of the signing key, and hashes
 * the whole string again. All helpers are static and share no state, so no call order is required.
 */
package com.drateno.sdk.basic;

import com.drateno.android.sdk.kit.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtils {
    public SignUtils() {
    }

    // Lowercase hex MD5 of the UTF-8 bytes; returns the input unchanged if hashing is unavailable
    private static String md5Hex(String src) {
        if (src == null) {
            return null;
        } else {
            MessageDigest instance;
            try {
                instance = MessageDigest.getInstance("MD5");
                instance.reset();
                instance.update(src.getBytes("utf-8"));
                byte[] digests = instance.digest();
                StringBuffer hexString = new StringBuffer();

                for(int i = 0; i < digests.length; ++i) {
                    // Pads single-digit bytes so each byte yields exactly two hex digits; for
                    // example 0x0a gives "a", which becomes "0a", keeping the digest 32 characters
                    // long.
                    if (Integer.toHexString(255 & digests[i]).length() == 1) {
                        hexString.append("0");
                    }

                    hexString.append(Integer.toHexString(255 & digests[i]));
                }
                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                return src;
            } catch (UnsupportedEncodingException e) {
                return src;
            }
        }
    }

    // Signature: MD5 of the sorted, filtered params joined with the MD5 of the key
    public static String sign(Map<String, String> params, String signKey) {
        Map<String, String> filterParams = filterParams(params);
        String linkString = buildLinkString(filterParams, true, false);
        // If every parameter is filtered out, linkString is empty and the hashed text is just "&"
        // followed by the key's hash.
        String signedParams = linkString + "&" + md5Hex(signKey);
        YLog.e("ChannelAdaptervivo", linkString);
        return md5Hex(signedParams);
    }

    /**
     * Keys are sorted by String natural order when paramsSort is set, so {b=2, a=1} yields
     * "a=1&b=2"; sign passes true for sorting and false for encoding, so values go in raw.
     */
    private static String buildLinkString(Map<String, String> paramsMap, boolean paramsSort, boolean encodeParams) {
        List<String> paramsKeys = new ArrayList<>(paramsMap.keySet());
        if (paramsSort) {
            Collections.sort(paramsKeys);
        }

        StringBuilder linkString = new StringBuilder();

        for(int i = 0; i < paramsKeys.size(); ++i) {
            String key = paramsKeys.get(i);
            String value = paramsMap.get(key);
            if (encodeParams) {
                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    YLog.i("craeteLink String:", e);
                }
            }
            // The separator is skipped after the last pair, so no trailing & appears; an empty map
            // returns an empty string.
            int lastIndex = paramsKeys.size() - 1;
            linkString.append(key).append("=").append(value);
            if (i != lastIndex) {
                linkString.append("&");
            }
        }

        return linkString.toString();
    }

    // Drops empty values and any existing signature fields
    private static Map<String, String> filterParams(Map<String, String> paramsMap) {
        Map<String, String> resultMap = new HashMap<>();
        if (paramsMap != null && paramsMap.size() > 0) {
            Iterator<String> keyIterator = paramsMap.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = paramsMap.get(key);
                // The key checks ignore case, so "Signature" or "SIGNMETHOD" are dropped as well;
                // a null or empty input map gives an empty result.
                if (value != null && !value.equals("") && !key.equalsIgnoreCase("signature") && !key.equalsIgnoreCase("signMethod")) {
                    resultMap.put(key, value);
                }
            }
        }

        return resultMap;
    }
}
