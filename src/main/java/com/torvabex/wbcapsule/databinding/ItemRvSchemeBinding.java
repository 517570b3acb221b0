// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/item_rv_scheme.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps typed references to the nine image views of one item_rv_scheme row, so callers skip
 * repeated id lookups. Instances come only from bind, either directly or through one of the two
 * inflate overloads.
 */
public final class ItemRvSchemeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose top
   * view is any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the eight image fields after it are each set once by the constructor, and only
   * after bind has found all nine, so none of them is null on a built instance.
   */
  @NonNull
  public final ImageView ivBasic1;

  @NonNull
  public final ImageView ivBasic2;

  @NonNull
  public final ImageView ivMain1;

  @NonNull
  public final ImageView ivMain2;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final ImageView ivAccent1;

  @NonNull
  public final ImageView ivAccent2;

  @NonNull
  public final ImageView ivAccent3;

  @NonNull
  public final ImageView ivAccent4;

  /**
   * Private, so every instance passes the lookups in bind first; the arguments are stored exactly
   * as given.
   */
  private ItemRvSchemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBasic1,
      @NonNull ImageView ivBasic2, @NonNull ImageView ivMain1, @NonNull ImageView ivMain2,
      @NonNull ImageView ivMain3, @NonNull ImageView ivAccent1, @NonNull ImageView ivAccent2,
      @NonNull ImageView ivAccent3, @NonNull ImageView ivAccent4) {
    this.rootView = rootView;
    this.ivBasic1 = ivBasic1;
    this.ivBasic2 = ivBasic2;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.ivAccent1 = ivAccent1;
    this.ivAccent2 = ivAccent2;
    this.ivAccent3 = ivAccent3;
    this.ivAccent4 = ivAccent4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout parameters for the root from,
   * and nothing is attached.
   */
  @NonNull
  public static ItemRvSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it shapes the root's layout parameters, and attachToParent decides
   * whether the root is also added to it. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemRvSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the returned view is the layout's
    // own root, which bind needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_rv_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from item_rv_scheme. The lookups run in field order, ivBasic1
   * first and ivAccent4 last.
   */
  @NonNull
  public static ItemRvSchemeBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    missingId: {
      id = R.id.ivBasic1;
      ImageView ivBasic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBasic1 == null) {
        break missingId;
      }

      id = R.id.ivBasic2;
      ImageView ivBasic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBasic2 == null) {
        break missingId;
      }

      id = R.id.ivMain1;
      ImageView ivMain1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.ivMain2;
      ImageView ivMain2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.ivMain3;
      ImageView ivMain3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.ivAccent1;
      ImageView ivAccent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent1 == null) {
        break missingId;
      }

      id = R.id.ivAccent2;
      ImageView ivAccent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent2 == null) {
        break missingId;
      }

      id = R.id.ivAccent3;
      ImageView ivAccent3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent3 == null) {
        break missingId;
      }

      id = R.id.ivAccent4;
      ImageView ivAccent4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast of the root to LinearLayout
      // happens only here, after the lookups.
      return new ItemRvSchemeBinding((LinearLayout) rootView, ivBasic1, ivBasic2, ivMain1, ivMain2,
          ivMain3, ivAccent1, ivAccent2, ivAccent3, ivAccent4);
    }
    // Worked case: with ivBasic1 and ivBasic2 found but ivMain1 absent, id was last set to
    // R.id.ivMain1, so that id's full resource name goes into the message and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
