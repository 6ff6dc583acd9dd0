/*
 * Immutable pair of the preview screen and its entry, passed as one object to the code that loads
 * the report.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.PdfPreview;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;

/**
 * What a report load works on: the preview screen that shows it and the entry it is for.
 */
public final class ImagePickerHost {
    public final PdfPreview host;
    public final Entrada entrada;

    public ImagePickerHost(PdfPreview host, Entrada entrada) {
        this.host = host;
        this.entrada = entrada;
    }
}
