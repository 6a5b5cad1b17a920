/*
 * Provides typed references into rv_item_as234, a ConstraintLayout root holding an inner
 * ConstraintLayout, two ShapeableImageViews and a MaterialTextView. The three-argument inflate
 * takes a parent so the item root can get layout params from it. Both inflate forms end in bind,
 * which resolves the four children and throws on the first missing id.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import press.conference.advan.R;

public final class RvItemAs234Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rvItemBg;

  @NonNull
  public final ShapeableImageView rvItemImg;

  @NonNull
  public final ShapeableImageView rvItemStar;

  @NonNull
  public final MaterialTextView rvItemTitleTxt;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private RvItemAs234Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rvItemBg, @NonNull ShapeableImageView rvItemImg,
      @NonNull ShapeableImageView rvItemStar, @NonNull MaterialTextView rvItemTitleTxt) {
    this.rootView = rootView;
    this.rvItemBg = rvItemBg;
    this.rvItemImg = rvItemImg;
    this.rvItemStar = rvItemStar;
    this.rvItemTitleTxt = rvItemTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAs234Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAs234Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the item root receives layout params from the parent
    // without being added to it. Passing true adds it straight away through addView.
    View root = inflater.inflate(R.layout.rv_item_as234, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAs234Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id, so a failure report names the first
      // absent view. For example, it names rv_item_img when rv_item_bg exists but the image does
      // not.
      id = R.id.rv_item_bg;
      ConstraintLayout rvItemBg = ViewBindings.findChildViewById(rootView, id);
      if (rvItemBg == null) {
        break missingId;
      }

      id = R.id.rv_item_img;
      ShapeableImageView rvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (rvItemImg == null) {
        break missingId;
      }

      id = R.id.rv_item_star;
      ShapeableImageView rvItemStar = ViewBindings.findChildViewById(rootView, id);
      if (rvItemStar == null) {
        break missingId;
      }

      id = R.id.rv_item_title_txt;
      MaterialTextView rvItemTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (rvItemTitleTxt == null) {
        break missingId;
      }

      return new RvItemAs234Binding((ConstraintLayout) rootView, rvItemBg, rvItemImg, rvItemStar,
          rvItemTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
