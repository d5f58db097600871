/*
 * Builds a rounded, optionally stroked background and state-based text colours from XML
 * attributes. parseAttributes reads every attribute, then fills a StateListDrawable with up to two
 * layers: a pressed-or-selected layer, added only when pressedColor is set, and a default layer.
 * Both layers share the same stroke, corner radii and outward insets, which come from
 * applyCornerRadii and applyLayerInsets. An icon attribute or setTextDrawable replaces the text
 * with an image span. setSolidColor later swaps the whole background for the plain default shape.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gamekimi.dfsa73602.R;

public class CustomTextView extends TextView {
    /**
     * Uniform corner radius in pixels; when non-zero it wins over every per-corner radius in
     * applyCornerRadii.
     */
    public int cornerRadius;
    /**
     * Stroke width in pixels, also used as the size of each outward inset.
     */
    public int strokeWidth;
    /**
     * Default-state shape, kept so setSolidColor can recolour it after construction.
     */
    public GradientDrawable solidDrawable;
    public GradientDrawable pressedDrawable;
    public StateListDrawable stateDrawable;

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customTextView);
        // Every colour attribute defaults to Color.TRANSPARENT (0), and later checks treat 0 as
        // not set, so a colour given as fully transparent black counts as absent.
        int strokeColor = array.getColor(R.styleable.customTextView_strokeColor, Color.TRANSPARENT);
        cornerRadius = array.getDimensionPixelSize(R.styleable.customTextView_radius, 0);
        int topLeftRadius = array.getDimensionPixelSize(R.styleable.customTextView_leftTopRadius, 0);
        int bottomLeftRadius = array.getDimensionPixelSize(R.styleable.customTextView_leftBottomRadius, 0);
        int bottomRightRadius = array.getDimensionPixelSize(R.styleable.customTextView_rightBottomRadius, 0);
        int topRightRadius = array.getDimensionPixelSize(R.styleable.customTextView_rightTopRadius, 0);
        strokeWidth = array.getDimensionPixelSize(R.styleable.customTextView_strokeWidth, 0);
        int normalTextColor = array.getColor(R.styleable.customTextView_plainTextColor, Color.TRANSPARENT);
        int selectedTextColor = array.getColor(R.styleable.customTextView_selectedTextColor, Color.TRANSPARENT);
        int solidColor = array.getColor(R.styleable.customTextView_plainColor, Color.TRANSPARENT);
        int selectedColor = array.getColor(R.styleable.customTextView_pressedColor, Color.TRANSPARENT);
        boolean checkable = array.getBoolean(R.styleable.customTextView_isCheckable, false);
        boolean startLeft = array.getBoolean(R.styleable.customTextView_outsetLeft, false);
        boolean endRight = array.getBoolean(R.styleable.customTextView_outsetRight, false);
        boolean startTop = array.getBoolean(R.styleable.customTextView_outsetTop, false);
        boolean endBottom = array.getBoolean(R.styleable.customTextView_outsetBottom, false);
        Drawable icon = array.getDrawable(R.styleable.customTextView_iconDrawable);
        array.recycle();
        stateDrawable = new StateListDrawable();
        solidDrawable = new GradientDrawable();
        pressedDrawable = new GradientDrawable();
        // Without a pressedColor no pressed or selected entry exists, so the background looks the
        // same in every state.
        if (selectedColor != Color.TRANSPARENT) {
            pressedDrawable.setColor(selectedColor);
            pressedDrawable.setStroke(strokeWidth, strokeColor);
            applyCornerRadii(pressedDrawable, topLeftRadius, bottomLeftRadius, bottomRightRadius, topRightRadius);
            LayerDrawable pressedLayer = new LayerDrawable(new Drawable[]{pressedDrawable});
            applyLayerInsets(pressedLayer, 0, startLeft, endRight, startTop, endBottom);
            // A checkable view shows this layer while selected; otherwise it shows it only while
            // pressed.
            if (checkable) {
                stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedLayer);
            } else {
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayer);
            }
        }
        solidDrawable.setColor(solidColor);
        solidDrawable.setStroke(strokeWidth, strokeColor);
        applyCornerRadii(solidDrawable, topLeftRadius, bottomLeftRadius, bottomRightRadius, topRightRadius);
        LayerDrawable solidLayer = new LayerDrawable(new Drawable[]{solidDrawable});
        applyLayerInsets(solidLayer, 0, startLeft, endRight, startTop, endBottom);
        // StateListDrawable uses the first entry whose states match, and the empty set matches any
        // state, so this default must come after the pressed or selected entry or that entry would
        // never show.
        stateDrawable.addState(new int[]{}, solidLayer);
        setBackgroundDrawable(stateDrawable);
        if (icon != null) {
            // Any drawable (bitmap, shape or vector) is shown at its own size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(icon);
            // The six-character placeholder is wholly covered by the span (0 to 6), so only the
            // image shows and any text from XML is replaced; a different placeholder needs a
            // matching end index.
            SpannableString spanString = new SpannableString("[icon]");
            spanString.setSpan(imageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spanString);
        }
        // Text colours apply only when both are set; parseAttributes runs after the TextView
        // constructor, so the setClickable call on either branch overrides any clickable value
        // from XML.
        if (normalTextColor != Color.TRANSPARENT && selectedTextColor != Color.TRANSPARENT) {
            // A clickable view enters the pressed state on touch, which the pressed entries in the
            // background and the colour list rely on.
            this.setClickable(true);
            ColorStateList colorStateList;
            if (checkable) {
                colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedTextColor, normalTextColor});
            } else {
                // When not checkable, the selected colour shows while selected or pressed, and the
                // normal colour otherwise.
                colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}}, new int[]{selectedTextColor, selectedTextColor, normalTextColor});
            }
            setTextColor(colorStateList);
        } else {
            this.setClickable(false);
        }
    }

    // Negative insets push the stroke outside the view on the chosen sides, hiding it there
    public final void applyLayerInsets(LayerDrawable drawable, int layerIndex, boolean startLeft, boolean endRight, boolean startTop, boolean endBottom) {
        // Example: strokeWidth 3 with only outsetTop set gives insets (0, -3, 0, 0), so only the
        // top stroke falls outside the bounds; layerIndex is 0 at every call here, the sole layer.
        int right = endRight ? -strokeWidth : 0;
        drawable.setLayerInset(layerIndex, startLeft ? -strokeWidth : 0, startTop ? -strokeWidth : 0, right, endBottom ? -strokeWidth : 0);
    }

    public final void applyCornerRadii(GradientDrawable drawable, int topLeftRadius, int bottomLeftRadius, int bottomRightRadius, int topRightRadius) {
        // A uniform radius takes precedence; when it and all four corner radii are 0 the shape
        // keeps square corners.
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else if (topLeftRadius != 0 || bottomLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0) {
            // GradientDrawable takes an x and y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left, so leftTopRadius 8 alone gives {8, 8, 0, 0, 0,
            // 0, 0, 0}.
            float[] radii = new float[8];
            radii[1] = radii[0] = topLeftRadius;
            radii[3] = radii[2] = topRightRadius;
            radii[5] = radii[4] = bottomRightRadius;
            radii[7] = radii[6] = bottomLeftRadius;
            drawable.setCornerRadii(radii);
        }
    }

    /**
     * Only parseAttributes creates solidDrawable, so this needs one of the attribute constructors;
     * afterwards the background is the bare shape, without the pressed layer or the outward
     * insets.
     */
    public void setSolidColor(int color) {
        solidDrawable.setColor(color);
        setBackgroundDrawable(solidDrawable);
    }

    /**
     * Skips parseAttributes, so no background, text colours or clickability are set up.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * A zero id is ignored; any other drawable is shown at its own size.
     */
    public void setTextDrawable(int icon) {
        if (icon != 0) {
            Drawable drawable = getResources().getDrawable(icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            SpannableString spanString = new SpannableString("[icon]");
            spanString.setSpan(imageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spanString);
        }
    }
}
