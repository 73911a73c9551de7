/*
 * Builds a bottom panel of text-sticker tools by inflating a layout into this RelativeLayout,
 * wiring six tabs that each reveal one control area, and turning button taps and opacity-bar moves
 * into calls on a TextToolsContract listener. The constructor stores the context and listener
 * weakly and then calls initViews, so every later lookup by view id relies on that inflation
 * having happened first. The five list setters let outside code attach adapters and layout
 * managers to the panel's lists, and setTextOpacity moves the opacity bar. Tab switching stays
 * inside this view: hideAllControls clears every panel and setSelected recolors the tab strip.
 */
package app.textedit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.textstickerbottomview_module.utils.StartPointSeekBar;

import java.lang.ref.WeakReference;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.TextureAdapter;

/**
 * Acts both as the view and as the TextStickerViewListener target, so a caller holding the
 * interface can fill its lists and set opacity without knowing the layout.
 */
public class TextStickerView extends RelativeLayout implements TextStickerViewListener {

    helpers.StyleHelper styleHelper;

    /**
     * Read without a null check in initViews and setSelected, so the context must still be
     * reachable while those run.
     */
    private WeakReference contextRef = null;

    /**
     * Every click and seek handler tests get() against null before forwarding, so once the
     * listener is collected its events are dropped instead of raising an error.
     */
    private WeakReference listenerRef = null;

    /**
     * Tab icons here and their labels in textTabs below; index i in one array pairs with index i
     * in the other, and setSelected recolors both at the same index.
     */
    private ImageView imageTabs[] = new ImageView[6];

    private TextView textTabs[] = new TextView[6];

    /**
     * Assigns both references before initViews because initViews takes its inflater from
     * contextRef and the handlers it installs read listenerRef.
     */
    public TextStickerView(Context context, TextToolsContract listener) {
        super(context);

        contextRef = new WeakReference(context);
        listenerRef = new WeakReference(listener);

        initViews();
    }

