package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.textedit.LayoutIds;
import app.textedit.ViewIds;
import fonts.FontList;

/** The asset fonts of the text tools, each shown in itself; an item is the font's asset path. */
public class FontAdapter extends SelectableAdapter<String> {

    public FontAdapter(Context context) {
        super(context, LayoutIds.row_text1, FontList.FONT_PATHS);
    }

    @Override
    void bind(View row, String path, boolean selected) {
        ((TextView) row.findViewById(ViewIds.txt)).setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        row.findViewById(ViewIds.selector_view).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
