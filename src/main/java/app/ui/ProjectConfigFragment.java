/*
 * Bottom sheet offering five project actions. Each action is a replaceable Function0 field that
 * starts as a ProjectConfigNoOp, so a tap before the host assigns a real action does nothing.
 * onCreateView inflates the sheet, makes the export button visible and wires each button to a
 * ProjectConfigClickListener. The listener's index picks the matching action field when the button
 * is tapped.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectConfigFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Hosts may assign these before or after the sheet is shown; because the listener reads them
     * on each click, the latest assignment wins.
     */
    public Function0<Unit> configureAction;
    public Function0<Unit> directionsAction;
    public Function0<Unit> exportRecursosAction = ProjectConfigNoOp.exportRecursos;
    public Function0<Unit> galleryAction;
    public Function0<Unit> inviteAction;

    /**
     * Gives the remaining four actions their no-op defaults; exportRecursosAction already got its
     * default at the declaration.
     */
    public ProjectConfigFragment() {
        ProjectConfigNoOp projectConfigNoOp = ProjectConfigNoOp.invite;
        this.inviteAction = projectConfigNoOp;
        ProjectConfigNoOp projectConfigNoOp2 = ProjectConfigNoOp.configure;
        this.configureAction = projectConfigNoOp2;
        ProjectConfigNoOp projectConfigNoOp3 = ProjectConfigNoOp.gallery;
        this.galleryAction = projectConfigNoOp3;
        ProjectConfigNoOp projectConfigNoOp4 = ProjectConfigNoOp.directions;
        this.directionsAction = projectConfigNoOp4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself.
        View v = inflater.inflate(R.layout.modal_proyecto_config, container, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Button modal_proyecto_config_exportar_recursos = (Button) v.findViewById(R.id.modal_proyecto_config_exportar_recursos);
        Intrinsics.checkNotNullExpressionValue(modal_proyecto_config_exportar_recursos, "v.modal_proyecto_config_exportar_recursos");
        // Made visible here regardless of the layout's initial visibility.
        modal_proyecto_config_exportar_recursos.setVisibility(View.VISIBLE);
        ((Button) v.findViewById(R.id.modal_proyecto_config_direcciones)).setOnClickListener(new ProjectConfigClickListener(0, this));
        ((Button) v.findViewById(R.id.modal_proyecto_config_exportar_recursos)).setOnClickListener(new ProjectConfigClickListener(1, this));
        ((Button) v.findViewById(R.id.modal_proyecto_config_invitar)).setOnClickListener(new ProjectConfigClickListener(2, this));
        ((Button) v.findViewById(R.id.modal_proyecto_config_galeria)).setOnClickListener(new ProjectConfigClickListener(3, this));
        ((Button) v.findViewById(R.id.modal_proyecto_config_configurar)).setOnClickListener(new ProjectConfigClickListener(4, this));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
