/*
 * Declares no methods; it only nests the two-state ActionState enum, NORMAL or END.
 */
package com.alrolia.vodplayer.interfaces;

public interface IVodPlayerViewAction {

    public static enum ActionState
    {
        NORMAL,
        END
    }

}
