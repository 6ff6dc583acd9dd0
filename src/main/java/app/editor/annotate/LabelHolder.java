/*
 * Pairs a label string with a LabeledMarker built at the given point, using that label and size
 * 50.
 */
package app.editor.annotate;

public final class LabelHolder {
	public LabeledMarker shape;
	public final String label;

	public LabelHolder(String label, float x, float y) {
		this.label = label;
		shape = new LabeledMarker(x, y, label, 50.0f);
	}
}
