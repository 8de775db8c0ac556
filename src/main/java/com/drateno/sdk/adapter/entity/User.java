/*
 * The player a channel is told about, with id, nickname and level fixed at construction and no
 * setters.
 */
package com.drateno.sdk.adapter.entity;

/**
 * The player that the SDK core reports to a channel.
 */
public class User {
    private String playerId;
    private String nickName;
    private int level;

    public User(String playerId, String nickName, int level) {
        this.playerId = playerId;
        this.nickName = nickName;
        this.level = level;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }
}
