/*
 * Declares both sides of the text-tools exchange. The outer interface holds what a view calls when
 * the user acts: cancel, colour requests, style, alignment, opacity and edit. The nested
 * TextToolsListener receives the results, such as a colour int, a font name or a texture string.
 * TextToolsPresenter implements the outer interface and forwards each result to a
 * TextToolsListener.
 */
package app.textedit;

import android.view.View;

public interface TextToolsContract {
    void onCancel(TextToolsPresenter.CancelAction cancelAction);
    void onTextColorRequested(TextToolsPresenter.ColorTarget target);
    void onBgColorRequested(TextToolsPresenter.ColorTarget target);
    void onFontStyleChanged(TextToolsPresenter.FontStyle style);
    void onAlignmentChanged(TextToolsPresenter.Alignment alignment);
    void onOpacityChanged(double progress);
    void onShadowColorRequested(TextToolsPresenter.ColorTarget target);
    void onEditText();
    /**
     * Must run before any picker can show items, because in TextToolsPresenter this is where every
     * list adapter is built and attached.
     */
    void setupPickers();
    View getView();

    interface TextToolsListener {
        void onTextColorChanged(int color);
        void onFontChanged(String font);
        void onAlignmentChanged(TextToolsPresenter.Alignment alignment);
        void onTextureChanged(String texture);
        void onOpacityChanged(double progress);
        void onShadowColorChanged(int color);
        void onFontStyleChanged(TextToolsPresenter.FontStyle fontStyle);
        void onBgColorChanged(int color);
        void onEditText();
    }
}
