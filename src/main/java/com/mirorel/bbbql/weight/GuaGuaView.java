/*
 * Implements a scratch card: a cover image is copied into an off-screen bitmap sized in onMeasure,
 * and touch strokes erase parts of that bitmap. onTouchEvent builds a path from finger moves, draw
 * burns that path into the cover with a clearing paint and then paints the cover, and each finger
 * lift starts a ScratchTask with this view. Once finished is true the cover is neither erased nor
 * drawn.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.ScratchTask;

import com.gamekimi.dfsa73602.R;
import com.mirorel.bbbql.ui.activitys.ScratchActivity.ScratchActivityListener;

public class GuaGuaView extends View {
    public Bitmap scratchBitmap;
    public Canvas scratchCanvas;
    public Path scratchPath;
    public Paint scratchPaint;
    public int resourceId;
    public float strokeWidth;
    /**
     * One int per cover pixel, reallocated whenever the cover bitmap is.
     */
    public int[] pixels;
    public ScratchProgressListener progressListener;
    public boolean finished;
    public int progress;
    public int percent;

    public interface ScratchProgressListener {
    }

    public GuaGuaView(Context context) {
        this(context, null);
    }

    public GuaGuaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        resourceId = a.getResourceId(R.styleable.ScratchView_cover, 0);
        // Brush width defaults to 50 and percent to 80 when the attributes are absent.
        strokeWidth = a.getFloat(R.styleable.ScratchView_brushWidth, 50);
        percent = a.getInt(R.styleable.ScratchView_percent, 80);
        a.recycle();

        // 初始化画笔
        scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeWidth(strokeWidth);
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        scratchPaint.setAntiAlias(true);
        scratchPaint.setDither(true);
        // CLEAR turns every pixel the stroke covers fully transparent; round caps and joins give a
        // round brush with no gaps at turns.
        scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        scratchPath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!finished) {
            // Erasing happens on the cover's own canvas, so each stroke stays in the bitmap after
            // the path is reset on the next touch.
            scratchCanvas.drawPath(scratchPath, scratchPaint);
            canvas.drawBitmap(scratchBitmap, 0, 0, null);
        }
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // Without an exact size the cover's own size plus padding is used: a 300x200 cover
            // with 10px padding on each side gives 320x220.
            width = bitmap.getWidth() + getPaddingLeft() + getPaddingRight();
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = bitmap.getHeight() + getPaddingTop() + getPaddingBottom();
        }
        // A new cover bitmap is made only for a new size, so a measure pass at the same size
        // keeps earlier scratching.
        if (scratchBitmap == null || scratchBitmap.getWidth() != width || scratchBitmap.getHeight() != height) {
            scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            scratchCanvas = new Canvas(scratchBitmap);
            // The cover is stretched over the whole view, padding included.
            scratchCanvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
            pixels = new int[width * height];
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each finger-down starts a fresh path; earlier strokes are already kept in the
                // cover bitmap.
                scratchPath.reset();
                scratchPath.moveTo(event.getX(), event.getY());
                // The listener reaches onProgress through a cast to ScratchActivityListener; 0 is
                // reported on each touch while progress is still 0 or below.
                if (progressListener != null && progress <= 0) {
                    ((ScratchActivityListener) progressListener).onProgress(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scratchPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                new ScratchTask(this).execute();
                break;
            default:
                break;
        }
        // Every event redraws so the stroke grows live, and returning true keeps the move and up
        // events coming to this view.
        invalidate();
        return true;
    }

    public void setOnScratchProgressListener(ScratchProgressListener progressListener) {
        this.progressListener = progressListener;
    }

}
