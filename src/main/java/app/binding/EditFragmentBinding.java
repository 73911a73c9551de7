/*
 * Turns the view tree of the LayoutResources.edit_fragment layout into one object of typed public
 * fields, mixing platform widgets with library views such as RecyclerView, TabLayout, a sticker
 * view and a GL image view. inflate builds the tree, adds it to a parent only on request, and
 * passes the new root to bind; bind can also be called on a tree inflated elsewhere. Every field
 * is final and set only by the private constructor, which bind calls once every lookup has
 * succeeded, so a binding never changes after creation. Callers reach the layout root through
 * getRoot and each view through its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.utility.AutoResizeTextView;
import com.google.android.material.tabs.TabLayout;
import com.vashisthg.startpointseekbar.StartPointSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.xiaopo.flying.sticker.StickerView;

import org.wysaid.view.ImageGLSurfaceView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import views.ViewFinder;

/**
 * Fields are declared in the same order as the lookups in bind and the constructor parameters,
 * which keeps the three lists easy to compare when a view is added or removed.
 */
public final class EditFragmentBinding {
    /**
     * The root passed to bind, cast to LinearLayout; private, so getRoot is its only reader.
     */
    private final LinearLayout rootView;

    /**
     * Bound from IdResources.alphaseek, the first id bind checks, so a layout lacking it is
     * reported before any other problem. The view must be a SeekBar or a subclass.
     */
    public final SeekBar alphaSeekBar;

    /**
     * Second lookup, from IdResources.bottomActionButtons, and it must be a RelativeLayout.
     */
    public final RelativeLayout bottomActionButtons;

    /**
     * From IdResources.bottomToolbar, cast to LinearLayout; any other container type under that id
     * throws ClassCastException inside bind.
     */
    public final LinearLayout bottomToolbar;

    /**
     * From IdResources.cancel. It is checked before done, so a layout missing both reports cancel.
     */
    public final ImageView cancel;

    /**
     * From IdResources.contTextMenu, cast to LinearLayout; looked up only after cancel was found.
     */
    public final LinearLayout contTextMenu;

    /**
     * From IdResources.done, the sixth lookup, cast to ImageView.
     */
    public final ImageView done;

    /**
     * From IdResources.flMain, and the only FrameLayout in this binding.
     */
    public final FrameLayout flMain;

    /**
     * img1 to img4 come from the ids img1_ to img4_, whose trailing underscore the field names
     * drop, and all four must be ImageViews.
     */
    public final ImageView img1;

    /**
     * From IdResources.img2_; reached only after img1 was found.
     */
    public final ImageView img2;

    public final ImageView img3;

    /**
     * From IdResources.img4_, the last of the four numbered images and the eleventh lookup
     * overall.
     */
    public final ImageView img4;

    /**
     * Cast to LinearLayout, not ImageView, when looked up under IdResources.ivBack, so the layout
     * must declare a LinearLayout or subclass there.
     */
    public final LinearLayout ivBack;

    /**
     * From IdResources.ivCompare, cast to ImageView.
     */
    public final ImageView ivCompare;

    /**
     * From IdResources.ivMain, cast to ImageGLSurfaceView; a plain ImageView under this id would
     * throw ClassCastException in bind.
     */
    public final ImageGLSurfaceView ivMain;

    /**
     * ivReset and ivResetAll are two separate ids looked up in that order, and each must exist on
     * its own.
     */
    public final ImageView ivReset;

    public final ImageView ivResetAll;

    /**
     * From IdResources.ivSave, the last of the iv-prefixed lookups.
     */
    public final ImageView ivSave;

    /**
     * From IdResources.lay_footer; the field name drops the underscore.
     */
    public final LinearLayout layFooter;

    /**
     * From IdResources.llayoutStickersOpacity, cast to LinearLayout.
     */
    public final LinearLayout llayoutStickersOpacity;

    /**
     * From IdResources.llayoutTextEditBottomOptions; the twentieth lookup.
     */
    public final LinearLayout llayoutTextEditBottomOptions;

