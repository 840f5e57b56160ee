// Stand-in for ExoPlayer 2.15's PlayerView: a FrameLayout (usable in XML) holding the surface the
// player's video is shown on. It draws no playback controls; setUseController only keeps the choice.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) this.player).setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
