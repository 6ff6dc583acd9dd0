/*
 * Location callback for the project editor. It publishes each new location to the editor's
 * last-location holder. Before and after publishing, it clears the editor's stored location when
 * both of the project's coordinates are exactly 0.0.
 */
package app.ui;

import android.location.Location;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateHandler extends Lambda<Unit> implements Function1<Location, Unit> {
  public final EditorProyectos editor;

  public LocationUpdateHandler(EditorProyectos editorProyectos) {
    super(1);
    this.editor = editorProyectos;
  }

  @Override
  public Unit invoke(Location obj) {
    Location location = (Location) obj;
    Intrinsics.checkNotNullParameter(location, "it");
    // Both coordinates equal to 0.0 are treated as no location set; coords must hold at least two
    // numbers, or get throws.
    if ((((Number) this.editor.proyecto.getLocation().getCoords().get(0)).doubleValue() == 0.0d) && (((Number) this.editor.proyecto.getLocation().getCoords().get(1)).doubleValue() == 0.0d)) {
      this.editor.set_location(null);
    }
    // The new location is published whatever the project's coordinates are.
    this.editor.getLastLocation().setValue(location);
    if ((((Number) this.editor.proyecto.getLocation().getCoords().get(0)).doubleValue() == 0.0d) && (((Number) this.editor.proyecto.getLocation().getCoords().get(1)).doubleValue() == 0.0d)) {
      this.editor.set_location(null);
    }
    return Unit.INSTANCE;
  }
}