    /**
     * mAddSticker, mAddText, mCrown and mFilter are public binding fields despite the m prefix.
     * They are looked up in that order from ids of the same names, each cast to RelativeLayout.
     */
    public final RelativeLayout mAddSticker;

    public final RelativeLayout mAddText;

    public final RelativeLayout mCrown;

    public final RelativeLayout mFilter;

    /**
     * From IdResources.progressBar; must be an AVLoadingIndicatorView, so a platform ProgressBar
     * under this id fails the cast.
     */
    public final AVLoadingIndicatorView progressBar;

    /**
     * From IdResources.rvFilters. The binding only holds the reference and sets no adapter or
     * layout manager.
     */
    public final RecyclerView rvFilters;

    /**
     * From IdResources.sbValue; a StartPointSeekBar, a different type from the platform SeekBar
     * held in alphaSeekBar.
     */
    public final StartPointSeekBar sbValue;

    /**
     * From IdResources.seekBarsCont, cast to LinearLayout.
     */
    public final LinearLayout seekBarsCont;

    /**
     * From IdResources.stickerView, cast to StickerView.
     */
    public final StickerView stickerView;

    /**
     * From IdResources.textAddMainLayout, cast to RelativeLayout.
     */
    public final RelativeLayout textAddMainLayout;

    /**
     * From IdResources.textSelected, and the only EditText in the binding.
     */
    public final EditText textSelected;

    /**
     * Material TabLayout from IdResources.tlBottomLayout; no tabs are added here.
     */
    public final TabLayout tlBottomLayout;

    /**
     * From IdResources.topToolbar, looked up after tlBottomLayout.
     */
    public final LinearLayout topToolbar;

    /**
     * tvAddText, tvColors and tvFont are TextViews bound from ids of the same names, in that
     * order.
     */
    public final TextView tvAddText;

    public final TextView tvColors;

    public final TextView tvFont;

    /**
     * txt1 to txt4 come from the ids txt1_ to txt4_, mirroring the img1_ to img4_ pattern, and are
     * all TextViews.
     */
    public final TextView txt1;

    public final TextView txt2;

    public final TextView txt3;

    public final TextView txt4;

    /**
     * From IdResources.watermark_image, cast to ImageView.
     */
    public final ImageView watermarkImage;

    /**
     * From IdResources.watermark_rel, cast to RelativeLayout.
     */
    public final RelativeLayout watermarkRel;

    /**
     * From IdResources.watermark_text, the final lookup, so it is reached only when the 42 earlier
     * ones succeeded.
     */
    public final AutoResizeTextView watermarkText;

