// Stand-in for dkplayer's control component (not served here; no video renderer exists here).
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    /** Called with the player's state, one of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);
}
