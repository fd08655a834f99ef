/*
 * Lets the user draw freehand red (by default) strokes over an image. setImageBitmap makes a
 * mutable copy (bitmap) and a working copy of it (snapshot). Touch moves record the new point and
 * invalidate, and onDraw calls drawStroke, which draws the segment from the previous point onto
 * the snapshot, or onto bitmap after a commit, and then paints the result over the image. commit
 * merges the snapshot into bitmap and takes a fresh snapshot. getBitmap returns whichever bitmap
 * holds the latest strokes, and recycleBitmaps frees both.
 */
package com.pgyersdk.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 涂鸦视图
 *
 */
public class DoodleView extends ImageView{
	
	/**
	 * Rebuilt on each drawStroke call from strokeColor and strokeWidth, so colour or width changes
	 * apply to the next segment.
	 */
	private Paint paint = null;  // 画笔属性
	
	private Bitmap bitmap = null;   // 可编辑的图像
	private Bitmap snapshot = null;  // 快照Bitmap
	
	/**
	 * lastX/lastY hold the latest move point. startX/startY hold the end of the last segment
	 * drawn, which is where the next segment begins.
	 */
	private float lastX = 0;   
	private float lastY = 0;
	private float startX = 0;
	private float startY = 0;
	
	/**
	 * drawStroke adds a segment only while this is true; it becomes true on a move and false on
	 * down, up or cancel.
	 */
	private boolean drawing = true;
	/**
	 * Set by commit and cleared on each ACTION_DOWN. It decides which bitmap drawStroke draws on
	 * and which one getBitmap returns.
	 */
	private boolean committed = false;
	
	private int strokeColor = 0xFFFF0000; // 画笔颜色
	private float strokeWidth = 4;  // 笔刷宽度
	
	public DoodleView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}
	
	/**
	 * 在bitmap上画线
	 * 
	 * @param bitmap
	 * @return  Bitmap
	 */
	public Bitmap drawStroke(Bitmap bitmap)
	{
		
		// Before a commit, strokes go onto the bitmap passed in (the snapshot from onDraw); after
		// a commit they go onto the edited bitmap.
		Canvas canvas = committed? new Canvas(this.bitmap) : new Canvas(bitmap);
		paint = new Paint(); // 初始化画笔
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(strokeColor);
		paint.setStrokeWidth(strokeWidth);

		if (drawing)
		{
			Path path = new Path();
			path.moveTo(startX, startY);
			// Using the start point as the control point makes the quad a straight segment. Moving
			// start to last chains segments into a polyline. A down at (5,5) and moves to (10,10)
			// then (20,15) draw 5,5→10,10 and then 10,10→20,15.
			path.quadTo(startX, startY, lastX, lastY);
			canvas.drawPath(path, paint);
			startX = lastX;
			startY = lastY;
		}

		return committed ? this.bitmap : bitmap;
	}
	
	/**
	 * 存储到图像
	 * 
	 */
	public void commit()
	{
		committed = true;
		if (this.snapshot != null)
			if (this.snapshot.isRecycled() == false)
			{
				// Strokes drawn before commit are on the snapshot: keep them in the edited bitmap.
				new Canvas(this.bitmap).drawBitmap(this.snapshot, 0, 0, null);
				this.snapshot.recycle();
			}
		// The new snapshot starts from the merged result, so strokes made after the next
		// ACTION_DOWN build on the committed image.
		this.snapshot = Bitmap.createBitmap(bitmap);
		invalidate();
	}
	
	/**
	 * 获得BitMap
	 * 
	 * @return  Bitmap
	 */
	public Bitmap getBitmap() {
		// Before a commit the strokes live only on the snapshot, so that is the bitmap returned.
		return committed ? bitmap : snapshot;
	}

	/**
	 * 回收
	 */
	public void recycleBitmaps() {
		// Both fields still refer to the recycled bitmaps afterwards, so the view must not draw or
		// take strokes after this call.
		if (bitmap != null)
			if (bitmap.isRecycled() == false)
				bitmap.recycle();

		if (snapshot != null)
			if (snapshot.isRecycled() == false)
				snapshot.recycle();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawStroke changes state (it moves the start point), so each redraw uses up the pending
		// segment. There is no snapshot until setImageBitmap has received a non-null bitmap.
		if (snapshot != null) // 如果有快照则绘制
			canvas.drawBitmap(drawStroke(snapshot), 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean ret = true;
		// A down only records the starting point. Because drawing is false, the redraw it triggers
		// adds no segment.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			startX = event.getX();
			startY = event.getY();
			drawing = false;
			committed = false;
			invalidate();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			drawing = true;
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				drawing = false;
		else
			ret = super.onTouchEvent(event);
		return ret;

	}

	public void setColor(String color)
	{
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		strokeColor = Color.parseColor(color);
	}
	
	public void setstyle(float width)
	{
		strokeWidth = width;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		super.setImageBitmap(bitmap);
		if (bitmap != null)
		{
			// The ImageView keeps showing the bitmap passed in. The strokes live on this mutable
			// ARGB_8888 copy and its snapshot, which onDraw paints over it. A null argument leaves
			// both copies unchanged.
			this.bitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
			this.snapshot = Bitmap.createBitmap(this.bitmap);
			setDrawingCacheEnabled(true);
		}
	}
}
