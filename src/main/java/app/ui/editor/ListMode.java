/*
 * Filter modes read by ModeFilterObserver: ALL keeps every item, MATERIAL keeps "materiales" and
 * MANOOBRA keeps "labor".
 */
package app.ui.editor;

public enum ListMode {
    ALL,
    MATERIAL,
    MANOOBRA
}
