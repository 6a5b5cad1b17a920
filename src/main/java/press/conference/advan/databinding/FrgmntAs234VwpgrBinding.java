/*
 * Binds the frgmnt_as234_vwpgr layout: a FrameLayout root with a TabLayout and a ViewPager2 below
 * it. inflate builds the tree and calls bind. bind looks up tabs first and vwpgr2_screens second,
 * returning the binding only when both exist.
 */
package press.conference.advan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import press.conference.advan.R;

public final class FrgmntAs234VwpgrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vwpgr2Screens;

  private FrgmntAs234VwpgrBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 vwpgr2Screens) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.vwpgr2Screens = vwpgr2Screens;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmntAs234VwpgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmntAs234VwpgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgmnt_as234_vwpgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmntAs234VwpgrBinding bind(@NonNull View rootView) {
    // The labeled block lets either failed lookup jump to one shared throw, with id still naming
    // the lookup that failed. If both views are absent, tabs is reported because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vwpgr2_screens;
      ViewPager2 vwpgr2Screens = ViewBindings.findChildViewById(rootView, id);
      if (vwpgr2Screens == null) {
        break missingId;
      }

      // The binding only stores the two views; nothing here connects the pager to the tabs.
      return new FrgmntAs234VwpgrBinding((FrameLayout) rootView, tabs, vwpgr2Screens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
