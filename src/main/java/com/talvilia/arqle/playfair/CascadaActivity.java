/*
 * Shows a CascadaView holding a LineChart built from three generated series of ten values each.
 * The series share ten timestamps, 86400000 ms apart, that end 86400000 ms before now.
 */
package com.talvilia.arqle.playfair;

import android.os.Bundle;

import app.chart.LineChart;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.playfair.core.CascadaView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AppCompatActivity;

public final class CascadaActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_cascada);
        ArrayList datas = new ArrayList();
        // 864000000 ms is ten steps of 86400000 ms, so after the ten steps in the loop the last
        // timestamp is 86400000 ms before now.
        long fecha = System.currentTimeMillis() - 864000000L;
        ArrayList<Long> fechas = new ArrayList<>();
        ArrayList data = new ArrayList();
        float height2 = 5.0f;
        int dia = 0;
        float height = 5.0f;
        for (int i = 0; i < 10; i++) {
            fechas.add(Long.valueOf(fecha));
            // Height is raised before each add, so the first series is 6, 7, ... 15.
            height += 1;
            data.add(Float.valueOf(height));
            fecha += 86400000L;
            dia = (dia + 1) % 7;
        }
        datas.add(data);
        ArrayList arrayList = new ArrayList();
        int dia2 = 0;
        for (int i2 = 0; i2 < 10; i2++) {
            // The second series is 7, 9, ... 25. It adds no timestamps and uses those from the
            // first loop.
            height2 += 2;
            arrayList.add(Float.valueOf(height2));
            dia2 = (dia2 + 1) % 7;
        }
        datas.add(arrayList);
        ArrayList arrayList2 = new ArrayList();
        int dia3 = 0;
        for (int i3 = 0; i3 < 10; i3++) {
            // The third series is ten copies of 14.
            arrayList2.add(Float.valueOf(14.f));
            dia3 = (dia3 + 1) % 7;
        }
        datas.add(arrayList2);
        // One label per series, in the order the series were added to datas.
        ArrayList<String> colores = CollectionsKt.arrayListOf("obreros", "carpinteros", "PLANAR");
        CascadaView cascada = (CascadaView) findViewById(R.id.cascada);
        LineChart chart = new LineChart(fechas, datas, colores);
        // Throws NullPointerException if the layout has no view with id cascada.
        Objects.requireNonNull(cascada);
        // The chart is drawn from the view's onDraw, which walks drawers in order.
        cascada.drawers.add(chart);
    }
}
