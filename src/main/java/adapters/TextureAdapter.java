/*
 * Shows each texture drawable named in the list, resolved by name at bind time. A selector view
 * marks the chosen row.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.textedit.LayoutIds;
import app.textedit.ViewIds;

/** The texture drawables of the text tools; an item is the drawable's name. */
public class TextureAdapter extends SelectableAdapter<String> {

    public TextureAdapter(Context context, List<String> names) {
        super(context, LayoutIds.row_texture_image1, names);
    }

    @Override
    void bind(View row, String name, boolean selected) {
        // The name must be a drawable in the app's package, and it is resolved again at every
        // bind.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        ((ImageView) row.findViewById(ViewIds.ivFlag)).setImageResource(id);
        row.findViewById(ViewIds.selector_view).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
