/*
 * Wraps the activity_zero layout and exposes each child as a final field: a ConstraintLayout root
 * holding two ConstraintLayouts, four OutlineTextViews, a GifTextView and a VideoView. Callers
 * either inflate the layout through the inflate overloads or hand an existing tree to bind. Both
 * routes end in bind, which resolves the eight children in a fixed order and fails on the first
 * one absent.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iambedant.text.OutlineTextView;

import pl.droidsonroids.gif.GifTextView;

import press.conference.advan.R;

public final class ActivityZeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bbbt;

  @NonNull
  public final OutlineTextView scrrrrrrrr;

  @NonNull
  public final OutlineTextView zAmp;

  @NonNull
  public final GifTextView zGf;

  @NonNull
  public final OutlineTextView zPr;

  @NonNull
  public final OutlineTextView zTrms;

  @NonNull
  public final ConstraintLayout zbt;

  @NonNull
  public final VideoView zeroVideoview;

  private ActivityZeroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bbbt,
      @NonNull OutlineTextView scrrrrrrrr, @NonNull OutlineTextView zAmp,
      @NonNull GifTextView zGf, @NonNull OutlineTextView zPr, @NonNull OutlineTextView zTrms,
      @NonNull ConstraintLayout zbt, @NonNull VideoView zeroVideoview) {
    this.rootView = rootView;
    this.bbbt = bbbt;
    this.scrrrrrrrr = scrrrrrrrr;
    this.zAmp = zAmp;
    this.zGf = zGf;
    this.zPr = zPr;
    this.zTrms = zTrms;
    this.zbt = zbt;
    this.zeroVideoview = zeroVideoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes get no parent to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeroBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null. Falling past the block's end is the
    // only way to reach the throw, while a successful lookup of all eight returns before it.
    // Because the checks run in field order, if both bbbt and zbt are absent the message names
    // bbbt.
    missingId: {
      id = R.id.bbbt;
      ConstraintLayout bbbt = ViewBindings.findChildViewById(rootView, id);
      if (bbbt == null) {
        break missingId;
      }

      id = R.id.scrrrrrrrr;
      OutlineTextView scrrrrrrrr = ViewBindings.findChildViewById(rootView, id);
      if (scrrrrrrrr == null) {
        break missingId;
      }

      id = R.id.z_amp;
      OutlineTextView zAmp = ViewBindings.findChildViewById(rootView, id);
      if (zAmp == null) {
        break missingId;
      }

      id = R.id.z_gf;
      GifTextView zGf = ViewBindings.findChildViewById(rootView, id);
      if (zGf == null) {
        break missingId;
      }

      id = R.id.z_pr;
      OutlineTextView zPr = ViewBindings.findChildViewById(rootView, id);
      if (zPr == null) {
        break missingId;
      }

      id = R.id.z_trms;
      OutlineTextView zTrms = ViewBindings.findChildViewById(rootView, id);
      if (zTrms == null) {
        break missingId;
      }

      id = R.id.zbt;
      ConstraintLayout zbt = ViewBindings.findChildViewById(rootView, id);
      if (zbt == null) {
        break missingId;
      }

      id = R.id.zero_videoview;
      VideoView zeroVideoview = ViewBindings.findChildViewById(rootView, id);
      if (zeroVideoview == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root. Any other view
      // type raises ClassCastException here, and only after all eight lookups have passed.
      return new ActivityZeroBinding((ConstraintLayout) rootView, bbbt, scrrrrrrrr, zAmp, zGf, zPr,
          zTrms, zbt, zeroVideoview);
    }
    // getResourceName yields a package:type/entry string for the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
