/*
 * Turns an int[] of colours into a boxed list for SelectableAdapter and draws each row as a filled
 * rectangle. A selector view is shown only on the chosen row.
 */
package adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.textedit.LayoutIds;
import app.textedit.ViewIds;

/** The colour swatches of the text tools; an item is the colour as an Integer. */
public class ColorAdapter extends SelectableAdapter<Integer> {
    public enum Shape {RECT}

    public ColorAdapter(Context context, Shape shape, int[] colors) {
        super(context, LayoutIds.row_color1, boxed(colors));
    }

    /**
     * A fresh list is built, so later changes to the array do not reach the adapter.
     */
    private static List<Integer> boxed(int[] colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) list.add(color);
        return list;
    }

    @Override
    void bind(View row, Integer color, boolean selected) {
        row.findViewById(ViewIds.viewRectColor).setBackgroundColor(color);
        row.findViewById(ViewIds.viewRectSelector).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
