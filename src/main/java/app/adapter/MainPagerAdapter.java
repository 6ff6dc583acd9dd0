/*
 * Supplies the four pages of a ViewPager2 and builds a new fragment for a position whenever the
 * pager asks for one. FragmentStateAdapter takes care of saving and restoring those fragments.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import app.ui.PdfUploadFragment;
import app.ui.TareasProyectoFragment;
import app.ui.editor.FeedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        // Must agree with createFragment, which handles positions 0 to 3.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0, and any other position not listed, gets HomeFragment. Position 2 builds the
        // task fragment with no Reporte.
        if (position == 1) {
            return new PdfUploadFragment();
        } else if (position == 2) {
            return new TareasProyectoFragment((Reporte)null);
        } else if (position == 3) {
            return new FeedFragment();
        } else {
            return new HomeFragment();
        }

    }

    public MainPagerAdapter(FragmentActivity fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }
}
