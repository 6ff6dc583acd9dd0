/*
 * A "foto" record holding a mutable list of Foto objects that starts empty. Its id comes from
 * BaseRecord.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import java.util.ArrayList;
import java.util.List;

public class PhotoEntry extends BaseRecord {
    public List<Foto> photos = new ArrayList<>();

    public PhotoEntry() {
        super("foto");
    }
}
