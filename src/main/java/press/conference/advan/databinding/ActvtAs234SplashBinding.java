/*
 * Binds the actvt_as234_splash layout, whose root is a MotionLayout holding a LinearLayout, a
 * MaterialTextView, a ProgressBar and a ShapeableImageView. Both inflate overloads produce a tree
 * and route it to bind. bind finds the four children by id, reuses the root as the motionLayout
 * field, and throws naming the first id it cannot find.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import press.conference.advan.R;

public final class ActvtAs234SplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout llPbTextPercentage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialTextView mtvPbTextPercentage;

  @NonNull
  public final ProgressBar prBrOnSplash;

  @NonNull
  public final ShapeableImageView sivSplashPbStroke;

  private ActvtAs234SplashBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout llPbTextPercentage, @NonNull MotionLayout motionLayout,
      @NonNull MaterialTextView mtvPbTextPercentage, @NonNull ProgressBar prBrOnSplash,
      @NonNull ShapeableImageView sivSplashPbStroke) {
    this.rootView = rootView;
    this.llPbTextPercentage = llPbTextPercentage;
    this.motionLayout = motionLayout;
    this.mtvPbTextPercentage = mtvPbTextPercentage;
    this.prBrOnSplash = prBrOnSplash;
    this.sivSplashPbStroke = sivSplashPbStroke;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvtAs234SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvtAs234SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the MotionLayout root itself rather than the
    // parent. The view is added to the parent only afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.actvt_as234_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvtAs234SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pb_text_percentage;
      LinearLayout llPbTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPbTextPercentage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast here instead of looked
      // up. If rootView is not a MotionLayout, the cast throws ClassCastException before the
      // remaining lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.mtv_pb_text_percentage;
      MaterialTextView mtvPbTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mtvPbTextPercentage == null) {
        break missingId;
      }

      id = R.id.pr_br_on_splash;
      ProgressBar prBrOnSplash = ViewBindings.findChildViewById(rootView, id);
      if (prBrOnSplash == null) {
        break missingId;
      }

      id = R.id.siv_splash_pb_stroke;
      ShapeableImageView sivSplashPbStroke = ViewBindings.findChildViewById(rootView, id);
      if (sivSplashPbStroke == null) {
        break missingId;
      }

      return new ActvtAs234SplashBinding((MotionLayout) rootView, llPbTextPercentage, motionLayout,
          mtvPbTextPercentage, prBrOnSplash, sivSplashPbStroke);
    }
    // Reached only through a break, with id set to the first missing child. For example, the id is
    // pr_br_on_splash when both percentage views exist but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
