/*
 * Mutable filter settings: selected ids, selected names, and a language code that starts as "es".
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class FiltroConfig {
    public List<String> selectedIds = new ArrayList();
    public List<String> selectedNames = new ArrayList();
    public String language = "es";
}
