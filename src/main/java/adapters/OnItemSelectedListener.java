package adapters;

/** Told which item of a text tools list was tapped. */
public interface OnItemSelectedListener {
    void onItemSelected(Object item);
}
