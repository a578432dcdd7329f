/*
 * Gives typed access to a LinearLayout root holding a CardView, two ImageViews and three
 * TextViews. inflate loads R.layout.ds, may add the root to a parent, and passes it to bind. bind
 * resolves the six children in a fixed order. It builds the binding only when all are present, and
 * otherwise throws an exception naming the first id that failed.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemYoutubeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imvItemYoutubeThumbnail;

  @NonNull
  public final ImageView imvNoAudio;

  @NonNull
  public final TextView tvItemYoutubeFormat;

  @NonNull
  public final TextView tvItemYoutubeName;

  @NonNull
  public final TextView tvItemYoutubeQuality;

  public ItemYoutubeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imvItemYoutubeThumbnail, @NonNull ImageView imvNoAudio,
      @NonNull TextView tvItemYoutubeFormat, @NonNull TextView tvItemYoutubeName,
      @NonNull TextView tvItemYoutubeQuality) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imvItemYoutubeThumbnail = imvItemYoutubeThumbnail;
    this.imvNoAudio = imvNoAudio;
    this.tvItemYoutubeFormat = tvItemYoutubeFormat;
    this.tvItemYoutubeName = tvItemYoutubeName;
    this.tvItemYoutubeQuality = tvItemYoutubeQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout parameters, and attachToParent false keeps
    // addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so the inflated root is what bind receives, while the parent
    // still shapes its layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Lookups go R.id.ha, R.id.t_, R.id.s8, R.id.ao_, R.id.aoa, R.id.aob, and id is updated
      // before each one. For example, if the first three are found but R.id.ao_ is absent, id is
      // R.id.ao_ at the break, and R.id.aoa and R.id.aob are never searched.
      id = R.id.ha;
      // The view under R.id.ha must be a CardView, or this cast throws ClassCastException rather
      // than reaching the missing-view path.
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t_;
      ImageView imvItemYoutubeThumbnail = (ImageView) rootView.findViewById(id);
      if (imvItemYoutubeThumbnail == null) {
        break missingId;
      }

      id = R.id.s8;
      ImageView imvNoAudio = (ImageView) rootView.findViewById(id);
      if (imvNoAudio == null) {
        break missingId;
      }

      id = R.id.ao_;
      TextView tvItemYoutubeFormat = (TextView) rootView.findViewById(id);
      if (tvItemYoutubeFormat == null) {
        break missingId;
      }

      id = R.id.aoa;
      TextView tvItemYoutubeName = (TextView) rootView.findViewById(id);
      if (tvItemYoutubeName == null) {
        break missingId;
      }

      id = R.id.aob;
      TextView tvItemYoutubeQuality = (TextView) rootView.findViewById(id);
      if (tvItemYoutubeQuality == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since this cast throws ClassCastException for other
      // types.
      return new ItemYoutubeBinding((LinearLayout) rootView, cardView, imvItemYoutubeThumbnail,
          imvNoAudio, tvItemYoutubeFormat, tvItemYoutubeName, tvItemYoutubeQuality);
    }
    // Reached only via a break. id names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
