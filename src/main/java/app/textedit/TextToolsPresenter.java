/*
 * Connects a TextStickerView to a TextToolsListener. The constructor creates the view,
 * setupPickers fills its font, colour, texture and shadow lists, and each user choice is passed on
 * to the listener. The three colour fields are shared by the list adapters, the cancel handler and
 * the AmbilWarna dialog, so the dialog opens on the colour last chosen for that target. Context
 * and listener are held through weak references, and each callback checks the listener first. Once
 * the listener has been collected, choices are dropped and the colour fields stay unchanged.
 */
package app.textedit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.OnItemSelectedListener;
import adapters.TextureAdapter;
import app.textures.Textures;

import java.lang.ref.WeakReference;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextToolsPresenter implements TextToolsContract {

    /**
     * The field is typed as TextStickerViewListener but holds a TextStickerView; getView casts it
     * to View, so the object must also be a View.
     */
    private TextStickerViewListener view = null;

    /**
     * Weak references do not keep the context or the listener alive, so get() can return null
     * later; the callbacks check the result before use.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<TextToolsListener> listenerRef;

    /**
     * These are the last chosen colours and serve as the colour picker's starting values.
     * textColor starts as opaque white, and the others as fully transparent.
     */
    int textColor = Color.WHITE, textBgColor = Color.TRANSPARENT, textShadowColor = Color.TRANSPARENT;

    public enum Alignment {LEFT, CENTER, RIGHT}
    public enum FontStyle {NORMAL, BOLD, ITALIC}
    public enum ColorTarget {TEXT_COLOR, TEXT_BG_COLOR, TEXT_SHADOW}
    public enum CancelAction {TEXT_COLOR_CANCEL, TEXT_BG_COLOR_CANCEL, TEXT_SHADOW_CANCEL, TEXTURE_CANCEL}

    /**
     * Usage is TextToolsPresenter.builder(context, listener).build(); both arguments must be
     * non-null, or build() throws.
     */
    public static Builder builder(Context context, TextToolsListener listener) {
        return new Builder(context, listener);
    }

    public static class Builder {
        private final Context context;
        private final TextToolsListener listener;

        private String defaultFont = null;

        private Builder(Context context, TextToolsListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDefaultFont(String defaultFont) {
            this.defaultFont = defaultFont;
            return this;
        }

        public TextToolsPresenter build() {
            return new TextToolsPresenter(this);
        }
    }

    /**
     * Validation runs before any reference is stored, so a null context or listener fails with a
     * RuntimeException and no view is created.
     */
    private TextToolsPresenter(Builder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        } else if (builder.listener == null) {
            throw new RuntimeException("TextToolsListener cannot be null");
        }

        this.contextRef = new WeakReference<>(builder.context);
        this.listenerRef = new WeakReference<>(builder.listener);

        // The view gets this presenter so that its controls can call back into the
        // TextToolsContract methods.
        view = new TextStickerView(contextRef.get(), this);
        init();
    }

    private void init() {}

    /**
     * Does nothing if the context has been collected. Each list uses a one-row horizontal grid
     * (span count 1), and each adapter's selection goes to the listener. Colour picks also update
     * the matching field, so a later openColorPicker starts from that colour.
     */
    @Override
    public void setupPickers() {
        if (contextRef.get() != null) {
            FontAdapter fontAdapter = new FontAdapter(contextRef.get());
            GridLayoutManager fontManager = new GridLayoutManager(contextRef.get(), 1, GridLayoutManager.HORIZONTAL, false);
            view.setFontList(fontAdapter, fontManager);
            fontAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        // item.toString() throws if the selected item is null.
                        listenerRef.get().onFontChanged(item.toString());
                    }
                }
            });

            // All three colour lists read the same ArrayIds.color_list array but each gets its own
            // adapter, so each keeps its own selection.
            ColorAdapter textColorAdapter = new ColorAdapter(contextRef.get(), ColorAdapter.Shape.RECT,
                contextRef.get().getResources().getIntArray(ArrayIds.color_list));
            GridLayoutManager textColorManager = new GridLayoutManager(contextRef.get(), 1, GridLayoutManager.HORIZONTAL, false);
            view.setTextColorList(textColorAdapter, textColorManager);
            textColorAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        // The cast unboxes the item, so ColorAdapter must deliver an Integer; any
                        // other type throws ClassCastException, and null throws
                        // NullPointerException.
                        textColor = (int) item;
                        listenerRef.get().onTextColorChanged((int) item);
                    }
                }
            });

            ColorAdapter textBgColorAdapter = new ColorAdapter(contextRef.get(), ColorAdapter.Shape.RECT,
                contextRef.get().getResources().getIntArray(ArrayIds.color_list));
            GridLayoutManager textBgColorManager = new GridLayoutManager(contextRef.get(), 1, GridLayoutManager.HORIZONTAL, false);
            view.setTextBgColorList(textBgColorAdapter, textBgColorManager);
            textBgColorAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        textBgColor = (int) item;
                        listenerRef.get().onBgColorChanged((int) item);
                    }
                }
            });

            // The items come from Textures.getAll(). The listener gets each selection's
            // toString(), while TEXTURE_CANCEL sends "-1" instead.
            TextureAdapter textureAdapter = new TextureAdapter(contextRef.get(), Textures.getAll());
            GridLayoutManager textureManager = new GridLayoutManager(contextRef.get(), 1, GridLayoutManager.HORIZONTAL, false);
            view.setTextureList(textureAdapter, textureManager);
            textureAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onTextureChanged(item.toString());
                    }
                }
            });

            ColorAdapter textShadowAdapter = new ColorAdapter(contextRef.get(), ColorAdapter.Shape.RECT,
                contextRef.get().getResources().getIntArray(ArrayIds.color_list));
            GridLayoutManager textShadowManager = new GridLayoutManager(contextRef.get(), 1, GridLayoutManager.HORIZONTAL, false);
            view.setShadowColorList(textShadowAdapter, textShadowManager);
            textShadowAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        textShadowColor = (int) item;
                        listenerRef.get().onShadowColorChanged((int) item);
                    }
                }
            });

            // Runs last, after every list is attached, and only while the context is still alive.
            view.setTextOpacity(255);
        }
    }

    /**
     * Resets the chosen target to its starting value and tells the listener. Each field is reset
     * only while the listener is alive, so the next colour dialog opens on the reset value.
     */
    @Override
    public void onCancel(CancelAction cancelAction) {
        if (cancelAction == CancelAction.TEXT_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                // Back to the starting opaque white.
                textColor = Color.WHITE;
                listenerRef.get().onTextColorChanged(textColor);
            }
        } else if (cancelAction == CancelAction.TEXT_BG_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                // Fully transparent, which removes the background.
                textBgColor = Color.TRANSPARENT;
                listenerRef.get().onBgColorChanged(textBgColor);
            }
        } else if (cancelAction == CancelAction.TEXT_SHADOW_CANCEL) {
            if (listenerRef.get() != null) {
                textShadowColor = Color.TRANSPARENT;
                listenerRef.get().onShadowColorChanged(textShadowColor);
            }
        } else if (cancelAction == CancelAction.TEXTURE_CANCEL) {
            if (listenerRef.get() != null) {
                // No presenter field tracks the texture, so on cancel the listener just receives
                // the string "-1" and nothing else changes.
                listenerRef.get().onTextureChanged("-1");
            }
        }
    }

    /**
     * Both request methods route on the target argument, not on which method was called: passing
     * TEXT_BG_COLOR here opens the background picker.
     */
    @Override
    public void onTextColorRequested(ColorTarget target) {
        openColorPicker(target);
    }

    @Override
    public void onBgColorRequested(ColorTarget target) {
        openColorPicker(target);
    }

    /**
     * Style, alignment, opacity and edit are pure pass-throughs. They keep no state in the
     * presenter and are dropped if the listener is gone.
     */
    @Override
    public void onFontStyleChanged(FontStyle style) {
        if (listenerRef.get() != null) {
            listenerRef.get().onFontStyleChanged(style);
        }
    }

    @Override
    public void onAlignmentChanged(Alignment alignment) {
        if (listenerRef.get() != null) {
            listenerRef.get().onAlignmentChanged(alignment);
        }
    }

    @Override
    public void onOpacityChanged(double progress) {
        if (listenerRef.get() != null) {
            listenerRef.get().onOpacityChanged(progress);
        }
    }

    @Override
    public void onShadowColorRequested(ColorTarget target) {
        openColorPicker(target);
    }

    @Override
    public void onEditText() {
        if (listenerRef.get() != null) {
            listenerRef.get().onEditText();
        }
    }

    /**
     * The cast happens on each call and throws ClassCastException if the created view object is
     * not a View.
     */
    @Override
    public View getView() {
        return (View) view;
    }

    /**
     * Seeds the dialog with the stored colour for the target and, on OK, stores and reports the
     * picked colour for that same target. A null target matches none of the branches, so the
     * dialog starts at 0.
     */
    private void openColorPicker(final ColorTarget target) {
        int color = 0;

        if (target == ColorTarget.TEXT_COLOR) {
            color = textColor;
        } else if (target == ColorTarget.TEXT_BG_COLOR) {
            color = textBgColor;
        } else if (target == ColorTarget.TEXT_SHADOW) {
            color = textShadowColor;
        }

        // On a first TEXT_COLOR request the dialog starts at Color.WHITE; for background or shadow
        // it starts at Color.TRANSPARENT.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(contextRef.get(), color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (target == ColorTarget.TEXT_COLOR) {
                    if (listenerRef.get() != null) {
                        textColor = color;
                        listenerRef.get().onTextColorChanged(color);
                    }
                } else if (target == ColorTarget.TEXT_BG_COLOR) {
                    if (listenerRef.get() != null) {
                        textBgColor = color;
                        listenerRef.get().onBgColorChanged(color);
                    }
                } else if (target == ColorTarget.TEXT_SHADOW) {
                    if (listenerRef.get() != null) {
                        textShadowColor = color;
                        listenerRef.get().onShadowColorChanged(color);
                    }
                }
            }

            // Dismissing the dialog changes nothing, unlike the presenter's onCancel, which resets
            // the target to its default.
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        colorPicker.show();
    }
}
