// Stand-in for ExoMedia 4: called when playback fails; true means the error was handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
