// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/fragment_select_brand.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds typed references to the views of the fragment_select_brand layout under a LinearLayout
 * root. Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class FragmentSelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final ProgressBar progress;

  /**
   * A LinearLayout inside the tree, separate from the root view returned by getRoot.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Button btnContinue;

  private FragmentSelectBrandBinding(@NonNull LinearLayout rootView, @NonNull EditText search,
      @NonNull RecyclerView rvBrands, @NonNull ProgressBar progress, @NonNull LinearLayout llBottom,
      @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.search = search;
    this.rvBrands = rvBrands;
    this.progress = progress;
    this.llBottom = llBottom;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, and only when
    // requested; a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBrandBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    // Five lookups run in the order search, rv_brands, progress, llBottom, btnContinue. For
    // example, with only llBottom and btnContinue missing, the first three succeed and the message
    // names llBottom.
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout, even with all five views found.
      return new FragmentSelectBrandBinding((LinearLayout) rootView, search, rvBrands, progress,
          llBottom, btnContinue);
    }
    // Resolves the int id to a readable resource name of the form package:id/llBottom, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
