// Stand-in, written by hand: the class that Android view binding generates from
// res/layout/item_rv_scheme_title.xml (the Maven build has no view binder).
// Keep it in step with the layout.
package com.torvabex.wbcapsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torvabex.wbcapsule.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds item_rv_scheme_title, whose whole layout is one TextView, so rootView and title end up as
 * the same object.
 */
public final class ItemRvSchemeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  /**
   * Both arguments are the same view when this is called from bind.
   */
  private ItemRvSchemeTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSchemeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout parameters unless attachToParent is true. In that case parent must
   * not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemRvSchemeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the TextView itself, which bind casts;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_rv_scheme_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSchemeTitleBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument still arrives here; it is rejected with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made because the root is the title. A root that is not a TextView fails with
    // a ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemRvSchemeTitleBinding((TextView) rootView, title);
  }
}
