/*
 * A custom ImageView that draws a chosen overlay bitmap inside a dashed box with four edge handles
 * and flip, cancel and rotate icons, which the user can move, resize, mirror and rotate by touch.
 * onTouch hit-tests a press against rectangles that computeLayout derives from the box rectF,
 * records a motionEdge, and routes later drags to handleMotion (then moveBy or growBy) or to
 * rotation. Shared flags decide what is drawn and what input is accepted: cancel hides and blocks
 * everything until setOverlayBitmap clears it, and validLine hides the border one second after a
 * finger lifts. onDraw must run once after setOverlayBitmap, because it creates rectF and the face
 * hit area that ACTION_DOWN reads. getBitmap captures the composed view cropped to the fitted
 * image.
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
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ZoomAdjusterwithoutZoom extends ImageView implements
		OnTouchListener {
	/**
	 * White 3 px dashed stroke for the box, also passed as the paint for every bitmap drawn here.
	 */
	Paint borderPaint;
	private Paint handleFillPaint;
	private float lastX;
	private float lastY;
	/**
	 * Bit flags from getHit for the current drag; read by ACTION_MOVE and reset to GROW_NONE on
	 * ACTION_UP.
	 */
	private int motionEdge;
	private Paint handleOutlinePaint;
	private Paint dashedBorderPaint;
	private int actW;
	private int actH;
	/**
	 * Bit flags: GROW_NONE is bit 0, so edge results keep that bit (left edge alone is 1|2 = 3),
	 * while MOVE is assigned outright as 32.
	 */
	public static final int GROW_NONE = 1;
	public static final int GROW_LEFT_EDGE = (1 << 1);
	public static final int GROW_RIGHT_EDGE = (1 << 2);
	public static final int GROW_TOP_EDGE = (1 << 3);
	public static final int GROW_BOTTOM_EDGE = (1 << 4);
	public static final int MOVE = (1 << 5);

	public static final int MOVE_LEFT_EYE = (1 << 6);
	public static final int MOVE_RIGHT_EYE = (1 << 7);

	public static final int MOVE_MOUTH = (1 << 8);

	Bitmap overlay;
	Bitmap overlayInverse;
	Bitmap flipBmp;
	Bitmap crossBmp;
	Bitmap rotateBmp;
	Context context;
	/**
	 * Holds the view corners (0,0) and (width,height) after mapping through the image matrix in
	 * onDraw; onTouch divides by their span.
	 */
	public float[] m_transformedPoints = new float[4];
	/**
	 * turnToChange value meaning the box is active; ACTION_UP sets it to 2, and moves are then
	 * ignored until a press lands on face.
	 */
	private static final int FACE = 0;

	float oldDistSpac = 1f;
	PointF oldMid = new PointF();
	Matrix matrixZoom = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF mid = new PointF();
	/**
	 * While both turn and finish are true, a second finger is down and ACTION_MOVE is ignored.
	 */
	boolean turn = false;
	boolean finish = false;
	int turnToChange = FACE;
	/**
	 * Static, so a pinch in one instance hides the overlay in every instance.
	 */
	static boolean lineVisible = true;
	/**
	 * computeLayout sets flip, cross, rotate and drawRotate, and onDraw sets face from them; all
	 * are null until the first visible draw.
	 */
	Rect face, cross, rotate, drawRect, flip, drawRotate;
	/**
	 * Never changed in this class, so mapRect in computeLayout only rounds rectF.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * Box in view coordinates; null until the first draw after cancel is cleared.
	 */
	RectF rectF = null;
	float degree;
	/**
	 * True draws overlay, false draws the mirrored overlayInverse; the flip icon toggles it.
	 */
	boolean inverse = true;
	/**
	 * Starts true, so nothing is drawn or handled until setOverlayBitmap; the cross icon sets it
	 * again.
	 */
	boolean cancel = true;
	Matrix flipMatrix = new Matrix();
	PointF last;
	boolean valid = false;
	boolean first = false;
	/**
	 * True hides border, handles and icons; the delayed runnable and getBitmap set it.
	 */
	boolean validLine = false;
	Handler handler;
	Runnable runnable;
	/**
	 * Pixels of tolerance around each box edge for getHit.
	 */
	final float hysteresis = 20;
	Bitmap gBitmap;

	public ZoomAdjusterwithoutZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		last = new PointF();
		borderPaint = new Paint();
		handleFillPaint = new Paint();
		handleOutlinePaint = new Paint();
		dashedBorderPaint = new Paint();
		handleOutlinePaint.setColor(Color.BLACK);
		dashedBorderPaint.setStyle(Style.STROKE);
		dashedBorderPaint.setColor(Color.BLACK);
		// Black dashes at phase 18 against white dashes at phase 0 with the same 12 on, 24 off
		// period: white covers 0–12 and black 18–30 of every 36, so the colours alternate with
		// gaps.
		dashedBorderPaint.setPathEffect(new DashPathEffect(new float[] {
				12, 24 }, 18));
		dashedBorderPaint.setStrokeWidth(6);
		handleFillPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setPathEffect(new DashPathEffect(new float[] { 12, 24 }, 0));
		borderPaint.setStrokeWidth(3);

		overlay = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		// This mirrors the bitmap horizontally. The same matrix is reused in setOverlayBitmap.
		flipMatrix.preScale(-1, 1);
		overlayInverse = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(),
				overlay.getHeight(), flipMatrix, false);
		flipBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.flip_new);
		crossBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.cross);
		rotateBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.rotate_new);
		gBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		this.setOnTouchListener(this);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.context = context;
		this.setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		m_transformedPoints[0] = 0;
		m_transformedPoints[1] = 0;
		m_transformedPoints[2] = this.getWidth();
		m_transformedPoints[3] = this.getHeight();
		
		this.getImageMatrix().mapPoints(m_transformedPoints);
		if (cancel != true) {
			
			// First visible draw makes a 300 px square centered in the view, e.g. 1080x1920 gives
			// (390,810,690,1110), and computeLayout creates the icon rects that face and
			// drawHandles need.
			if (rectF == null) {
				rectF = new RectF(this.getWidth() / 2 - 150, this.getHeight()
						/ 2 - 150, this.getWidth() / 2 + 150,
						this.getHeight() / 2 + 150);
				
				drawRect = computeLayout();
			}
			// Only the overlay bitmap is rotated; restoring first keeps the border and handles
			// axis-aligned.
			canvas.save();
			canvas.rotate(degree, drawRect.exactCenterX(),
					drawRect.exactCenterY());
			if (lineVisible == true) {
				if (inverse == true) {
					// The overlay is inset 40 px per side, so a 300 px box shows a 220 px bitmap.
					canvas.drawBitmap(overlay, null, new RectF(rectF.left + 40,
							rectF.top + 40, rectF.right - 40, rectF.bottom - 40),
							borderPaint);

				} else {
					canvas.drawBitmap(overlayInverse, null, new RectF(
							rectF.left + 40, rectF.top + 40, rectF.right - 40,
							rectF.bottom - 40), borderPaint);
				}
			}
			canvas.restore();
			if (validLine == false && lineVisible == true) {
				canvas.drawRect(rectF, borderPaint);
				canvas.drawRect(rectF, dashedBorderPaint);
				drawHandles(canvas);
			}
			// Spans from the cross icon's left to 20 px past the rotate icon, and from the flip
			// icon's top to the rotate icon's bottom, covering the box and all three icons.
			face = new Rect(cross.left, flip.top, rotate.right + 20,
					rotate.bottom);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent mEvent) {

		// Masking drops the pointer index so a second finger's down and up match the POINTER
		// cases.
		int action = mEvent.getAction() & MotionEvent.ACTION_MASK;
		
		float eventX = mEvent.getX(), eventY = mEvent.getY();
		eventX = (eventX - m_transformedPoints[0]) / (m_transformedPoints[2] - m_transformedPoints[0]) * this.getWidth();  
		eventY = (eventY - m_transformedPoints[1]) / (m_transformedPoints[3] - m_transformedPoints[1]) * this.getHeight();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Any new press restores visibility hidden by a pinch.
			if (lineVisible != true) {
				lineVisible = true;
			}
			if (cancel != true) {
				if (face.contains((int) mEvent.getX(), (int) mEvent.getY())) {
					if (cancel != true) {

						if (face.contains((int) mEvent.getX(),
								(int) mEvent.getY())) {
							Log.d("check", "Face");
							turnToChange = FACE;
							// If the border was already hidden it is shown again; otherwise the
							// pending hide is cancelled so it stays up during this gesture.
							if (validLine == true) {
								validLine = false;
							} else if (handler != null) {
								handler.removeCallbacks(runnable);
							}
							invalidate();
							// A press on the rotate icon makes the following moves rotate,
							// measured from last.
							if (rotate.contains((int) mEvent.getX(),
									(int) mEvent.getY())) {
								valid = true;
								Log.d("check", "onDown");
								last.x = mEvent.getX();
								last.y = mEvent.getY();

							} else {
								gethitchild(mEvent.getX(), mEvent.getY());

								// getHit also toggles flip and sets cancel when the press falls on
								// those icons.
								int edge = getHit(mEvent.getX(), mEvent.getY());
								// getHit returns GROW_NONE when the touch is near no edge and
								// not inside the box. In that case the previous motionEdge is
								// kept, and after an ACTION_UP that is GROW_NONE.
								if (edge != GROW_NONE) {
									motionEdge = edge;
									lastX = mEvent.getX();
									lastY = mEvent.getY();
								}
							}
						}
					}
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// Moves are dropped during a two-finger touch, while cancelled, or after ACTION_UP
			// until a new press on face.
			if ((turn == true && finish) || cancel || turnToChange != FACE) {
				// The drag and the rotation go on from here once the second finger lifts.
				lastX = mEvent.getX();
				lastY = mEvent.getY();
				last.set(mEvent.getX(), mEvent.getY());
				break;
			} else if (valid == true) {
				Log.d("check", "onMove");
				degree = rotation(mEvent);
				Log.d("check", "Degree=" + degree);
				invalidate();
			} else {
				// Deltas are relative to the previous event because lastX and lastY are updated
				// after each move.
				handleMotion(motionEdge, mEvent.getX() - lastX, mEvent.getY()
						- lastY);
			}
			lastX = mEvent.getX();
			lastY = mEvent.getY();
			break;
		case MotionEvent.ACTION_UP:
			turn = false;
			if (turnToChange == FACE) {
				Log.d("check", "Up-Face");
				motionEdge = GROW_NONE;
				// Any value other than FACE blocks moves until the next press on face.
				turnToChange = 2;
				valid = false;
				// Hides the border after 1000 ms; only the latest runnable is kept, which the next
				// press cancels.
				handler = new Handler();
				runnable = new Runnable() {
					public void run() {
						validLine = true;
						invalidate();
					}
				};
				handler.postDelayed(runnable, 1000);
			}

			invalidate();

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger blocks drags, hides the overlay and records finger spacing and
			// midpoint.
			finish = true;
			turn = true;
			lineVisible = false;
			oldDistSpac = spacing(mEvent);

			midPoint(oldMid, mEvent);
			midPoint(mid, mEvent);
			savedMatrix.set(matrixZoom);
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// turn stays true until ACTION_UP; clearing finish alone lets moves through.
			finish = false;
			lineVisible = true;
			invalidate();
			break;
		}
		return true;
	}

	/**
	 * Averages the first two pointers, e.g. (100,200) and (300,400) give (200,300); needs two
	 * pointers.
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public int getHit(float x, float y) {

		/*
		 * Flip
		 */
		if (flip.contains((int) x, (int) y)) {
			Log.d("abcd", "flip");
			if (inverse == true) {
				inverse = false;
			} else {
				inverse = true;
			}
			invalidate();
		}

		/*
		 * Cancel
		 */
		if (cross.contains((int) x, (int) y)) {
			Log.d("check", "cross");
			cancel = true;
			invalidate();
		}

		// r stays null unless turnToChange is FACE; onTouch sets FACE just before calling, so
		// callers must do the same.
		Rect r=null;
		if (turnToChange == FACE) {
			r = computeLayout();
		}
		
		int retval = GROW_NONE;

		// Bounds widened by hysteresis let corner presses set two edge bits, e.g. 1|2|8 = 11 for
		// top-left.
		boolean verticalCheck = (y >= r.top - hysteresis)
				&& (y < r.bottom + hysteresis);
		boolean horizCheck = (x >= r.left - hysteresis)
				&& (x < r.right + hysteresis);

		// With r.left 390, a press at x 400 gives |390-400| = 10 < 20, so the left bit is set.
		if ((Math.abs(r.left - x) < hysteresis) && verticalCheck)
			retval |= GROW_LEFT_EDGE;// 2
		if ((Math.abs(r.right - x) < hysteresis) && verticalCheck)
			retval |= GROW_RIGHT_EDGE;// 4
		if ((Math.abs(r.top - y) < hysteresis) && horizCheck)
			retval |= GROW_TOP_EDGE;// 8
		if ((Math.abs(r.bottom - y) < hysteresis) && horizCheck)
			retval |= GROW_BOTTOM_EDGE;// 16

		// Inside the box but near no edge replaces the value with MOVE.
		if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
			retval = MOVE;
		}
		if (turnToChange == FACE) {
			Log.d("abcd", horizCheck + "," + flip.contains((int) x, (int) y));
			if (flip.contains((int) x, (int) y)) {
				Log.d("abcd", "flptrue");
			}

			// A press below the box in the rotate icon's column only logs and redraws.
			if (retval == GROW_NONE && !r.contains((int) x, (int) y) && horizCheck
					&& (y > r.bottom) && (x > rotate.left && x < rotate.right)) {
				Log.d("check", "Rotate");
				invalidate();
			}

		}
		return retval;

	}

	/**
	 * Needs a non-null rectF; rebuilds the integer box and places icons at half their bitmap size
	 * around its corners, e.g. an 80 px flip bitmap gives a 50x40 rect above the top-right corner.
	 */
	private Rect computeLayout() {
		RectF r2 = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
		matrix.mapRect(r2);
		Rect r = new Rect(Math.round(r2.left), Math.round(r2.top),
				Math.round(r2.right), Math.round(r2.bottom));
		flip = new Rect(r.right,
				r.top - flipBmp.getWidth() / 2 - 10,
				r.right + flipBmp.getWidth() / 2 + 10,
				r.top - 10);
		cross = new Rect((r.left - crossBmp.getWidth() / 2),
				r.bottom + 10,
				r.left,
				r.bottom + crossBmp.getHeight() / 2 + 10);
		rotate = new Rect(r.right,
				r.bottom + 10,
				r.right + rotateBmp.getWidth() / 2,
				r.bottom + rotateBmp.getHeight() / 2 + 10);
		drawRotate = new Rect(r.right - 70,
				r.bottom + 10,
				r.right - 10,
				r.bottom + 70);
		return r;
	}

	private void drawHandles(Canvas canvas) {
		// Handles sit at edge midpoints; a 15 px black circle under a 10 px white one leaves a 5
		// px ring.
		int xMiddle = drawRect.left + ((drawRect.right - drawRect.left) / 2);
		int yMiddle = drawRect.top
				+ ((drawRect.bottom - drawRect.top) / 2);
		canvas.drawCircle(drawRect.left, yMiddle, 15, handleOutlinePaint);
		canvas.drawCircle(drawRect.left, yMiddle, 10, handleFillPaint);
		canvas.drawCircle(xMiddle, drawRect.top, 15, handleOutlinePaint);
		canvas.drawCircle(xMiddle, drawRect.top, 10, handleFillPaint);
		canvas.drawCircle(drawRect.right, yMiddle, 15, handleOutlinePaint);
		canvas.drawCircle(drawRect.right, yMiddle, 10, handleFillPaint);
		canvas.drawCircle(xMiddle, drawRect.bottom, 15, handleOutlinePaint);
		canvas.drawCircle(xMiddle, drawRect.bottom, 10, handleFillPaint);
		/*
		 * Flip, cross and rotate icons
		 */
		canvas.drawBitmap(flipBmp, null, flip, borderPaint);
		canvas.drawBitmap(crossBmp, null, cross, borderPaint);
		canvas.drawBitmap(rotateBmp, null, rotate, borderPaint);
	}

	private int gethitchild(float x, float y) {
		
		
		return motionEdge;
	}

	/**
	 * Screen deltas are scaled by rectF size over the rounded box size, which is about 1 here.
	 */
	private void handleMotion(int motionEdge, float dx, float dy) {
		Rect r=null;
		if (turnToChange == FACE) {
			r = computeLayout();
		}
		if (motionEdge == MOVE) {// 32
			if (turnToChange == FACE) {
				moveBy((rectF.width() / r.width()) * (dx),
						(rectF.height() / r.height()) * (dy));
			}
		} else {
			// Bits with no horizontal edge zero dx, and with no vertical edge zero dy.
			if ((motionEdge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
				dx = 0;
			}
			if ((motionEdge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
				dy = 0;
			}

			float xDelta = 0;
			float yDelta = 0;

			if (turnToChange == FACE) {
				xDelta = dx * (rectF.width() / r.width());
				yDelta = dy * (rectF.height() / r.height());
			}

			// Left and top deltas are negated so dragging outward grows: left edge dragged by -10
			// becomes +10.
			growBy(motionEdge, (((motionEdge & GROW_LEFT_EDGE) != 0) ? -1 : 1)
					* xDelta, (((motionEdge & GROW_TOP_EDGE) != 0) ? -1 : 1)
					* yDelta);
		}
	}

	private void growBy(int motionEdge, float dx, float dy) {
		Log.d("dx", dx + "");
		Log.d("dy", dy + "");
		RectF r = null;
		if (turnToChange == FACE) {
			r = new RectF(rectF);
		}
		// Only when dx is 0 is dy applied, moving just the top or bottom edge; top gets -dy, so a
		// top drag of -10 (negated to 10) moves top up 10.
		if ((dx == 0f)) {
			if ((motionEdge & GROW_TOP_EDGE) == GROW_TOP_EDGE) {
				r.top += -1 * dy;
			} else {
				r.bottom += dy;
			}
		}

		// Horizontal growth is symmetric: a dx of 10 widens each side by 10.
		r.inset(-dx, 0);

		// Clamps to 25 px, e.g. width 20 is inset by -2.5 per side.
		if (r.width() < 25) {
			r.inset(-(25 - r.width()) / 2, 0);
		}

		if (r.height() < 25) {
			r.inset(0, -(25 - r.height()) / 2);
		}

		// Writing back and recomputing keeps drawRect and the icon rects in step with rectF.
		if (turnToChange == FACE) {
			rectF.set(r);
			drawRect = computeLayout();
		}
		invalidate();

	}

	/**
	 * Shifts the box and rebuilds drawRect and icons; the whole view is invalidated.
	 */
	void moveBy(float dx, float dy) {
		Rect invalRect=null;
		if (turnToChange == FACE) {
			invalRect = new Rect(drawRect);
		}

		if (turnToChange == FACE) {
			rectF.offset(dx, dy);
			drawRect = computeLayout();
			invalRect.union(drawRect);
			invalRect.inset(-10, -10);
		}
		invalidate();
	}

	protected float getCenterX() {
		return rectF.centerX();
	}

	protected float getCenterY() {
		return rectF.centerY();
	}

	/**
	 * Half the box width, truncated.
	 */
	protected int getRadious() {
		return (int) ((rectF.right - rectF.left) / 2);
	}

	private float rotation(MotionEvent event) {

		// Degrees per pixel scale with box size: a 300 px side gives 90/300 + 0.05 = 0.35.
		float horz = 90f / rectF.width() + 0.05f, vertcl = 90f / rectF.height() + 0.05f;

		// The side of the box the pointer is on picks the axis and sign so that moving clockwise
		// around it increases degree; inside the box nothing changes.
		if (event.getY() <= rectF.top) {
			degree = degree + (event.getX() - last.x) * horz;
		} else if (event.getX() <= rectF.left) {
			degree = degree + (last.y - event.getY()) * vertcl;
		} else if (event.getX() >= rectF.right) {
			degree = degree + (event.getY() - last.y) * vertcl;
		} else if (event.getY() >= rectF.bottom) {
			degree = degree + (last.x - event.getX()) * horz;
		}

		last.x = event.getX();
		last.y = event.getY();

		// The very first call discards its accumulated value; first then stays true.
		if (first == false) {
			degree = 0;
			first = true;
		}
		return degree;
	}

	/**
	 * Rebuilds the mirrored copy with the shared flipMatrix and clears cancel so onDraw shows the
	 * overlay.
	 */
	public void setOverlayBitmap(Bitmap bmp, boolean vis) {
		overlay = bmp;
		overlayInverse = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(),
				overlay.getHeight(), flipMatrix, false);
		cancel = false;
		invalidate();
	}

	public Bitmap getBitmap() {
		// validLine is set to true so that the border and handles are left out of the captured
		// image. It is set back to what it was afterwards.
		boolean hidden = validLine;
		validLine = true;
		invalidate();
		this.setDrawingCacheEnabled(true);
		this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		// The cache is copied to a mutable ARGB_8888 bitmap so it survives destroyDrawingCache
		// below.
		Bitmap bm = this.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

		float h1 = this.getHeight();
		float w1 = this.getWidth();
		float h2 = this.getDrawable().getIntrinsicHeight();
		float w2 = this.getDrawable().getIntrinsicWidth();

		// Finds the fitted image size: a 1080x1920 view with a 1000x1000 drawable gives 1.92 >
		// 1.08, so h1 becomes 1080 and the crop is (0,420,1080,1080).
		if (h1 / h2 <= w1 / w2) {
			w1 = w2 * h1 / h2;

		} else {
			h1 = h2 * w1 / w2;
		}

		bm = Bitmap.createBitmap(bm, (int) (bm.getWidth() / 2 - w1 / 2),
				(int) (bm.getHeight() / 2 - h1 / 2), (int) w1, (int) h1);

		this.setDrawingCacheEnabled(false);
		this.destroyDrawingCache();
		validLine = hidden;
		invalidate();
		return bm;
	}
}
