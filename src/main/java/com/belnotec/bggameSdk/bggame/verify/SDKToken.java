package com.belnotec.bggameSdk.bggame.verify;

/**
 * A sign-in verified by the platform server.
 */
public class SDKToken {

    private String gameUrl;

    public SDKToken(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