    /**
     * Private, so instances come only from bind. Parameters follow the field order; swapping two
     * of the same type, such as the ImageViews img1 to img4, would still compile but bind the
     * wrong views.
     */
    private EditFragmentBinding(final LinearLayout rootView, final SeekBar alphaSeekBar,
            final RelativeLayout bottomActionButtons, final LinearLayout bottomToolbar,
            final ImageView cancel, final LinearLayout contTextMenu, final ImageView done,
            final FrameLayout flMain, final ImageView img1, final ImageView img2,
            final ImageView img3, final ImageView img4, final LinearLayout ivBack,
            final ImageView ivCompare, final ImageGLSurfaceView ivMain, final ImageView ivReset,
            final ImageView ivResetAll, final ImageView ivSave, final LinearLayout layFooter,
            final LinearLayout llayoutStickersOpacity,
            final LinearLayout llayoutTextEditBottomOptions, final RelativeLayout mAddSticker,
            final RelativeLayout mAddText, final RelativeLayout mCrown,
            final RelativeLayout mFilter, final AVLoadingIndicatorView progressBar,
            final RecyclerView rvFilters, final StartPointSeekBar sbValue,
            final LinearLayout seekBarsCont, final StickerView stickerView,
            final RelativeLayout textAddMainLayout, final EditText textSelected,
            final TabLayout tlBottomLayout, final LinearLayout topToolbar, final TextView tvAddText,
            final TextView tvColors, final TextView tvFont, final TextView txt1, final TextView txt2,
            final TextView txt3, final TextView txt4, final ImageView watermarkImage,
            final RelativeLayout watermarkRel, final AutoResizeTextView watermarkText) {
        this.rootView = rootView;
        this.alphaSeekBar = alphaSeekBar;
        this.bottomActionButtons = bottomActionButtons;
        this.bottomToolbar = bottomToolbar;
        this.cancel = cancel;
        this.contTextMenu = contTextMenu;
        this.done = done;
        this.flMain = flMain;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.ivBack = ivBack;
        this.ivCompare = ivCompare;
        this.ivMain = ivMain;
        this.ivReset = ivReset;
        this.ivResetAll = ivResetAll;
        this.ivSave = ivSave;
        this.layFooter = layFooter;
        this.llayoutStickersOpacity = llayoutStickersOpacity;
        this.llayoutTextEditBottomOptions = llayoutTextEditBottomOptions;
        this.mAddSticker = mAddSticker;
        this.mAddText = mAddText;
        this.mCrown = mCrown;
        this.mFilter = mFilter;
        this.progressBar = progressBar;
        this.rvFilters = rvFilters;
        this.sbValue = sbValue;
        this.seekBarsCont = seekBarsCont;
        this.stickerView = stickerView;
        this.textAddMainLayout = textAddMainLayout;
        this.textSelected = textSelected;
        this.tlBottomLayout = tlBottomLayout;
        this.topToolbar = topToolbar;
        this.tvAddText = tvAddText;
        this.tvColors = tvColors;
        this.tvFont = tvFont;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.watermarkImage = watermarkImage;
        this.watermarkRel = watermarkRel;
        this.watermarkText = watermarkText;
    }

