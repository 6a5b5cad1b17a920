/*
 * Gives typed access to the fr3gm3nt_as234_r3v_m3ds layout, a ConstraintLayout root containing one
 * RecyclerView. inflate builds the tree and delegates to bind. bind either returns the binding or
 * throws a NullPointerException carrying the resource name of the absent RecyclerView id.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import press.conference.advan.R;

public final class Fr3gm3ntAs234R3vM3dsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAs234mods;

  private Fr3gm3ntAs234R3vM3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAs234mods) {
    this.rootView = rootView;
    this.rvAs234mods = rvAs234mods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ConstraintLayout, which bind casts.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fr3gm3nt_as234_r3v_m3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_as234mods;
      RecyclerView rvAs234mods = ViewBindings.findChildViewById(rootView, id);
      if (rvAs234mods == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException, even
      // though the RecyclerView was found.
      return new Fr3gm3ntAs234R3vM3dsBinding((ConstraintLayout) rootView, rvAs234mods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
