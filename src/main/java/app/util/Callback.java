package app.util;

/** Hands a result (a picked item, an ended animation) back to the screen that asked for it. */
public interface Callback {
    void onResult(Object result);
}
