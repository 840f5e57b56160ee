/*
 * Finds five required views under a root view and stores them in VideoPlayActivity's fields. It
 * sends taps on ll_back through a debounced listener to the activity's onClick. With the
 * one-argument constructor, the root is the decor view of the activity's window. unbind clears
 * every field and the listener, and throws if it is called twice.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renrilin.renrilin.R;

/**
 * Binds VideoPlayActivity's views (video_view into playerView) and sends the back click to its
 * onClick.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View llBackView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // playerView is read from R.id.video_view, while the videoView field below comes from the
    // separate id R.id.videoView; these are two different views of different types.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // DebouncingOnClickListener passes a click on only when no other is pending, so a quick double
    // tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // target is null after the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.ll_prog = null;
    target.txt_name = null;
    target.videoView = null;
    target.seekbar = null;

    // Detaching the listener releases the activity held by the anonymous listener.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
