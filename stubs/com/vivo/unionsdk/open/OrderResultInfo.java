/*
 * Stand-in for vivo's union SDK (sign-in, billing, account), which no registry serves: only the
 * members the vivo channel adapters call.
 */
package com.vivo.unionsdk.open;

import java.util.TreeMap;
import java.util.Map;

/** An order's result: the game's order number and vivo's transaction number. */
public class OrderResultInfo {
    private final String cpOrderNumber;
    private final String transNo;

    public OrderResultInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public Map<String, String> toMapParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("cpOrderNumber", cpOrderNumber);
        params.put("transNo", transNo);
        return params;
    }

    @Override
    public String toString() {
        return toMapParams().toString();
    }
}
