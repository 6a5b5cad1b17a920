/*
 * Holds references into the frgmnt_as234_deatiled layout, whose FrameLayout root contains nine
 * required views: a ConstraintLayout, a LinearLayout, three MaterialTextViews, three
 * ShapeableImageViews and a further FrameLayout. The inflate overloads turn the layout into a view
 * tree and finish in bind, which checks the nine ids in field order. A single absent view makes
 * bind throw rather than return a partly filled binding, so every public field is non-null once an
 * instance exists.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import press.conference.advan.R;

public final class FrgmntAs234DeatiledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llDwnlStar;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final MaterialTextView mtvDtldDscrptn;

  @NonNull
  public final MaterialTextView mtvDtldDwnld;

  @NonNull
  public final MaterialTextView mtvDtldTitle;

  @NonNull
  public final ShapeableImageView sivDtldImg;

  @NonNull
  public final ShapeableImageView sivDtldOnBack;

  @NonNull
  public final ShapeableImageView sivDtldStar;

  /**
   * A FrameLayout found by id below the root. It is a different view from rootView even though
   * both share the type.
   */
  @NonNull
  public final FrameLayout tmp;

  private FrgmntAs234DeatiledBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llDwnlStar, @NonNull LinearLayout llHead,
      @NonNull MaterialTextView mtvDtldDscrptn, @NonNull MaterialTextView mtvDtldDwnld,
      @NonNull MaterialTextView mtvDtldTitle, @NonNull ShapeableImageView sivDtldImg,
      @NonNull ShapeableImageView sivDtldOnBack, @NonNull ShapeableImageView sivDtldStar,
      @NonNull FrameLayout tmp) {
    this.rootView = rootView;
    this.llDwnlStar = llDwnlStar;
    this.llHead = llHead;
    this.mtvDtldDscrptn = mtvDtldDscrptn;
    this.mtvDtldDwnld = mtvDtldDwnld;
    this.mtvDtldTitle = mtvDtldTitle;
    this.sivDtldImg = sivDtldImg;
    this.sivDtldOnBack = sivDtldOnBack;
    this.sivDtldStar = sivDtldStar;
    this.tmp = tmp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root is built without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgmnt_as234_deatiled, parent, false);
    // Attaching here rather than through inflate keeps root as the inflated FrameLayout. This
    // branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding bind(@NonNull View rootView) {
    // Shared across all nine lookups and overwritten before each one, so at the throw its value is
    // the id whose view came back null.
    int id;
    missingId: {
      id = R.id.ll_dwnl_star;
      ConstraintLayout llDwnlStar = ViewBindings.findChildViewById(rootView, id);
      if (llDwnlStar == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.mtv_dtld_dscrptn;
      MaterialTextView mtvDtldDscrptn = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldDscrptn == null) {
        break missingId;
      }

      id = R.id.mtv_dtld_dwnld;
      MaterialTextView mtvDtldDwnld = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldDwnld == null) {
        break missingId;
      }

      id = R.id.mtv_dtld_title;
      MaterialTextView mtvDtldTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldTitle == null) {
        break missingId;
      }

      id = R.id.siv_dtld_img;
      ShapeableImageView sivDtldImg = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldImg == null) {
        break missingId;
      }

      id = R.id.siv_dtld_on_back;
      ShapeableImageView sivDtldOnBack = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldOnBack == null) {
        break missingId;
      }

      id = R.id.siv_dtld_star;
      ShapeableImageView sivDtldStar = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldStar == null) {
        break missingId;
      }

      id = R.id.tmp;
      FrameLayout tmp = ViewBindings.findChildViewById(rootView, id);
      if (tmp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to FrameLayout throws
      // ClassCastException if rootView has another type.
      return new FrgmntAs234DeatiledBinding((FrameLayout) rootView, llDwnlStar, llHead,
          mtvDtldDscrptn, mtvDtldDwnld, mtvDtldTitle, sivDtldImg, sivDtldOnBack, sivDtldStar, tmp);
    }
    // For example, a tree lacking only the siv_dtld_star view passes the first seven checks and
    // breaks with id set to R.id.siv_dtld_star. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
