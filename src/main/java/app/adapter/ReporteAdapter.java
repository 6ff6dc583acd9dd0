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

    // Pages follow their report, not their position, as FragmentStateAdapter asks of a list that
    // changes: a day inserted by the date picker or a report replaced by Room keeps each card on
    // its own report.
    @Override
    public long getItemId(int position) {
        return this.reportes.get(position).get_id().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Reporte reporte : this.reportes) {
            if (reporte.get_id().hashCode() == itemId) {
                return true;
            }
        }
        return false;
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
