/*
 * Bottom sheet of options for one Proyecto. Four callbacks are public fields; three start as
 * ConfigNoOpAction singletons, and onDirections starts as the map-directions action. onCreateView
 * inflates the sheet, hides the invitar and galeria buttons, and gives each button a
 * ConfigOptionClickListener with the dialog as owner. Those listeners read the callback fields on
 * click, so callers can assign them before or after the view exists.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProyectoConfigDialog extends BottomSheetDialogFragment {
    @NotNull
    public final Proyecto proyecto;
    @NotNull
    public Function0<Unit> onInvitar;
    @NotNull
    public Function0<Unit> onGaleria;
    @NotNull
    public Function0<Unit> onConfigurar;
    @NotNull
    public Function0<Unit> onDirections;

    public ProyectoConfigDialog(@NotNull Proyecto proyecto) {
        super();
        Intrinsics.checkParameterIsNotNull(proyecto, "proyecto");
        this.proyecto = proyecto;
        this.onInvitar = ConfigNoOpAction.noOpInvitar;
        this.onGaleria = ConfigNoOpAction.noOpGaleria;
        this.onConfigurar = ConfigNoOpAction.noOpConfigurar;
        // Built as an inner-class instance, so it reaches this dialog's context and proyecto.
        this.onDirections = new OpenDirectionsAction();
    }

    @NotNull
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View v = inflater.inflate(R.layout.modal_proyecto_config, container, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        Button invitar = (Button) v.findViewById(R.id.modal_proyecto_config_invitar);
        Intrinsics.checkExpressionValueIsNotNull(invitar, "v.modal_proyecto_config_invitar");
        // GONE removes the button from the layout. Its listener is still attached below, but a
        // GONE view receives no taps.
        invitar.setVisibility(View.GONE);
        Button galeria = (Button)v.findViewById(R.id.modal_proyecto_config_galeria);
        Intrinsics.checkExpressionValueIsNotNull(galeria, "v.modal_proyecto_config_galeria");
        galeria.setVisibility(View.GONE);
        ((Button)v.findViewById(R.id.modal_proyecto_config_direcciones)).setOnClickListener((View.OnClickListener)(new ConfigOptionClickListener(0, this)));
        ((Button)v.findViewById(R.id.modal_proyecto_config_invitar)).setOnClickListener((View.OnClickListener)(new ConfigOptionClickListener(1, this)));
        ((Button)v.findViewById(R.id.modal_proyecto_config_galeria)).setOnClickListener((View.OnClickListener)(new ConfigOptionClickListener(3, this)));
        ((Button)v.findViewById(R.id.modal_proyecto_config_configurar)).setOnClickListener((View.OnClickListener)(new ConfigOptionClickListener(2, this)));
        return v;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    // Closes the dialog and opens map directions to the project's coordinates
    private final class OpenDirectionsAction extends Lambda<Unit> implements Function0<Unit> {
        @Nullable
        public final Unit invoke() {
            Context ctx;
            Unit result;
            // Labeled block: the attached path sets result to Unit and breaks out, while falling
            // through sets it to null.
            found: {
                // getContext returns null when the fragment is not attached; in that case nothing
                // opens and invoke returns null instead of Unit.
                if((ctx = ProyectoConfigDialog.this.getContext()) != null) {
                    // Dismiss runs first; the context captured above is still used afterwards to
                    // start the activity.
                    ProyectoConfigDialog.this.dismiss();
                    Intrinsics.checkExpressionValueIsNotNull(ctx, "it");
                    Context context = ctx;
                    // Element 1 of coords goes into lng and element 0 into lat, and the URL puts
                    // the lng value first. For example, coords [10.5, -3.2] give the destination
                    // -3.2,10.5.
                    double lng = ((Number)(ProyectoConfigDialog.this.proyecto).getLocation().getCoords().get(1)).doubleValue();
                    double lat = ((Number)(ProyectoConfigDialog.this.proyecto).getLocation().getCoords().get(0)).doubleValue();
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    String uri = "https://www.google.com/maps/dir/?api=1&destination=" + lng + ',' + lat;
                    String url = uri;
                    // ACTION_VIEW with an https URI lets the system pick an app to show it;
                    // startActivity throws ActivityNotFoundException if no app can handle it.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    context.startActivity(intent);
                    result = Unit.INSTANCE;
                    break found;
                }

                result = null;
            }

            return result;
        }

        OpenDirectionsAction() {
            super(0);
        }
    }
}
