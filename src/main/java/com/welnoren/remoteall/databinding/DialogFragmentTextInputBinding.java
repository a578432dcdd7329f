/*
 * Binds the text-input dialog layout, exposing its LinearLayout root with a close button, an
 * editable text box and a tutorial text view. The inflate overloads create the views from the
 * layout resource and forward the root to bind. bind resolves the three children by ID in order
 * and either returns a holder with all fields set or throws naming the first missing one.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogFragmentTextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final EditText textBox;

  @NonNull
  public final TextView tvTutorial;

  public DialogFragmentTextInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull EditText textBox, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textBox = textBox;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately means bind sees the dialog root rather than the parent. Parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTextInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order checked is close button, text box, then tutorial text, so the earliest missing one
    // in that order is the one reported.
    missingId: {
      id = R.id.fc;
      Button btnClose = rootView.findViewById(R.id.fc);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.adn;
      EditText textBox = rootView.findViewById(R.id.adn);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.ao0;
      TextView tvTutorial = rootView.findViewById(R.id.ao0);
      if (tvTutorial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogFragmentTextInputBinding((LinearLayout) rootView, btnClose, textBox,
          tvTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
