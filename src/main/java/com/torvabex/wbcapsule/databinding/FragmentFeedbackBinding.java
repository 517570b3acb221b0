// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/fragment_feedback.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the views of the fragment_feedback layout under one root view. All
 * fields are final and assigned once in the private constructor, which is reached only through
 * inflate or bind.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextInputLayout wraps its edit field, so the entered text is read through the field it
   * holds, such as via getEditText(), not from this object directly.
   */
  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout contact;

  @NonNull
  public final TextInputLayout message;

  @NonNull
  public final Button send;

  /**
   * A binding built over the view with id progress rather than the view itself, so its inner views
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutProgressFullscreenBinding progress;

  private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout name,
      @NonNull TextInputLayout contact, @NonNull TextInputLayout message, @NonNull Button send,
      @NonNull LayoutProgressFullscreenBinding progress) {
    this.rootView = rootView;
    this.name = name;
    this.contact = contact;
    this.message = message;
    this.send = send;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the view is added by hand only when the flag is
    // set, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    // The lookups run in field order, so if both contact and send are absent, the message names
    // contact and send is never checked.
    missingId: {
      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.contact;
      TextInputLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressFullscreenBinding binding_progress =
          LayoutProgressFullscreenBinding.bind(progress);

      // If every id is found but the root is not a FrameLayout, this cast throws instead of the
      // message below.
      return new FragmentFeedbackBinding((FrameLayout) rootView, name, contact, message, send,
          binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
