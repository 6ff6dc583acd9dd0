/*
 * Supplies the three pages of a project's pager: a resource list, then project resources in
 * MATERIAL mode, then in MANOOBRA mode, with the last two bound to the project id.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.editor.ProjectResourcesFragment;
import app.ui.editor.ResourceListFragment;
import app.ui.editor.ListMode;
import kotlin.jvm.internal.Intrinsics;

public final class ProyectoPagerAdapter extends FragmentStateAdapter {
  public final String projectId;

  public ProyectoPagerAdapter(FragmentActivity fragmentActivity, String str) {
    super(fragmentActivity);
    Intrinsics.checkNotNullParameter(fragmentActivity, "fm");
    Intrinsics.checkNotNullParameter(str, "projectId");
    this.projectId = str;
  }

  @Override
  public int getItemCount() {
    // The fixed count of 3 must stay in step with the positions that createFragment handles.
    return 3;
  }

  @Override
  public Fragment createFragment(int i) {
    if (i == 0) {
      return new ResourceListFragment();
    }
    if (i != 1) {
      // Position 2 gives the MANOOBRA page, position 1 reaches the MATERIAL return below, and any
      // position outside 0 to 2 falls back to a plain resource list.
      return i != 2 ? new ResourceListFragment() : new ProjectResourcesFragment(this.projectId, ListMode.MANOOBRA);
    }
    return new ProjectResourcesFragment(this.projectId, ListMode.MATERIAL);
  }
}
