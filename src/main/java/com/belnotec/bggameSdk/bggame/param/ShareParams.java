package com.belnotec.bggameSdk.bggame.param;

/**
 * What a game shares; no channel here shares.
 */
public class ShareParams {
}
