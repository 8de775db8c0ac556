/*
 * Reports the outcome of a user identity check as codes plus an info object holding the verified
 * age.
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKIndentifyUserCallback {
    void onResult(int code, int errorCode, IndentifyUserInfo userInfo);

    /** Empty, or with the verified user's age. */
    class IndentifyUserInfo {
        private final int age;

        public IndentifyUserInfo() {
            // Age 0 when no age is given; Calls records it as 0.
            this(0);
        }

        public IndentifyUserInfo(int age) {
            this.age = age;
        }

        public int getAge() {
            return age;
        }
    }
}
