/*
 * Holds NONE, the only ad placement that AdLoader.loadAd accepts.
 */
package com.mivorio.dev804224.app973141;

public final class AdPosition {

    private AdPosition() {
    }

    public enum Placement {
        NONE
    }
}