    /**
     * Returns the root passed to bind, the view a caller attaches or hands on; every other field
     * was found from it.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so LayoutInflater returns the new layout root rather than
     * parent and bind always receives that root. parent still supplies layout parameters for it
     * when non-null.
     */
    public static EditFragmentBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutResources.edit_fragment, parent, false);
        if (attachToParent) {
            // Done by hand after inflating; parent must be non-null when attachToParent is true,
            // or addView throws. The view is added before bind runs, so if bind then throws,
            // parent already holds it.
            parent.addView(root);
        }
        // Any NullPointerException or ClassCastException from bind propagates out of inflate
        // unchanged.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first null result from
     * ViewFinder.findById. It then throws a NullPointerException that names that id. A view of the wrong type
     * throws ClassCastException at its cast instead. No partial binding is ever returned: either
     * all 43 views are found or the method throws.
     */
    public static EditFragmentBinding bind(final View rootView) {
        // id is overwritten just before each lookup and never after, so when the chain stops at a
        // null it still holds the failing id, and the message at the end relies on that.
        int id = IdResources.alphaseek;
        final SeekBar alphaSeekBar = (SeekBar) ViewFinder.findById(rootView, id);
        // Each successful lookup opens one more nesting level. A null anywhere skips all deeper
        // levels and falls through the closing braces straight to the throw.
        if (alphaSeekBar != null) {
            id = IdResources.bottomActionButtons;
            final RelativeLayout bottomActionButtons = (RelativeLayout) ViewFinder.findById(rootView, id);
            if (bottomActionButtons != null) {
                id = IdResources.bottomToolbar;
                final LinearLayout bottomToolbar = (LinearLayout) ViewFinder.findById(rootView, id);
                if (bottomToolbar != null) {
                    id = IdResources.cancel;
                    final ImageView cancel = (ImageView) ViewFinder.findById(rootView, id);
                    if (cancel != null) {
                        id = IdResources.contTextMenu;
                        final LinearLayout contTextMenu = (LinearLayout) ViewFinder.findById(rootView, id);
                        if (contTextMenu != null) {
                            id = IdResources.done;
                            final ImageView done = (ImageView) ViewFinder.findById(rootView, id);
                            if (done != null) {
                                id = IdResources.flMain;
                                final FrameLayout flMain = (FrameLayout) ViewFinder.findById(rootView, id);
                                if (flMain != null) {
                                    id = IdResources.img1_;
                                    final ImageView img1 = (ImageView) ViewFinder.findById(rootView, id);
                                    if (img1 != null) {
                                        id = IdResources.img2_;
                                        final ImageView img2 = (ImageView) ViewFinder.findById(rootView, id);
                                        if (img2 != null) {
                                            id = IdResources.img3_;
                                            final ImageView img3 = (ImageView) ViewFinder.findById(rootView, id);
                                            if (img3 != null) {
                                                id = IdResources.img4_;
                                                final ImageView img4 = (ImageView) ViewFinder.findById(rootView, id);
                                                if (img4 != null) {
                                                    id = IdResources.ivBack;
                                                    // Cast to LinearLayout here, so a layout that
                                                    // declares an ImageView under ivBack passes the null
                                                    // check but fails this cast.
                                                    final LinearLayout ivBack = (LinearLayout) ViewFinder.findById(rootView, id);
                                                    if (ivBack != null) {
                                                        id = IdResources.ivCompare;
                                                        final ImageView ivCompare = (ImageView) ViewFinder.findById(rootView, id);
                                                        if (ivCompare != null) {
                                                            id = IdResources.ivMain;
                                                            // The only cast to ImageGLSurfaceView; it fails with
                                                            // ClassCastException, not the missing-view message,
                                                            // if the id exists on another view type.
                                                            final ImageGLSurfaceView ivMain = (ImageGLSurfaceView) ViewFinder.findById(rootView, id);
                                                            if (ivMain != null) {
                                                                id = IdResources.ivReset;
                                                                final ImageView ivReset = (ImageView) ViewFinder.findById(rootView, id);
                                                                if (ivReset != null) {
                                                                    id = IdResources.ivResetAll;
                                                                    final ImageView ivResetAll = (ImageView) ViewFinder.findById(rootView, id);
                                                                    if (ivResetAll != null) {
                                                                        id = IdResources.ivSave;
                                                                        final ImageView ivSave = (ImageView) ViewFinder.findById(rootView, id);
                                                                        if (ivSave != null) {
                                                                            id = IdResources.lay_footer;
                                                                            final LinearLayout layFooter = (LinearLayout) ViewFinder.findById(rootView, id);
                                                                            if (layFooter != null) {
                                                                                id = IdResources.llayoutStickersOpacity;
                                                                                final LinearLayout llayoutStickersOpacity = (LinearLayout) ViewFinder.findById(rootView, id);
                                                                                if (llayoutStickersOpacity != null) {
                                                                                    id = IdResources.llayoutTextEditBottomOptions;
                                                                                    final LinearLayout llayoutTextEditBottomOptions = (LinearLayout) ViewFinder.findById(rootView, id);
                                                                                    if (llayoutTextEditBottomOptions != null) {
                                                                                        id = IdResources.mAddSticker;
                                                                                        final RelativeLayout mAddSticker = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                        if (mAddSticker != null) {
                                                                                            id = IdResources.mAddText;
                                                                                            final RelativeLayout mAddText = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                            if (mAddText != null) {
                                                                                                id = IdResources.mCrown;
                                                                                                final RelativeLayout mCrown = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                                if (mCrown != null) {
                                                                                                    id = IdResources.mFilter;
                                                                                                    final RelativeLayout mFilter = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                                    if (mFilter != null) {
                                                                                                        id = IdResources.progressBar;
                                                                                                        final AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) ViewFinder.findById(rootView, id);
                                                                                                        if (progressBar != null) {
                                                                                                            id = IdResources.rvFilters;
                                                                                                            final RecyclerView rvFilters = (RecyclerView) ViewFinder.findById(rootView, id);
                                                                                                            if (rvFilters != null) {
                                                                                                                id = IdResources.sbValue;
                                                                                                                final StartPointSeekBar sbValue = (StartPointSeekBar) ViewFinder.findById(rootView, id);
                                                                                                                if (sbValue != null) {
                                                                                                                    id = IdResources.seekBarsCont;
                                                                                                                    final LinearLayout seekBarsCont = (LinearLayout) ViewFinder.findById(rootView, id);
                                                                                                                    if (seekBarsCont != null) {
                                                                                                                        id = IdResources.stickerView;
                                                                                                                        final StickerView stickerView = (StickerView) ViewFinder.findById(rootView, id);
                                                                                                                        if (stickerView != null) {
                                                                                                                            id = IdResources.textAddMainLayout;
                                                                                                                            final RelativeLayout textAddMainLayout = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                                                            if (textAddMainLayout != null) {
                                                                                                                                id = IdResources.textSelected;
                                                                                                                                final EditText textSelected = (EditText) ViewFinder.findById(rootView, id);
                                                                                                                                if (textSelected != null) {
                                                                                                                                    id = IdResources.tlBottomLayout;
                                                                                                                                    final TabLayout tlBottomLayout = (TabLayout) ViewFinder.findById(rootView, id);
                                                                                                                                    if (tlBottomLayout != null) {
                                                                                                                                        id = IdResources.topToolbar;
                                                                                                                                        final LinearLayout topToolbar = (LinearLayout) ViewFinder.findById(rootView, id);
                                                                                                                                        if (topToolbar != null) {
                                                                                                                                            id = IdResources.tvAddText;
                                                                                                                                            final TextView tvAddText = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                            if (tvAddText != null) {
                                                                                                                                                id = IdResources.tvColors;
                                                                                                                                                final TextView tvColors = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                if (tvColors != null) {
                                                                                                                                                    id = IdResources.tvFont;
                                                                                                                                                    final TextView tvFont = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                    if (tvFont != null) {
                                                                                                                                                        id = IdResources.txt1_;
                                                                                                                                                        final TextView txt1 = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                        if (txt1 != null) {
                                                                                                                                                            id = IdResources.txt2_;
                                                                                                                                                            final TextView txt2 = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                            if (txt2 != null) {
                                                                                                                                                                id = IdResources.txt3_;
                                                                                                                                                                final TextView txt3 = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                                if (txt3 != null) {
                                                                                                                                                                    id = IdResources.txt4_;
                                                                                                                                                                    final TextView txt4 = (TextView) ViewFinder.findById(rootView, id);
                                                                                                                                                                    if (txt4 != null) {
                                                                                                                                                                        id = IdResources.watermark_image;
                                                                                                                                                                        final ImageView watermarkImage = (ImageView) ViewFinder.findById(rootView, id);
                                                                                                                                                                        if (watermarkImage != null) {
                                                                                                                                                                            id = IdResources.watermark_rel;
                                                                                                                                                                            final RelativeLayout watermarkRel = (RelativeLayout) ViewFinder.findById(rootView, id);
                                                                                                                                                                            if (watermarkRel != null) {
                                                                                                                                                                                id = IdResources.watermark_text;
                                                                                                                                                                                final AutoResizeTextView watermarkText = (AutoResizeTextView) ViewFinder.findById(rootView, id);
                                                                                                                                                                                if (watermarkText != null) {
                                                                                                                                                                                    // The only success exit. The root cast to
                                                                                                                                                                                    // LinearLayout comes last, so a root of another type
                                                                                                                                                                                    // throws ClassCastException only after all 43
                                                                                                                                                                                    // lookups passed.
                                                                                                                                                                                    return new EditFragmentBinding((LinearLayout) rootView, alphaSeekBar, bottomActionButtons, bottomToolbar, cancel, contTextMenu, done, flMain, img1, img2, img3, img4, ivBack, ivCompare, ivMain, ivReset, ivResetAll, ivSave, layFooter, llayoutStickersOpacity, llayoutTextEditBottomOptions, mAddSticker, mAddText, mCrown, mFilter, progressBar, rvFilters, sbValue, seekBarsCont, stickerView, textAddMainLayout, textSelected, tlBottomLayout, topToolbar, tvAddText, tvColors, tvFont, txt1, txt2, txt3, txt4, watermarkImage, watermarkRel, watermarkText);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five ids are found but done is missing, id equals IdResources.done
        // and getResourceName supplies that name. With several ids missing, only the earliest in
        // lookup order is reported.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
