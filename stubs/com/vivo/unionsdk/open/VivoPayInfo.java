/*
 * Stand-in for vivo's union SDK (sign-in, billing, account), which no registry serves: only the
 * members the vivo channel adapters call.
 */
package com.vivo.unionsdk.open;

import java.util.Map;
import java.util.TreeMap;

/** The order a game asks vivo to bill, as the fields its Builder was given. */
public class VivoPayInfo {
    final Map<String, String> fields;

    private VivoPayInfo(Map<String, String> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static class Builder {
        private final Map<String, String> fields = new TreeMap<>();

        private Builder set(String name, String value) {
            fields.put(name, value);
            return this;
        }

        public Builder setAppId(String value) {
            return set("appId", value);
        }

        public Builder setCpOrderNo(String value) {
            return set("cpOrderNumber", value);
        }

        public Builder setExtInfo(String value) {
            return set("extInfo", value);
        }

        public Builder setNotifyUrl(String value) {
            return set("notifyUrl", value);
        }

        public Builder setOrderAmount(String value) {
            return set("orderAmount", value);
        }

        public Builder setProductDesc(String value) {
            return set("productDesc", value);
        }

        public Builder setProductName(String value) {
            return set("productName", value);
        }

        public Builder setBalance(String value) {
            return set("balance", value);
        }

        public Builder setServerName(String value) {
            return set("serverName", value);
        }

        public Builder setVivoSignature(String value) {
            return set("vivoSignature", value);
        }

        public Builder setExtUid(String value) {
            return set("extUid", value);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(new TreeMap<>(fields));
        }
    }
}
