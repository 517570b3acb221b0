// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/fragment_figures.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the views of the fragment_figures layout under one root. The fields
 * are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentFiguresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFigures;

  /**
   * Here progress is a plain ProgressBar looked up directly, with no binding of its own around it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvError;

  private FragmentFiguresBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFigures,
      @NonNull ProgressBar progress, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvFigures = rvFigures;
    this.progress = progress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiguresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root belongs to no hierarchy until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiguresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never letting the inflater attach lets the parent shape the layout
    // params. The add below then happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_figures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiguresBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    // The lookup order is rv_figures, progress, tv_error, so with rv_figures missing the other two
    // are never searched.
    missingId: {
      id = R.id.rv_figures;
      RecyclerView rvFigures = ViewBindings.findChildViewById(rootView, id);
      if (rvFigures == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to FrameLayout throws if the root is of another type.
      return new FragmentFiguresBinding((FrameLayout) rootView, rvFigures, progress, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
