// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/fragment_capsule.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the views of the fragment_capsule layout under one root view. Every
 * field is final and set only through the private constructor, so an instance can only come from
 * inflate or bind and always refers to views in a single tree.
 */
public final class FragmentCapsuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView tvError;

  /**
   * Not a view but a binding built over the view with id progress, so the views inside that part
   * of the layout are reached through this object's own fields.
   */
  @NonNull
  public final LayoutProgressFullscreenBinding progress;

  private FragmentCapsuleBinding(@NonNull FrameLayout rootView, @NonNull ImageButton more,
      @NonNull FlexboxLayout flexbox, @NonNull TextView tvError,
      @NonNull LayoutProgressFullscreenBinding progress) {
    this.rootView = rootView;
    this.more = more;
    this.flexbox = flexbox;
    this.tvError = tvError;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand only when the flag
    // is set. The parent is still passed so it can shape the root's layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapsuleBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    missingId: {
      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressFullscreenBinding binding_progress =
          LayoutProgressFullscreenBinding.bind(progress);

      // The cast fails if the root is not a FrameLayout.
      return new FragmentCapsuleBinding((FrameLayout) rootView, more, flexbox, tvError,
          binding_progress);
    }
    // At this point id holds the id of the failed lookup, and getResourceName turns it into a
    // readable name of the form package:id/flexbox for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
