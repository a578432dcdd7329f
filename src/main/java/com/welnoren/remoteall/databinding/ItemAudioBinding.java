/*
 * Binds a two-text list item under a RelativeLayout root. inflate creates the views and bind
 * resolves both text views by ID, building the holder only if both exist and otherwise throwing
 * with the missing ID's resource name.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txvNameArtist;

  @NonNull
  public final TextView txvNameSong;

  public ItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView txvNameArtist,
      @NonNull TextView txvNameSong) {
    this.rootView = rootView;
    this.txvNameArtist = txvNameArtist;
    this.txvNameSong = txvNameSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches manually only when attachToParent is true,
    // so the parent is used for layout parameters in every case.
    View root = inflater.inflate(R.layout.da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // If the artist view is missing, the song view is never looked up, and the exception reports
    // the artist ID.
    missingId: {
      id = R.id.aoq;
      TextView txvNameArtist = rootView.findViewById(id);
      if (txvNameArtist == null) {
        break missingId;
      }

      id = R.id.aor;
      TextView txvNameSong = rootView.findViewById(id);
      if (txvNameSong == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails if the layout's outermost element is another
      // type.
      return new ItemAudioBinding((RelativeLayout) rootView, txvNameArtist, txvNameSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
