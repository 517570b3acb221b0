// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/layout_photo.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the image view, progress bar and error text of layout_photo under a
 * ConstraintLayout root. Each field is set once by the private constructor, after bind has found
 * all three children.
 */
public final class LayoutPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvPhotoError;

  private LayoutPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ProgressBar pbLoader, @NonNull TextView tvPhotoError) {
    this.rootView = rootView;
    this.iv = iv;
    this.pbLoader = pbLoader;
    this.tvPhotoError = tvPhotoError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout parameters and receives the view only when attachToParent is
   * true. That case needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than parent, which is what
    // bind requires.
    View root = inflater.inflate(R.layout.layout_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv, pbLoader and tvPhotoError in that order, so a layout lacking one of them fails
   * here instead of at first use of the field.
   */
  @NonNull
  public static LayoutPhotoBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvPhotoError;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. The root cast still throws a
      // ClassCastException if the top view is not a ConstraintLayout.
      return new LayoutPhotoBinding((ConstraintLayout) rootView, iv, pbLoader, tvPhotoError);
    }
    // Worked case: with iv and pbLoader found but tvPhotoError absent, id holds R.id.tvPhotoError,
    // and that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
