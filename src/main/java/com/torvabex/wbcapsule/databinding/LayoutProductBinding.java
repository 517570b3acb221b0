// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/layout_product.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the view pager, its dots indicator and the ivMore image of layout_product under a
 * FrameLayout root. bind checks all three before the private constructor runs, so the public
 * fields are non-null once built.
 */
public final class LayoutProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivMore;

  private LayoutProductBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.pager = pager;
    this.dotsIndicator = dotsIndicator;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. With false, parent
   * at most supplies layout parameters.
   */
  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the FrameLayout root rather than parent, so the cast in bind
    // sees the layout's own top view.
    View root = inflater.inflate(R.layout.layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order pager, dots indicator, ivMore; the root cast happens only after all
   * three succeed.
   */
  @NonNull
  public static LayoutProductBinding bind(@NonNull View rootView) {
    // Each view is looked up by id; the first one missing ends the block and its id is
    // named in the exception below.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The field is named dotsIndicator but the resource id is dots_indicator, so renaming the id
      // in the layout means updating this lookup.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new LayoutProductBinding((FrameLayout) rootView, pager, dotsIndicator, ivMore);
    }
    // Worked case: with pager found but the dots indicator absent, id holds R.id.dots_indicator,
    // so that name goes into the message and ivMore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
