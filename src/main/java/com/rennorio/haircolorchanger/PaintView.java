/*
 * Lets the user paint a hair mask over a photo, and shows it recolored with an offset brush.
 * Finger strokes are turned into bitmap coordinates and stored as paths tagged "Hair" or "Eraser".
 * They are drawn into canvasBitmap, and onDraw uses that mask to cut holes (DST_OUT) in
 * paintbitmap, so mainbitmap shows through beneath. Two-finger gestures pan and zoom the image
 * matrix and suspend painting. Undo, redo and blur changes rebuild the mask from the path lists
 * through reDraw. When HairColorChangerActivity.feathertemp is set, onDraw instead replays every
 * stroke into a feather layer and publishes a copy. MainActivity.bitmap must be set before
 * construction, because every layer takes its size from it.
 */
package com.rennorio.haircolorchanger;

import Effects.Effects_2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterHairColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaintView extends ImageView {
    private Paint drawPaint, visiblepaint, canvasPaint, colorpaint;
    private Path drawPath, visiblepath;
    /**
     * Finished strokes in bitmap coordinates, in the order they were drawn; each index pairs with
     * the same index in strokeTags.
     */
    ArrayList<Path> colorAndErase;
    ArrayList<String> strokeTags;
    private Canvas drawCanvas, resultCanvas, featherCanvas;
    public Bitmap mainbitmap, mainbitmapcpy, canvasBitmap, paintbitmap, resultBitmap, featherBitmap;
    /**
     * Undo stack; undonePaths and undoneTags are pushed and popped together, so they stay aligned.
     */
    ArrayList<Path> undonePaths = new ArrayList<>();
    ArrayList<String> undoneTags = new ArrayList<>();
    Map<Path, Integer> sizeMap = new HashMap<>();
    /**
     * View corners (0,0) and (width,height) mapped through the image matrix; onTouchPaint uses
     * them to invert the scale and translate.
     */
    private float[] m_transformedPoints = new float[4];
    Xfermode savedXfermode = null;
    protected boolean next = true;
    Context mContext;
    float scaleValue = 1.0f;
    float pastScaleValue = 1.0f;
    /**
     * Screen position of the red touch marker; 0 in both means hidden. The brush point sits
     * pixels/2 to the left and pixels above it.
     */
    float xt = 200;
    float yt = 200;
    private int strockwidth = 22;
    private int visiblestrockwidth = 22;
    float oldDistSpac = 1.0f;
    PointF oldMid = new PointF();
    Matrix matrixZoom = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF mid = new PointF();
    boolean turn = false;
    boolean finish = false;
    /**
     * Last brush point in bitmap coordinates; ACTION_UP ends the path here.
     */
    private float mX = 200, mY = 200;
    PorterDuffXfermode mode1 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private boolean hidepaintstoke = false;
    private float density;
    /**
     * Brush offset in screen pixels: diff times the display density, e.g. 90 × 2.0 = 180.
     */
    private float pixels;
    private float diff = 90;
    private Paint touch_circle_paint;
    private Paint touch_circle_paint1;
    private Paint erase_circle_paint;
    private Paint erase_circle_paint1;
    public boolean painting = true;
    private boolean brushing;
    private SharedPreferences sharedPreferences;
    public int progress = 10;
    public boolean selectHair = false;

    /**
     * All layers share the bitmap's size, so strokes, mask and result use the same bitmap
     * coordinates. mainbitmap and paintbitmap are mutable copies of the source.
     */
    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupDrawing();

        int w = MainActivity.bitmap.getWidth();
        int h = MainActivity.bitmap.getHeight();

        mainbitmap = MainActivity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        paintbitmap = MainActivity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        featherBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        drawCanvas = new Canvas(canvasBitmap);
        resultCanvas = new Canvas(resultBitmap);
        featherCanvas = new Canvas(featherBitmap);

        setScaleType(ScaleType.CENTER);

    }

    //Paint View
    private void setupDrawing() {
        drawPath = new Path();
        visiblepath = new Path();
        drawPaint = new Paint();
        visiblepaint = new Paint();
        colorAndErase = new ArrayList<>();
        strokeTags = new ArrayList<>();

        drawPaint.setStrokeWidth(strockwidth);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        visiblepaint.setStrokeWidth(strockwidth);
        visiblepaint.setStyle(Paint.Style.STROKE);
        visiblepaint.setStrokeJoin(Paint.Join.ROUND);
        visiblepaint.setStrokeCap(Paint.Cap.ROUND);
        visiblepaint.setColor(Color.WHITE);
        visiblepaint.setAlpha(100);

        drawPaint.setMaskFilter(new BlurMaskFilter(progress, BlurMaskFilter.Blur.NORMAL));

        touch_circle_paint = new Paint();
        touch_circle_paint.setColor(Color.RED);
        touch_circle_paint.setStyle(Paint.Style.FILL_AND_STROKE);
        touch_circle_paint1 = new Paint();
        touch_circle_paint1.setColor(Color.BLACK);
        touch_circle_paint1.setStyle(Paint.Style.STROKE);
        touch_circle_paint.setStrokeWidth(4);

        erase_circle_paint = new Paint();
        erase_circle_paint.setColor(Color.parseColor("#f48fb1"));
        erase_circle_paint.setStyle(Paint.Style.STROKE);
        erase_circle_paint.setStrokeWidth(8);
        erase_circle_paint1 = new Paint();
        erase_circle_paint1.setColor(Color.BLACK);
        erase_circle_paint1.setStyle(Paint.Style.STROKE);
        erase_circle_paint1.setStrokeWidth(4f);

        canvasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        canvasPaint.setXfermode(porterDuffXfermode);

        colorpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorpaint.setColor(Color.RED);

    }


    //Draw Method
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        // Feather mode reallocates resultBitmap and featherBitmap on every draw, so each replay
        // starts from transparent layers.
        if (HairColorChangerActivity.feathertemp) {

            resultBitmap = Bitmap.createBitmap(MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            featherBitmap = Bitmap.createBitmap(MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            resultCanvas = new Canvas(resultBitmap);
            featherCanvas = new Canvas(featherBitmap);

            canvas.drawBitmap(mainbitmap, getImageMatrix(), null);
            // Hair strokes are painted opaque into the feather layer; then finalFullBitmap is
            // redrawn and the feather layer is punched out of it with DST_OUT. Eraser strokes use
            // CLEAR to remove feather pixels.
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // Replays every finished stroke in order; strokeTags holds one "Hair" or "Eraser" tag per
            // path, so both lists must stay the same length.
            for (int i = 0; i < colorAndErase.size(); i++) {
                switch (strokeTags.get(i)) {
                    case "Hair":
                        drawPaint.setXfermode(null);
                        featherCanvas.drawPath(colorAndErase.get(i), drawPaint);
                        Log.e("abcd", "HairHairHairHair");
                        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        resultCanvas.drawBitmap(HairColorChangerActivity.finalFullBitmap, 0, 0, null);
                        resultCanvas.drawBitmap(featherBitmap, 0, 0, drawPaint);

                        break;

                    case "Eraser":
                        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        featherCanvas.drawPath(colorAndErase.get(i), drawPaint);
                        Log.e("abcd", "EraserEraserEraserEraser");
                        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        resultCanvas.drawBitmap(HairColorChangerActivity.finalFullBitmap, 0, 0, null);
                        resultCanvas.drawBitmap(featherBitmap, 0, 0, drawPaint);
                        break;
                }
            }
            // Publishes a mutable copy of the replayed feather mask for HairColorChangerActivity.
            HairColorChangerActivity.finalFeatherPathDrawBmp = featherBitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas.drawBitmap(resultBitmap, getImageMatrix(), colorpaint);

        } else {
            //Density-based pointer offset, set up on the first draw
            if (density == 0.0) {
                density = getResources().getDisplayMetrics().density;
                pixels = diff * density;
                xt = (getWidth()) / 2 ;
                yt = pixels * 2;
            }

            m_transformedPoints[0] = 0;
            m_transformedPoints[1] = 0;
            m_transformedPoints[2] = getWidth();
            m_transformedPoints[3] = getHeight();
            this.getImageMatrix().mapPoints(m_transformedPoints);

            // The base image is drawn first. resultBitmap is then paintbitmap with the stroke mask
            // cut out by DST_OUT, drawn on top with colorpaint's alpha, so mainbitmap shows
            // wherever strokes were painted.
            canvas.drawBitmap(mainbitmap, getImageMatrix(), null);
            resultCanvas.drawBitmap(paintbitmap, 0, 0, null);
            resultCanvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
            canvas.drawBitmap(resultBitmap, getImageMatrix(), colorpaint);

            //Finger Draw
            if (painting) {
                canvas.drawPath(visiblepath, visiblepaint);
                // The brush circle shows the stroke size at the offset brush point; the red dot
                // marks where the finger must touch. During a pinch (turn) the marker is cleared,
                // and the next touch places it again.
                if (xt != 0 && yt != 0 && !turn) {
                    canvas.drawCircle(xt - pixels / 2, yt - pixels, visiblestrockwidth / 2, erase_circle_paint);
                    canvas.drawCircle(xt - pixels / 2, yt - pixels, visiblestrockwidth / 2 + 4, erase_circle_paint1);
                    canvas.drawCircle(xt, yt, 12, touch_circle_paint);
                    canvas.drawCircle(xt, yt, 16, touch_circle_paint1);
                } else {
                    xt = 0;
                    yt = 0;
                }
            }
        }

    }


    //On Touch
    public boolean onTouchPaint(MotionEvent event) {
        // Switches to MATRIX scaling so the zoom matrix set during pinches takes effect;
        // matrixZoom starts from the current matrix.
        setScaleType(ScaleType.MATRIX);
        matrixZoom.set(this.getImageMatrix());

        // Map the offset touch point into bitmap coordinates
        float touchX = (event.getX() - pixels / 2 - m_transformedPoints[0]) / (m_transformedPoints[2] - m_transformedPoints[0]) * getWidth();
        float touchY = (event.getY() - pixels - m_transformedPoints[1]) / (m_transformedPoints[3] - m_transformedPoints[1]) * getHeight();


        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                if (painting) {
                    // A touch within pixels/2 of the marker starts a stroke at the brush point.
                    // Any other touch moves the marker.
                    if (xt != 0 && yt != 0 && xt > event.getX() - pixels / 2 && xt < event.getX() + pixels / 2 && yt > event.getY() - pixels / 2 && yt < event.getY() + pixels / 2) {
                        brushing = true;
                        drawPath.moveTo(touchX, touchY);
                        visiblepath.moveTo(event.getX() - pixels / 2, event.getY() - pixels);
                        selectHair = true;
                    } else {
                        // The marker is placed so the brush point lands under the finger, at
                        // xt-pixels/2 and yt-pixels. It is skipped within 1.4·pixels of the bottom
                        // edge, e.g. 252 px at density 2, which keeps yt = y+pixels inside the
                        // view.
                        if (event.getY() < getHeight() - (pixels + pixels / 2.5)) {
                            xt = event.getX() + pixels / 2;
                            yt = event.getY() + pixels;
                            mX = touchX;
                            mY = touchY;
                        }
                        brushing = false;
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // Each move restarts from savedMatrix, so the translation and scale are totals
                // since the pinch began, not increments. Example: finger spacing growing from 200
                // to 300 scales by 1.5 about the first midpoint.
                if (turn && finish) {
                    matrixZoom.set(savedMatrix);
                    PointF midStatic = new PointF();
                    midPoint(midStatic, event);
                    float xDiff = (midStatic.x - oldMid.x);
                    float yDiff = (midStatic.y - oldMid.y);

                    matrixZoom.postTranslate(xDiff, yDiff);
                    float newDist = spacing(event);
                    // Spacings of 5 px or less are ignored, which keeps the scale ratio away from
                    // near-zero values.
                    if (newDist > 5f) {
                        float scale = newDist / oldDistSpac;
                        pastScaleValue = scale;
                        matrixZoom.postScale(scale, scale, mid.x, mid.y);
                        this.setImageMatrix(matrixZoom);
                        invalidate();
                    }
                }

                if (!turn && painting) {
                    if (mX != 0 && mX != 0) {
                        if (brushing) {
                            drawPath.lineTo(touchX, touchY);
                            visiblepath.lineTo(event.getX() - pixels / 2, event.getY() - pixels);
                            // The marker follows the raw finger position, while the path takes the
                            // offset brush point, so the offset holds throughout the stroke.
                            xt = event.getX();
                            yt = event.getY();
                            mX = touchX;
                            mY = touchY;
                        }

                    }

                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (painting) {
                    if (brushing) {
                        // The path object itself goes into the list, so a fresh Path is made
                        // afterwards instead of reusing it. The tag comes from
                        // HairColorChangerActivity.hairAndErase at the moment the finger lifts.
                        drawPath.lineTo(mX, mY);
                        colorAndErase.add(drawPath);
                        if (HairColorChangerActivity.hairAndErase) {
                            strokeTags.add("Hair");
                        } else {
                            strokeTags.add("Eraser");
                        }
                        visiblepath.lineTo(event.getX() - pixels / 2, event.getY() - pixels);
                        // The stroke is rasterised into the mask with drawPaint's current
                        // xfermode, which setEraser chooses.
                        if (!hidepaintstoke)
                            drawCanvas.drawPath(drawPath, drawPaint);
                        visiblepath.reset();
                        drawPath = new Path();
                        drawPath.reset();

                    } else {
                        visiblepath.reset();
                        drawPath = new Path();
                        drawPath.reset();
                    }
                }
                turn = false;
                invalidate();

                break;

            case MotionEvent.ACTION_POINTER_UP:
                finish = false;
                // Folds the last pinch ratio into the total zoom, then recomputes the on-screen
                // brush width. Example: scaleValue 1.0 after a 1.5 pinch becomes 1.5.
                scaleValue *= pastScaleValue;
                pastScaleValue = 1.0f;
                setstrokewidth(strockwidth);
                xt = 0;
                yt = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // turn blocks painting until ACTION_UP. The starting spacing, midpoint and matrix
                // are saved as the fixed reference for every later move in this pinch.
                finish = true;
                turn = true;
                brushing = false;
                oldDistSpac = spacing(event);// calculates the distance between two points where user touched.
                midPoint(oldMid, event);// sets a new value to pointF from initial touch event
                midPoint(mid, event);// sets a new value to pointF from initial touch event
                savedMatrix.set(matrixZoom);

                break;
        }
        return true;
    }


    //Redo
    public void onClickRedo() {
        // Path and tag move together so colorAndErase and strokeTags stay the same length. The
        // mask is then rebuilt from the remaining strokes.
        if (undonePaths.size() > 0) {
            colorAndErase.add(undonePaths.remove(undonePaths.size() - 1));
            strokeTags.add(undoneTags.remove(undoneTags.size() - 1));
            reDraw();
            invalidate();
        }
    }


    //Undo
    public void onClickUndo() {
        if (colorAndErase.size() > 0) {
            undonePaths.add(colorAndErase.remove(colorAndErase.size() - 1));
            undoneTags.add(strokeTags.remove(strokeTags.size() - 1));
            reDraw();
            invalidate();
        }
    }


    private void midPoint(PointF point, MotionEvent event) {
        // Uses only pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    //Set Eraser
    public void setEraser(boolean isErase) {
        // The live stroke's mode comes from this xfermode, but reDraw and the feather replay take
        // it from each stroke's tag. Set hairAndErase together with this mode so the replayed
        // strokes match the live ones.
        drawPaint.setStyle(Paint.Style.STROKE);
        visiblepaint.setStrokeWidth(drawPaint.getStrokeWidth());
        if (isErase)
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        else
            drawPaint.setXfermode(null);
    }


    //Erase FullDraw Hair
    public void clearPaint() {
        // Empties the mask and the stroke lists. The undo stacks are left as they are, so redo can
        // still restore strokes.
        drawCanvas.drawColor(Color.GREEN, PorterDuff.Mode.CLEAR);
        colorAndErase.clear();
        strokeTags.clear();
        invalidate();
    }


    //Selected color
    public void setSelelect1(boolean select) {
        // Turns the preview into a thin opaque red line and fills closed stroke paths instead of
        // outlining them.
        visiblepaint.setStrokeWidth(5);
        visiblepaint.setColor(Color.RED);
        visiblepaint.setAlpha(255);
        drawPaint.setStyle(Paint.Style.FILL);

    }


    //Hair Select
    public void setHairSelect(final int position, int red, int green, int blue) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private ProgressDialog pd;
            @Override
            protected void onPreExecute() {
                pd = new ProgressDialog(mContext);
                pd.setTitle("Processing...");
                pd.setMessage("Please wait.");
                pd.setCancelable(false);
                pd.setIndeterminate(true);
                pd.show();
            }
            @Override
            protected Void doInBackground(Void... params) {
                // The preset entry is a comma-separated "r,g,b" string, used when red is negative.
                // Pixels always come from MainActivity.bitmap rather than the current mainbitmap,
                // so successive color choices don't stack.
                String value[] = HorizontalImageAdapterHairColor.mhashcolorsIds[position].split(",");
                int[] pixelArr = new int[MainActivity.bitmap.getWidth() * MainActivity.bitmap.getHeight()];
                MainActivity.bitmap.getPixels(pixelArr, 0, MainActivity.bitmap.getWidth(), 0, 0, MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight());
                if (red < 0) {
                    mainbitmap = Bitmap.createBitmap(Effects_2.applySoftLight(Integer.parseInt(value[0]), Integer.parseInt(value[1]), Integer.parseInt(value[2]), pixelArr), MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    mainbitmap = Bitmap.createBitmap(Effects_2.applySoftLight(red, green, blue, pixelArr), MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                // mainbitmap is replaced on the background thread. The redraw waits for
                // onPostExecute, which runs on the UI thread.
                HairColorChangerActivity.temporaryPathBitmap = mainbitmap.copy(Bitmap.Config.ARGB_8888, true);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                if (pd != null) {
                    pd.dismiss();
                    invalidate();
                }
            }
        };
        task.execute((Void[]) null);
    }


    //Color Alpha
    public void setColorAlpha(int alpha) {
        colorpaint.setAlpha(alpha);
        invalidate();
    }


    //Pick bitmap
    public void setPaintBitmap(Bitmap paintbitmap) {
        this.paintbitmap = paintbitmap;
        invalidate();
    }


    //Feather Path draw
    public void setCanvasBitmapPathDraw(Bitmap op) {
        // Replaces the mask with a copy of op, and later strokes draw onto that copy. The stroke
        // lists are unchanged, so the next reDraw rebuilds the mask from them alone.
        canvasBitmap = op.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(canvasBitmap);
        invalidate();
    }


    //Main bitmap with the result layer on top
    Bitmap getsavingBitmap() {
        // The layers are combined in bitmap coordinates with no image matrix, so the saved image
        // is full size whatever the zoom.
        Bitmap tempbmp = mainbitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas tempcanvas = new Canvas(tempbmp);
        // colorpaint carries the alpha set by setColorAlpha, so the saved image uses the same
        // result opacity.
        tempcanvas.drawBitmap(resultBitmap, 0, 0, colorpaint);
        return tempbmp;
    }


    //Paint Stroke Width
    public void setstrokewidth(int strokewidth) {
        // drawPaint's width is in bitmap units. The preview width is multiplied by the zoom so it
        // matches on screen, e.g. 22 × 1.5 = 33, cut down to an int.
        drawPaint.setStrokeWidth(strokewidth);
        this.strockwidth = strokewidth;

        visiblepaint.setStrokeWidth((int) (strokewidth * scaleValue));
        visiblestrockwidth = (int) (strokewidth * scaleValue);
        invalidate();
    }


    //Paint Drawing
    public void drawpaint() {

        Log.e("ProgresssetMaskFilter",progress+"");

        // The new blur radius applies only to strokes drawn from now on; reDraw applies it to
        // existing ones.
        drawPaint.setMaskFilter(new BlurMaskFilter(progress, BlurMaskFilter.Blur.NORMAL));

        invalidate();
    }


    public void reDraw() {
        drawPaint.setMaskFilter(new BlurMaskFilter(progress, BlurMaskFilter.Blur.NORMAL));
        // Rebuilds the stroke layer from scratch so a new blur radius applies to all past strokes;
        // the brush keeps its paint or erase mode.
        savedXfermode = drawPaint.getXfermode();
        // A fresh transparent mask the size of MainActivity.bitmap replaces the old one, then each
        // stroke is replayed in order with the mode its tag names.
        canvasBitmap = Bitmap.createBitmap(MainActivity.bitmap.getWidth(), MainActivity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        for (int i = 0; i < colorAndErase.size(); i++) {
            switch (strokeTags.get(i)) {
                case "Hair":
                    drawPaint.setXfermode(null);
                    drawCanvas.drawPath(colorAndErase.get(i), drawPaint);
                    break;

                case "Eraser":
                    drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    drawCanvas.drawPath(colorAndErase.get(i), drawPaint);
                    break;
            }
        }
        drawPaint.setXfermode(savedXfermode);
    }


}
