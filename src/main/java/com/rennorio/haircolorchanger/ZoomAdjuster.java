/*
 * Shows an overlay bitmap inside a box that can be moved, resized, rotated and mirrored over the
 * image, and lets a two-finger pinch pan and scale the image itself. Until setOverlayBitmap clears
 * cancel, nothing is drawn over the image and single-finger touches leave the box alone. onDraw
 * creates a 300-pixel box on its first such draw, and computeLayout derives the box's pixel rect
 * and the flip, cross and rotate icon rects from rectF. A DOWN inside the face area picks an
 * action through the rotate icon or getHit; MOVE then feeds deltas to rotation, handleMotion,
 * growBy or moveBy, which edit degree or rectF and redraw. Each UP schedules a one-second Handler
 * callback that hides the outline, handles and icons, and the next DOWN inside the face area shows
 * them again.
 */
package com.rennorio.haircolorchanger;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ZoomAdjuster extends ImageView implements View.OnTouchListener {
    /**
     * Holds the view's top-left and bottom-right corners mapped through the image matrix as x0,
     * y0, x1, y1, refreshed on every draw.
     */
    public float[] m_transformedPoints = new float[4];
	/**
	 * Static, so all instances of this view share it; false hides the overlay and outline while a
	 * pinch is in progress.
	 */
	static boolean lineVisible = true;
	/**
	 * Edge bits from getHit naming which edges a drag resizes, or MOVE to drag the whole box; UP
	 * resets it to GROW_NONE.
	 */
	private int motionEdge;
	private float lastX;
	private float lastY;
    /**
     * Finger spacing at pinch start; each pinch MOVE scales by the current spacing divided by
     * this.
     */
    float oldDistSpac = 1f;
    PointF oldMid = new PointF();
    /**
     * matrixZoom is rebuilt from savedMatrix on every pinch MOVE, so pan and zoom are measured
     * from the pinch start rather than added up step by step.
     */
    Matrix matrixZoom = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF last;
    PointF mid = new PointF();
    /**
     * turn and finish are both true only after a second finger goes down, and together send MOVE
     * to the pinch code.
     */
    boolean turn = false;
    private Paint dashedBlackPaint;
    Paint dashedWhitePaint;
    private Paint handleFillPaint, handleOuterPaint;
	Bitmap overlay, overlayInverse;
	/**
	 * Not changed anywhere in this class, so computeLayout maps rectF through an identity
	 * transform.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * The box in view coordinates; null until the first draw with cancel cleared creates it.
	 */
	RectF rectF = null;
	Rect drawRect, drawRotate;
	RectF rectFCopy;
	private static final int FACE=0;
	boolean inverse = true;
	Bitmap flipBmp, crossBmp, rotateBmp;
	Bitmap gBitmap;
	Rect face, flip, cross, rotate;
	Matrix flipMatrix = new Matrix();
	float degree;
	/**
	 * valid marks a drag that began on the rotate icon; first lets rotation zero degree on its
	 * first call only; validLine true hides the outline, handles and icons.
	 */
	boolean valid = false, first = false, validLine = false,finish=false;
	Handler handler;
	Runnable runnable;
    /**
     * Starts true; setOverlayBitmap clears it and the cross icon sets it again.
     */
    boolean cancel = true;
     /**
      * FACE while a box gesture runs; UP sets it to 2.
      */
     int turnToChange=FACE;
	Context context;
	public ZoomAdjuster(Context context, AttributeSet attrs) {
		super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
		this.last = new PointF();
		dashedWhitePaint = new Paint();
		handleFillPaint = new Paint();
		handleOuterPaint = new Paint();
		dashedBlackPaint = new Paint();
		handleOuterPaint.setColor(Color.BLACK);

        this.hysteresis =  20;
		dashedBlackPaint.setStyle(Paint.Style.STROKE);
		dashedBlackPaint.setColor(Color.BLACK);
		// Phase 18 against a 36-pixel period puts the black dashes at 18 to 30, inside the white
		// dashes' gaps from 12 to 36.
		dashedBlackPaint.setPathEffect(new DashPathEffect(new float[] { 12, 24 }, 18));
		dashedBlackPaint.setStrokeWidth(6);

		handleFillPaint.setColor(Color.WHITE);
		dashedWhitePaint.setStyle(Paint.Style.STROKE);
		dashedWhitePaint.setColor(Color.WHITE);
		dashedWhitePaint.setPathEffect(new DashPathEffect(new float[] { 12, 24 }, 0));
		dashedWhitePaint.setStrokeWidth(3.0F);

		overlay = BitmapFactory.decodeResource(getResources(),	R.drawable.ic_launcher);
		flipMatrix.preScale(-1, 1);
		// flipMatrix scales x by -1, so overlayInverse is the overlay mirrored left to right.
		overlayInverse = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(),overlay.getHeight(), flipMatrix, false);
		flipBmp = BitmapFactory.decodeResource(getResources(), R.drawable.flip_new);
		crossBmp = BitmapFactory.decodeResource(getResources(), R.drawable.cross);
		rotateBmp = BitmapFactory.decodeResource(getResources(),R.drawable.rotate_new);
		gBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
		this.setOnTouchListener(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.context = context;
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.m_transformedPoints[0] = 0.0f;
		this.m_transformedPoints[1] = 0.0f;
		this.m_transformedPoints[2] = this.getWidth();
		this.m_transformedPoints[3] = this.getHeight();

		this.getImageMatrix().mapPoints(this.m_transformedPoints);
	if(!cancel)
	{
		if (rectF == null) 
		{  
			// A 300 by 300 box centred in the view, e.g. 200..500 by 350..650 for a 700 by 1000
			// view; rectFCopy keeps it for reset.
			rectF = new RectF(getWidth() / 2 - 150, getHeight() / 2 - 150,getWidth() / 2 + 150, getHeight() / 2 + 150);
			rectFCopy = new RectF(rectF);
			// computeLayout also places the flip, cross and rotate rects, which the face area
			// below and getHit need.
			drawRect = computeLayout();
		}

		
			canvas.save();

			// Only the overlay is rotated; outline, handles and icons are drawn after restore and
			// stay axis-aligned.
			canvas.rotate(degree, drawRect.exactCenterX(), drawRect.exactCenterY());
			if (ZoomAdjuster.lineVisible) {
				if (inverse) {
					// The overlay fills the box inset by 40 pixels per side; inverse true picks
					// the unmirrored bitmap.
					canvas.drawBitmap(overlay, null, new RectF(rectF.left + 40,rectF.top + 40, rectF.right - 40, rectF.bottom - 40), dashedWhitePaint);
				} else {

					canvas.drawBitmap(overlayInverse, null, new RectF(rectF.left + 40, rectF.top + 40, rectF.right - 40,rectF.bottom - 40), dashedWhitePaint);

				}
			}
			canvas.restore();
		if(!validLine)
		{
			if(lineVisible){
			canvas.drawRect(rectF, dashedWhitePaint);
			canvas.drawRect(rectF, dashedBlackPaint);
			drawHandles(canvas);
		}
		
		}
		// The touch area that starts a gesture, from the cross icon's left to 20 pixels past the
		// rotate icon's right and from the flip icon's top to the rotate icon's bottom, so it
		// covers the box and all three icons.
		face=new Rect(cross.left,flip.top,rotate.right+20,rotate.bottom);
		}

	}
	public boolean onTouch(View view, MotionEvent event) {
		// MATRIX scaling is needed for setImageMatrix in the pinch code to take effect.
		setScaleType(ScaleType.MATRIX);
		matrixZoom.set(getImageMatrix());
		float x = (event.getX() - m_transformedPoints[0])/ (m_transformedPoints[2] - m_transformedPoints[0]) * getWidth();
		float y = (event.getY() - m_transformedPoints[1])/ (m_transformedPoints[3] - m_transformedPoints[1]) * getHeight();
		
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		
			if (lineVisible == false) 
			{
				lineVisible = true;
			}

			if(cancel!=true){
			
				// face is set in onDraw, so this path needs a draw with cancel cleared to have run
				// first.
				if (face.contains((int) event.getX(), (int) event.getY())) 
				{
			
			 if(cancel!=true)
				{
			if (face.contains((int) event.getX(), (int) event.getY())) {
				Log.d("check", "Face");
				 turnToChange=FACE;
				// If the timer already hid the outline, this touch brings it back; otherwise the
				// pending hide is dropped so the outline stays up during the gesture.
				if (validLine == true) {
					validLine = false;
				} else {
					if (handler != null) 
					{
						handler.removeCallbacks(runnable);
					}
				}
				invalidate();	
				// A touch on the rotate icon starts a rotation drag instead of an edge or move
				// drag; last is its start point for rotation.
				if (rotate.contains((int) event.getX(), (int) event.getY())) {
					valid = true;
					Log.d("check", "onDown");
					last.x = event.getX();
					last.y = event.getY();
				}
				else{
				gethitchild(event.getX(), event.getY());
				int edge = getHit(event.getX(), event.getY());
				// getHit returns GROW_NONE when the touch hits neither an edge nor the inside
				// of the box. In that case the previous motionEdge is kept.
				if (edge != GROW_NONE) 
				{
					motionEdge = edge;
					lastX = event.getX();
					lastY = event.getY();
				}}
			}
				}}}
			break;
			
		case MotionEvent.ACTION_MOVE:
            // Pinch: pans by how far the midpoint moved and scales about the starting midpoint,
            // e.g. spacing 100 growing to 150 scales by 1.5.
            if (turn==true && finish) {
                matrixZoom.set(this.savedMatrix);

                PointF midPoint = new PointF();
                midPoint(midPoint, event);
                matrixZoom.postTranslate(midPoint.x - oldMid.x, midPoint.y - oldMid.y);

                float newDst = spacing(event);
                if (newDst > 5f) {
                    float scale = (newDst / oldDistSpac);
                    matrixZoom.postScale(scale, scale, mid.x, mid.y);
                    setImageMatrix(matrixZoom);
                    invalidate();
                }
                // The drag and the rotation go on from here once the second finger lifts.
                lastX = event.getX();
                lastY = event.getY();
                last.set(event.getX(), event.getY());
                break;
            }

	if(cancel!=true){
	// turnToChange is FACE only from a DOWN inside face until the next UP, so a drag changes the box
	// only during that gesture.
	if(turnToChange==FACE){
			if (valid == true) {
				Log.d("check", "onMove");
				degree = rotation(event);
				Log.d("check", "Degree=" + degree);
				invalidate();
			} else {
				// Deltas are per event, since lastX and lastY are updated after each step.
				handleMotion(motionEdge, event.getX() - lastX,event.getY() - lastY);

			}
			lastX = event.getX();
			lastY = event.getY();
		}}
			break;
	case MotionEvent.ACTION_UP:
			turn = false;
		if(turnToChange==FACE){

			Log.d("check", "Up-Face");
			motionEdge = GROW_NONE;
			// With turnToChange no longer FACE, MOVE leaves the box alone until the next DOWN
			// inside face.
			turnToChange=2;
			valid = false;
			handler = new Handler();

			runnable = new Runnable() {
				@Override
				public void run() {
					validLine = true;
					invalidate();
				}
			};

			// After one second, validLine hides the outline, handles and icons; the overlay itself
			// stays.
			handler.postDelayed(runnable, 1000);
		}
			invalidate();
			break;
	        case MotionEvent.ACTION_POINTER_DOWN:
	                finish=true;
	                turn = true;
	                lineVisible = false;	
	                // The pinch baseline is taken here. oldMid and mid start as the same
	                // midpoint, but the later translation uses oldMid while the scaling pivots on
	                // mid.
	                oldDistSpac = spacing(event);
	                midPoint(oldMid, event);
	                midPoint(mid, event);
	                savedMatrix.set(matrixZoom);
	                invalidate();
	                break;

	        case MotionEvent.ACTION_POINTER_UP:
	        	  // Clearing finish sends later MOVE events to the single-finger code, with lastX
	        	  // and lastY already kept current by the pinch branch.
	        	  finish=false;
	                lineVisible = true;
	                invalidate();

	            break; 
                       

		default:
			break;
             }
		return true;
	} 
    
    
    /**
     * Averages pointers 0 and 1, so the event must carry at least two pointers.
     */
    private void midPoint(PointF point, MotionEvent event) {
         float x = event.getX(0) + event.getX(1);
         float y = event.getY(0) + event.getY(1);
         point.set(x / 2, y / 2);
     }

     /**
      * Distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
      */
     private float spacing(MotionEvent event) {
         float x = event.getX(0) - event.getX(1);
         float y = event.getY(0) - event.getY(1);
         return (float) Math.sqrt(x * x + y * y);
     }

	public int getHit(float x, float y) {

		if (flip.contains((int) x, (int) y)) {
			Log.d("abcd", "flip");

			// Toggling inverse swaps between the overlay and its mirror in onDraw.
			if (inverse == true) {
				inverse = false;
			}

			else if (inverse == false) {
				inverse = true;
			}
			invalidate();
		}

		if (cross.contains((int) x, (int) y)) {
			Log.d("check", "cross");
			// Hides everything drawn over the image until setOverlayBitmap runs again.
			cancel = true;
			invalidate();
		}

		Rect r = null;
		// r stays null unless turnToChange is FACE, so this method and handleMotion may only run
		// during an active gesture.
		if (turnToChange==FACE)
		{
			r = computeLayout();
		}

		// An edge matches only along its own span widened by hysteresis at both ends, so a corner
		// matches two edges.
		boolean verticalCheck = (y >= r.top - hysteresis) && (y < r.bottom+ hysteresis);
		boolean horizontalCheck = (x >= r.left - hysteresis) && (x < r.right + hysteresis);
		int retval = GROW_NONE;
		// Flags are ORed onto GROW_NONE: with left at 100, x = 110 inside the span yields 1 | 2 =
		// 3; handleMotion and growBy test single bits, so the GROW_NONE bit has no effect there.
		if ((Math.abs(r.left - x) < hysteresis) && verticalCheck) {
			retval |= GROW_LEFT_EDGE;
		}
		if ((Math.abs(r.right - x) < hysteresis) && verticalCheck) {
			retval |= GROW_RIGHT_EDGE;
		}
		if ((Math.abs(r.top - y) < hysteresis) && horizontalCheck) 
		{
			retval |= GROW_TOP_EDGE;
		}
		if ((Math.abs(r.bottom - y) < hysteresis) && horizontalCheck) 
		{
			retval |= GROW_BOTTOM_EDGE;
		}
		if ((retval == GROW_NONE) && (r.contains((int) x, (int) y))) {
			retval = MOVE;
		}
		
		if (turnToChange==FACE) {
			Log.d("abcd", "" + horizontalCheck+ "," + flip.contains((int) x, (int) y));
			if (flip.contains((int) x, (int) y)) {
				Log.d("abcd", "flptrue");
			}
			// A touch just below the box in the rotate icon's columns is only logged and redrawn
			// here; rotation starts in the DOWN handler.
			if (retval == GROW_NONE
					&& !r.contains((int) x, (int) y)
					&& (horizontalCheck)
					&& y > r.bottom
					&& x > rotate.left
					&& x < rotate.right) 
			{
				Log.d("check", "Rotate");
				invalidate();
			}
		}
		return retval;
	}
	// end getHit

	private Rect computeLayout() {
		RectF r = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
		matrix.mapRect(r);

		Rect round = new Rect(Math.round(r.left), Math.round(r.top),Math.round(r.right), Math.round(r.bottom));
	
		// Icons are half their bitmap size and sit 10 pixels off the box: flip above the top-right
		// corner, cross below the bottom-left, rotate below the bottom-right.
		flip = new Rect(round.right, round.top - (flipBmp.getWidth() / 2)
				- 10, round.right + (flipBmp.getWidth() / 2) + 10, round.top
				- 10);
		cross = new Rect(round.left - (crossBmp.getWidth() / 2), round.bottom
				+ 10, round.left, round.bottom + (crossBmp.getHeight() / 2)
				+ 10);

		rotate = new Rect(round.right, round.bottom + 10, round.right+ (rotateBmp.getWidth() / 2), round.bottom+ (rotateBmp.getHeight() / 2) + 10);
	
		int scaledHandleSize = 70;
		int left = round.right - scaledHandleSize;
		int top = round.bottom + 10;
		int right = round.right - 10;
		int bottom = round.bottom + scaledHandleSize;
		drawRotate = new Rect(left, top, right, bottom);
		return round;

	}

	private void drawHandles(Canvas canvas) {
		
		// Each handle is a black radius-15 disc under a white radius-10 one, leaving a 5-pixel
		// ring at each edge midpoint.
		int xMiddle = drawRect.left + ((drawRect.right - drawRect.left) / 2);
		int yMiddle = drawRect.top + ((drawRect.bottom - drawRect.top) / 2);

		canvas.drawCircle(drawRect.left, yMiddle, 15, handleOuterPaint);
		canvas.drawCircle(drawRect.left, yMiddle, 10, handleFillPaint);

		canvas.drawCircle(xMiddle, drawRect.top, 15, handleOuterPaint);
		canvas.drawCircle(xMiddle, drawRect.top, 10, handleFillPaint);

		canvas.drawCircle(drawRect.right, yMiddle, 15, handleOuterPaint);
		canvas.drawCircle(drawRect.right, yMiddle, 10, handleFillPaint);

		canvas.drawCircle(xMiddle, drawRect.bottom, 15, handleOuterPaint);
		canvas.drawCircle(xMiddle, drawRect.bottom, 10, handleFillPaint);

		canvas.drawBitmap(flipBmp, null, flip, dashedWhitePaint);
		canvas.drawBitmap(crossBmp, null, cross, dashedWhitePaint);
		canvas.drawBitmap(rotateBmp, null, rotate, dashedWhitePaint);

	}

	private int gethitchild(float x, float y) {
		return motionEdge;
	}

	/**
	 * Scales screen deltas by rectF size over laid-out size, a ratio of 1 while matrix stays
	 * identity, then moves or resizes.
	 */
	private void handleMotion(int motionEdge, float dx, float dy) {

		Rect r = null;
		if (turnToChange==FACE)
		{
			r = computeLayout();
		}
		if (motionEdge == MOVE) 
		{
			if (turnToChange==FACE) 
			{
				moveBy(dx * (rectF.width() / r.width()), dy* (rectF.height() / r.height()));
			}
			
		} 
		else 
		{
			// Zeroes the axis the grabbed edges don't control, so dragging the top edge sideways
			// changes no width.
			if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & motionEdge) == 0) 
			{
				dx = 0;
			}
			if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & motionEdge) == 0)
			{
				dy = 0;
			}

			// Convert to image space before sending to growBy().
			float xDelta = 0, yDelta = 0;
			if (turnToChange==FACE) 
			{
				xDelta = dx * (rectF.width() / r.width());
				yDelta = dy * (rectF.height() / r.height());
			}
			// Signs flip for the left and top edges so outward drags are positive on every edge;
			// the left edge dragged 10 left gives dx -10 and xDelta +10.
			growBy(motionEdge, (((motionEdge & GROW_LEFT_EDGE) != 0) ? -1 : 1)* xDelta,(((motionEdge & GROW_TOP_EDGE) == 0) ? 1 : -1)* yDelta);
		}

	}

	private void growBy(int motionEdge, float dx, float dy) {

		Log.d("dx", "" + dx);
		Log.d("dy", "" + dy);
		RectF r = null;
		if (turnToChange==FACE)
		{
			r = new RectF(rectF);
		}
		// Height changes only when dx is 0, so a corner grab resizes width only; top moving by -dy
		// undoes the sign flip, so the top edge dragged 10 down gives top += 10.
		if (dx == 0) {
			if ((motionEdge & GROW_TOP_EDGE) == GROW_TOP_EDGE) {
				r.top += -dy;
			} else {
				r.bottom += dy;
			}
		}
		
		// Width changes on both sides: dx 10 moves left and right out by 10 each, 20 in all.
		r.inset(-dx, 0);

		// Keeps at least 25 pixels about the centre: width 15 is inset by -5 per side to reach 25.
		if (r.width() < 25) 
		{
			r.inset(-(25 - r.width()) / 2, 0);
		}
		if (r.height() < 25) 
		{
			r.inset(0, -(25 - r.height()) / 2);
		}

		if (turnToChange==FACE) 
		{
			rectF.set(r);
			drawRect = computeLayout();
			
		}
		invalidate();
	}

	/**
	 * Shifts the box by the delta and recomputes drawRect and the icon rects.
	 */
	void moveBy(float dx, float dy) {
		Rect invalRect = null;
		if (turnToChange==FACE)
		{
			invalRect = new Rect(drawRect);
		}
		if (turnToChange==FACE) 
		{
			rectF.offset(dx, dy);
			drawRect = computeLayout();
			invalRect.union(drawRect);
			invalRect.inset(-10, -10);
		}
		invalidate();
	}

	protected float getCenterX() 
	{
		return rectF.centerX();
	}

	protected float getCenterY() 
	{
		return rectF.centerY();
	}

	protected int getRadious() 
	{
		return (int) ((rectF.right - rectF.left) / 2);
	}

	/**
	 * Adds degrees from finger travel on the side of the unrotated box the finger is beyond, e.g.
	 * width 300 gives 90/300 + 0.05 = 0.35 degrees per pixel; going clockwise round the box raises
	 * the angle on every side, and inside the box nothing changes.
	 */
	private float rotation(MotionEvent event) {
		float horz = (90 / rectF.width()) + 0.05f;
		float vertcl = (90 / rectF.height()) + 0.05f;

		if (event.getY() <= rectF.top) {

			degree = degree + (event.getX() - last.x) * horz;

		}

		else if (event.getX() <= rectF.left) {

			degree = degree + (last.y - event.getY()) * vertcl;

		}

		else if (event.getX() >= rectF.right) {

			degree = degree + (event.getY() - last.y) * vertcl;

		}

		else if (event.getY() >= rectF.bottom) {

			degree = degree + (last.x - event.getX()) * horz;

		}
		last.x = event.getX();
		last.y = event.getY();
		// The first call in the view's life zeroes degree, dropping that event's delta.
		if (first == false)
		{
			degree = 0;
			first = true;
		}

		return degree;
	}

	public void reset() 
	{
		// Needs an earlier draw with cancel cleared, since rectFCopy is null before it.
		rectF = new RectF(rectFCopy);
		drawRect = computeLayout();
	}

	public void setOverlayBitmap(Bitmap bmp, boolean vis) {
		overlay = bmp;
		overlayInverse = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(),
				overlay.getHeight(), flipMatrix, false);
		// Clearing cancel makes the box appear on the next draw.
		cancel = false;
		invalidate();
	}

	public Bitmap getBitmap() 
	{
		// Hides the outline and handles for the capture, then puts them back as they were. These
		// calls only queue redraws, so what the cache captures depends on when the next draw runs.
		boolean hidden = validLine;
		validLine = true;
		invalidate();
		this.setDrawingCacheEnabled(true);
		this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		// Copied to a mutable ARGB_8888 bitmap so the result outlives the destroyed cache.
		Bitmap bmp=getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
		this.setDrawingCacheEnabled(false);
		destroyDrawingCache();
		 validLine = hidden;
		 invalidate();
		
		return  bmp;
	}

	/**
	 * These are bit flags, so the edge values can be ORed together. GROW_NONE is 1, not 0.
	 */
	public static final int GROW_NONE = (1 << 0);
	public static final int GROW_LEFT_EDGE = (1 << 1);
	public static final int GROW_RIGHT_EDGE = (1 << 2);
	public static final int GROW_TOP_EDGE = (1 << 3);
	public static final int GROW_BOTTOM_EDGE = (1 << 4);
	public static final int MOVE = (1 << 5);
	public static final int MOVE_LEFT_EYE = (1 << 6);
	public static final int MOVE_RIGHT_EYE = (1 << 7);
	public static final int MOVE_MOUTH = (1 << 8);
	
	/**
	 * Set to 20 pixels in the constructor; getHit's edge grab tolerance.
	 */
	final float hysteresis ;

}
