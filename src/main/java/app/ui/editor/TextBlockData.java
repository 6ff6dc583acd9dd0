/*
 * Holds the text and level of a text block with value equality: two instances are equal exactly
 * when both text and level match.
 */
package app.ui.editor;

import kotlin.jvm.internal.Intrinsics;

public final class TextBlockData {

    public int level;
    public String text;

    public TextBlockData() {
        // Mask 3 sets both bits, so this gives text "" and level 1.
        this(null, 0, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextBlockData) {
                TextBlockData textBlockData = (TextBlockData) obj;
                // Intrinsics.areEqual treats two null texts as equal.
                if (!Intrinsics.areEqual(this.text, textBlockData.text) || this.level != textBlockData.level) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        // Example: text "a" (hash 97) and level 2 give 97*31+2 = 3009.
        return ((str != null ? str.hashCode() : 0) * 31) + this.level;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TextBlockData(text=");
        builder.append(this.text);
        builder.append(", level=");
        return builder.append(this.level).append(")").toString();
    }

    // Bit 0 of the mask defaults the text to "", bit 1 defaults the level to 1
    public TextBlockData(String str, int i, int i2) {
        str = (i2 & 1) != 0 ? "" : str;
        i = (i2 & 2) != 0 ? 1 : i;
        // After the defaults are applied, a null text with bit 0 clear throws here.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        this.level = i;
    }
}
