package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages one fragment per report; the page count follows the size of the reportes list.
 */
public final class ReporteAdapter extends FragmentStateAdapter {

    public List<ReporteFragment> fragments;

    public List<Reporte> reportes;

    public ReporteAdapter(FragmentManager activity, Lifecycle lifecycle, List<Reporte> itemes) {
        super(activity, lifecycle);
        this.reportes = itemes;
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.reportes.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        ReporteFragment fragment = new ReporteFragment();
        // Every created fragment is appended and never removed, so this list can grow past the
        // number of pages when pages are recreated.
        this.fragments.add(fragment);
        Bundle args = new Bundle();
        // The id goes into the arguments as well as the field, so it survives when the framework
        // recreates the fragment.
        args.putString("reporteId", this.reportes.get(position).get_id());
        Reporte reporte = this.reportes.get(position);
        fragment.reporte = reporte;
        fragment.setArguments(args);
        return fragment;
    }
}