    /**
     * Sets the layout manager, then a zero change duration on the item animator so an item update
     * redraws at once rather than cross-fading, then the adapter; the four setters after this one
     * repeat the same three steps for their own lists. The list must already exist, which the
     * constructor ensures by inflating first.
     */
    @Override
    public void setShadowColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager) {
        ((RecyclerView) findViewById(ViewIds.rv_shadow_color)).setLayoutManager(manager);
        ((RecyclerView) findViewById(ViewIds.rv_shadow_color)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewIds.rv_shadow_color)).setAdapter(adapter);
    }

    @Override
    public void setTextBgColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager) {
        ((RecyclerView) findViewById(ViewIds.rv_textBgColor)).setLayoutManager(manager);
        ((RecyclerView) findViewById(ViewIds.rv_textBgColor)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewIds.rv_textBgColor)).setAdapter(adapter);
    }

    @Override
    public void setTextureList(TextureAdapter adapter, RecyclerView.LayoutManager manager) {
        ((RecyclerView) findViewById(ViewIds.rvTextures)).setLayoutManager(manager);
        ((RecyclerView) findViewById(ViewIds.rvTextures)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewIds.rvTextures)).setAdapter(adapter);
    }

    @Override
    public void setTextColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager) {
        ((RecyclerView) findViewById(ViewIds.rv_textcolor)).setLayoutManager(manager);
        ((RecyclerView) findViewById(ViewIds.rv_textcolor)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewIds.rv_textcolor)).setAdapter(adapter);
    }

    @Override
    public void setFontList(FontAdapter adapter, RecyclerView.LayoutManager manager) {
        ((RecyclerView) findViewById(ViewIds.rv_font)).setLayoutManager(manager);
        ((RecyclerView) findViewById(ViewIds.rv_font)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewIds.rv_font)).setAdapter(adapter);
    }

    /**
     * Uses INVISIBLE rather than GONE, so each hidden panel still takes its space and the panel
     * area keeps its size when tabs switch; every tab handler calls this before showing its one
     * panel.
     */
    void hideAllControls() {
        findViewById(ViewIds.lay_control).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.rv_font).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.lay_color).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.lay_texture).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.lay_shadow).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.sb_text_opacity).setVisibility(View.INVISIBLE);
    }

    /**
     * all the views will be initialised here
     */
    public void initViews() {
        // Inflating with this as the root attaches the layout's views as children of this view,
        // which is what lets the findViewById calls below and in every other method find them.
        LayoutInflater inflater = (LayoutInflater) ((Context)contextRef.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.text_sticker_view1, this);

        styleHelper = new helpers.StyleHelper();

        // Slot order matters: the tab handlers below pass img1 through img6 for adjust, font,
        // color, texture, opacity and shadow, so slot i holds the icon for that tab.
        imageTabs[0] = findViewById(ViewIds.img1);
        imageTabs[1] = findViewById(ViewIds.img2);
        imageTabs[2] = findViewById(ViewIds.img3);
        imageTabs[3] = findViewById(ViewIds.img4);
        imageTabs[4] = findViewById(ViewIds.img5);
        imageTabs[5] = findViewById(ViewIds.img6);

        textTabs[0] = findViewById(ViewIds.txt1);
        textTabs[1] = findViewById(ViewIds.txt2);
        textTabs[2] = findViewById(ViewIds.txt3);
        textTabs[3] = findViewById(ViewIds.txt4);
        textTabs[4] = findViewById(ViewIds.txt5);
        textTabs[5] = findViewById(ViewIds.txt6);

        // Start state is the first tab highlighted with its control panel shown, matching what the
        // lay_adjust handler produces.
        setSelected(ViewIds.img1);
        findViewById(ViewIds.lay_control).setVisibility(View.VISIBLE);

        ((StartPointSeekBar) findViewById(ViewIds.sb_text_opacity)).setRange(0, 255);
        ((StartPointSeekBar) findViewById(ViewIds.sb_text_opacity)).setProgress(255);
        ((StartPointSeekBar) findViewById(ViewIds.sb_text_opacity)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // Forwards the bar's double progress unchanged, so the listener receives values on the
            // 0..255 range set just above; the bar starts at 255, the top of that range.
            @Override
            public void onProgressChanged(StartPointSeekBar bar, double progress) {
                Log.e("progress ", " " + progress);
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onOpacityChanged(progress);
                }
            }
        });

        // The three alignment buttons each send one fixed Alignment value; nothing here tracks
        // which alignment is current, so repeated taps resend the same value.
        findViewById(ViewIds.left_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onAlignmentChanged(TextToolsPresenter.Alignment.LEFT);
                }
            }
        });

        findViewById(ViewIds.center_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onAlignmentChanged(TextToolsPresenter.Alignment.CENTER);
                }
            }
        });

        findViewById(ViewIds.right_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onAlignmentChanged(TextToolsPresenter.Alignment.RIGHT);
                }
            }
        });

        // Style buttons work like the alignment ones: each sends one fixed FontStyle value, and no
        // current style is kept here.
        findViewById(ViewIds.iv_regular).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onFontStyleChanged(TextToolsPresenter.FontStyle.NORMAL);
                }
            }
        });

        findViewById(ViewIds.iv_bold).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onFontStyleChanged(TextToolsPresenter.FontStyle.BOLD);
                }
            }
        });

        findViewById(ViewIds.iv_italic).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onFontStyleChanged(TextToolsPresenter.FontStyle.ITALIC);
                }
            }
        });

        findViewById(ViewIds.iv_edit).setOnClickListener(new OnClickListener() {
            // The edit icon opens the selected text sticker's text for editing.
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onEditText();
                }
            }
        });

        // Each of the three color-picker buttons calls a different listener method and passes its
        // own ColorTarget value.
        findViewById(ViewIds.colorPicker_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onTextColorRequested(TextToolsPresenter.ColorTarget.TEXT_COLOR);
                }
            }
        });

        findViewById(ViewIds.colorPicker_bgText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onBgColorRequested(TextToolsPresenter.ColorTarget.TEXT_BG_COLOR);
                }
            }
        });

        findViewById(ViewIds.colorPicker_textShadow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onShadowColorRequested(TextToolsPresenter.ColorTarget.TEXT_SHADOW);
                }
            }
        });

        // Cancel buttons one to four map in order to text color, text background color, texture
        // and text shadow, all through the one onCancel method with a CancelAction value.
        findViewById(ViewIds.cancel1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onCancel(TextToolsPresenter.CancelAction.TEXT_COLOR_CANCEL);
                }
            }
        });

        findViewById(ViewIds.cancel2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onCancel(TextToolsPresenter.CancelAction.TEXT_BG_COLOR_CANCEL);
                }
            }
        });

        findViewById(ViewIds.cancel3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onCancel(TextToolsPresenter.CancelAction.TEXTURE_CANCEL);
                }
            }
        });

        findViewById(ViewIds.cancel4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    ((TextToolsContract)listenerRef.get()).onCancel(TextToolsPresenter.CancelAction.TEXT_SHADOW_CANCEL);
                }
            }
        });

        // Each tab handler runs the same three steps: hide every panel, highlight its tab, show
        // its own panel. For example a tap on lay_font hides all six areas, recolors img2 and its
        // label as enabled, and makes rv_font visible.
        findViewById(ViewIds.lay_adjust).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img1);
                findViewById(ViewIds.lay_control).setVisibility(View.VISIBLE);
            }
        });

        findViewById(ViewIds.lay_font).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img2);
                findViewById(ViewIds.rv_font).setVisibility(View.VISIBLE);
            }
        });

        findViewById(ViewIds.lay_color_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img3);
                findViewById(ViewIds.lay_color).setVisibility(View.VISIBLE);
            }
        });

        findViewById(ViewIds.lay_texture_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img4);
                findViewById(ViewIds.lay_texture).setVisibility(View.VISIBLE);
            }
        });

        // Showing only the seek bar here relies on hideAllControls having hidden the other five
        // areas first.
        findViewById(ViewIds.lay_opacity).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img5);
                findViewById(ViewIds.sb_text_opacity).setVisibility(View.VISIBLE);
            }
        });

        findViewById(ViewIds.lay_shadow_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                setSelected(ViewIds.img6);
                findViewById(ViewIds.lay_shadow).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Matches id against each icon's view id rather than taking an index; the matching slot gets
     * the enabled color on icon and label, all others the disabled color. For example
     * setSelected(ViewIds.img3) enables slot 2 and disables slots 0, 1, 3, 4 and 5; an id matching
     * no icon leaves all six disabled.
     */
    public void setSelected(int id) {
        for (int i = 0; i < imageTabs.length; i++) {
            if (imageTabs[i].getId() == id) {
                imageTabs[i].setColorFilter(getResources().getColor(ColorIds.enabledTab));
                textTabs[i].setTextColor(androidx.core.content.ContextCompat.getColor((Context) contextRef.get(), ColorIds.enabledTab));
            } else {
                imageTabs[i].setColorFilter(getResources().getColor(ColorIds.disabledTab));
                textTabs[i].setTextColor(androidx.core.content.ContextCompat.getColor((Context) contextRef.get(), ColorIds.disabledTab));
            }
        }
    }

    /**
     * opacity is expected within the 0..255 range given to the bar in initViews.
     */
    @Override
    public void setTextOpacity(int opacity) {
        ((StartPointSeekBar) findViewById(ViewIds.sb_text_opacity)).setProgress(opacity);
    }
}
