/*
 * Shows a bitmap in an ImageView under a crop overlay and maps the overlay's edges back to bitmap
 * pixels. onMeasure sizes the view to fit the bitmap within the offered space and tells the
 * overlay where the centered bitmap lies. getActualCropRect and getCroppedImage convert the static
 * Edge coordinates into bitmap coordinates using the same scale factors. Rotation replaces the
 * held bitmap with a rotated copy and tracks the total degrees, which are saved and reapplied
 * through instance state; setting any bitmap resets the overlay.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.ImageViewUtil;

public class CropImageView extends FrameLayout {

    /**
     * Given to the overlay whenever no bitmap is held, so the overlay's bitmap area is empty.
     */
    private static final Rect EMPTY_RECT = new Rect();

    private Bitmap bitmap;
    private ImageView imageView;
    private CropOverlayView overlayView;

    /**
     * Defaults of guidelines 1, aspect 1:1 and not fixed reach the overlay once, in initView;
     * setFixedAspectRatio and setGuidelines later write straight to the overlay without updating
     * these fields.
     */
    private int degreesRotated = 0;
    private int guidelines = 1;
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Stays 0 in the code shown, so initView's setImageResource call does nothing and
     * getImageResource returns 0.
     */
    private int imageResource = 0;

    /**
     * AT_MOST caps the desired size at the offer, EXACTLY takes the offer, and any other mode
     * takes the desired size. Example: AT_MOST 800 with a desired 600 gives 600.
     */
    private static int resolveSize(int mode, int size, int desired) {
        switch(mode) {
            case MeasureSpec.AT_MOST: return Math.min(desired, size);
            case MeasureSpec.EXACTLY: return size;
            case MeasureSpec.UNSPECIFIED: return desired;
            default: return desired;
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(LayoutResources.crop_image_view, this, true);

        // setImageResource runs before overlayView is looked up; setImageBitmap's null check on
        // overlayView covers this order.
        imageView = root.findViewById(IdResources.ImageView_image);
        setImageResource(imageResource);

        overlayView = root.findViewById(IdResources.CropOverlayView);
        overlayView.setInitialAttributeValues(guidelines, fixedAspectRatio,
                aspectRatioX, aspectRatioY);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * Needs a bitmap to be set already. For non-negative degrees the total stays in 0..359: 270 +
     * 180 = 450, and 450 % 360 = 90.
     */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
        degreesRotated = (degreesRotated + degrees) % 360;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        overlayView.setAspectRatioX(this.aspectRatioX);

        this.aspectRatioY = aspectRatioY;
        overlayView.setAspectRatioY(this.aspectRatioY);
    }

    /**
     * The coefficients are bitmap pixels per on-screen pixel. Example: a 2000x1000 bitmap shown in
     * a 1000x500 rect at left 40 gives a coefficient of 2, so an Edge.LEFT of 140 maps to
     * (140-40)*2 = 200 and an edge width of 300 maps to 600. The result is clamped to the bitmap's
     * bounds.
     */
    public RectF getActualCropRect() {
        Rect bitmapRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView);
        float widthCoef = (float)bitmap.getWidth() / bitmapRect.width();
        float heightCoef = (float)bitmap.getHeight() / bitmapRect.height();
        float leftCrop = (Edge.LEFT.getCoordinate() - bitmapRect.left) * widthCoef;
        float topCrop = (Edge.TOP.getCoordinate() - bitmapRect.top) * heightCoef;
        float cropWidth = Edge.getWidth() * widthCoef;
        float cropHeight = Edge.getHeight() * heightCoef;
        return new RectF(Math.max(0, leftCrop),
                Math.max(0, topCrop),
                Math.min(bitmap.getWidth(), leftCrop + cropWidth),
                Math.min(bitmap.getHeight(), topCrop + cropHeight));
    }

    /**
     * Uses the same math as getActualCropRect, but without clamping and with values truncated to
     * int; createBitmap throws IllegalArgumentException if the rectangle leaves the bitmap or has
     * zero size.
     */
    public Bitmap getCroppedImage() {
        Rect bitmapRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView);
        float widthCoef = (float)bitmap.getWidth() / bitmapRect.width();
        float heightCoef = (float)bitmap.getHeight() / bitmapRect.height();
        float leftCrop = (Edge.LEFT.getCoordinate() - bitmapRect.left) * widthCoef;
        float topCrop = (Edge.TOP.getCoordinate() - bitmapRect.top) * heightCoef;
        float cropWidth = Edge.getWidth() * widthCoef;
        float cropHeight = Edge.getHeight() * heightCoef;
        return Bitmap.createBitmap(bitmap, (int)leftCrop, (int)topCrop, (int)cropWidth, (int)cropHeight);
    }

    public int getImageResource() {
        return imageResource;
    }

    /**
     * Copies the measured size into the layout params so the parent keeps the view at the
     * bitmap-fitted size; skipped until a bitmap has been measured.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(measuredHeight > 0 && measuredWidth > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = measuredWidth;
            params.height = measuredHeight;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With no bitmap, the view takes the offered size and the overlay gets an empty rect.
        if(bitmap == null) {
            overlayView.setBitmapRect(EMPTY_RECT);
            setMeasuredDimension(widthSize, heightSize);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A zero height offer falls back to the bitmap's height, so height imposes no scaling.
        if(heightSize == 0) {
            heightSize = bitmap.getHeight();
        }
        // A ratio stays infinite in any dimension where the bitmap already fits, and the smaller
        // ratio is the tighter limit that sets the scale while keeping the aspect ratio. Example:
        // a 2160x1080 bitmap offered 1080x1500 has width ratio 0.5 and an infinite height ratio,
        // giving 1080x540. A bitmap that fits both dimensions keeps its own size.
        double viewToBitmapWidthRatio = Double.POSITIVE_INFINITY;
        double viewToBitmapHeightRatio = Double.POSITIVE_INFINITY;
        if(widthSize < bitmap.getWidth()) {
            viewToBitmapWidthRatio = (double)widthSize / (double)bitmap.getWidth();
        }
        if(heightSize < bitmap.getHeight()) {
            viewToBitmapHeightRatio = (double)heightSize / (double)bitmap.getHeight();
        }

        int finalWidth, finalHeight;
        if(viewToBitmapWidthRatio != Double.POSITIVE_INFINITY || viewToBitmapHeightRatio != Double.POSITIVE_INFINITY) {
            if(viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
                finalWidth = widthSize;
                finalHeight = (int)(bitmap.getHeight() * viewToBitmapWidthRatio);
            } else {
                finalHeight = heightSize;
                finalWidth = (int)(bitmap.getWidth() * viewToBitmapHeightRatio);
            }
        } else {
            finalWidth = bitmap.getWidth();
            finalHeight = bitmap.getHeight();
        }

        // Mode is applied last, so an EXACTLY spec overrides the fitted size.
        measuredWidth = resolveSize(widthMode, widthSize, finalWidth);
        measuredHeight = resolveSize(heightMode, heightSize, finalHeight);

        // The overlay's rect is computed from the final measured size, so its edges line up with
        // the bitmap as drawn.
        Rect bitmapRect = ImageViewUtil.getBitmapRectCenterInside(bitmap.getWidth(), bitmap.getHeight(), measuredWidth, measuredHeight);
        overlayView.setBitmapRect(bitmapRect);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Rotation is restored only if a bitmap is already set when state arrives.
            // degreesRotated is reassigned after rotateImage because rotateImage adds its argument
            // to the total: a saved 90 would otherwise become 180.
            if(bitmap != null) {
                int savedDegrees = bundle.getInt("DEGREES_ROTATED");
                degreesRotated = savedDegrees;
                rotateImage(savedDegrees);
                degreesRotated = savedDegrees;
            }

            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The keys here must match the ones read back in onRestoreInstanceState.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("DEGREES_ROTATED", degreesRotated);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(bitmap != null) {
            // The center-inside rect is computed against this view rather than the inner
            // ImageView.
            Rect bitmapRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, this);

            overlayView.setBitmapRect(bitmapRect);
        } else overlayView.setBitmapRect(EMPTY_RECT);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        overlayView.setFixedAspectRatio(fixAspectRatio);
    }

    public void setGuidelines(int guidelines) {
        overlayView.setGuidelines(guidelines);
    }

    /**
     * rotateImage also goes through here, so each rotation resets the overlay as well.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        if(overlayView != null)
            overlayView.resetCropOverlayView();
    }

    /**
     * A resource id of 0 is ignored; otherwise the decoded bitmap replaces the current one.
     */
    public void setImageResource(int resId) {
        if(resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            setImageBitmap(bitmap);
        }
    }
}
