/*
 * Draws a rounded box of translucent black. Inside it shows either a microphone with up to seven
 * stacked level bars or, when the signal level is -1, a large centred countdown number, and always
 * a caption near the bottom. update stores both values and calls postInvalidate, and onDraw reads
 * them on the next frame. The caption size depends on the density string read once in the
 * constructor. All shapes sit at fixed dp offsets from the top-left corner, so the view must be
 * large enough to hold them.
 */
package com.pgyersdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.pgyersdk.conf.ResourceStrings;
import com.pgyersdk.helper.DensityHelper;
import com.pgyersdk.utils.DimensUtils;

public class CountdownView extends View
{
  private String density;
  private Context context;
  /**
   * The default 0 shows the microphone with no bars.
   */
  private int signalLevel = 0;
  /**
   * This value is only drawn while signalLevel is -1.
   */
  private int countdown = 10;

  public CountdownView(Context context)
  {
    super(context);
    this.context = context;
    this.density = DensityHelper.getDensity(context);
  }

  /**
   * postInvalidate can be called from a thread other than the UI thread; the actual redraw happens
   * later on the UI thread.
   */
  public void update(int signalLevel, int countdown)
  {
    this.signalLevel = signalLevel;
    this.countdown = countdown;
    postInvalidate();
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    Paint backgroundPaint = new Paint();
    backgroundPaint.setColor(Color.parseColor("#5f000000"));
    Paint strokePaint = new Paint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(2.0F);
    strokePaint.setAntiAlias(true);
    // The microphone body is placed at x 18dp, y 15dp. The holder arc starts at x 13dp, so its
    // 20dp width centres it on the 10dp-wide body at x 23dp.
    int top = DimensUtils.dp2px(this.context, 15.0F);
    int micLeft = DimensUtils.dp2px(this.context, 18.0F);
    int holderLeft = DimensUtils.dp2px(this.context, 13.0F);
    RectF box = new RectF(0.0F, 0.0F, getWidth(), getHeight());
    canvas.drawRoundRect(box, DimensUtils.dp2px(this.context, 10.0F), DimensUtils.dp2px(this.context, 10.0F), backgroundPaint);
    // -1 shows the remaining seconds instead of the microphone and level bars
    if (this.signalLevel != -1)
    {
      Paint fillPaint = new Paint();
      fillPaint.setColor(Color.WHITE);
      fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      fillPaint.setStrokeWidth(2.0F);
      fillPaint.setAntiAlias(true);
      RectF micRect = new RectF(micLeft, top, micLeft + DimensUtils.dp2px(this.context, 10.0F), top + DimensUtils.dp2px(this.context, 24.0F));
      canvas.drawRoundRect(micRect, DimensUtils.dp2px(this.context, 5.0F), DimensUtils.dp2px(this.context, 5.0F), fillPaint);
      // Canvas angles start at 3 o'clock and run clockwise, so sweeping 0→180 draws the lower half
      // of the oval: a U shape under the microphone body, spanning y 25–45dp.
      RectF holderRect = new RectF(holderLeft, DimensUtils.dp2px(this.context, 25.0F), holderLeft + DimensUtils.dp2px(this.context, 20.0F), DimensUtils.dp2px(this.context, 45.0F));
      canvas.drawArc(holderRect, 0.0F, 180.0F, false, strokePaint);
      // These two lines are the stand: a vertical line at x 23dp from y 45 to 53dp, then a base
      // from x 18 to 28dp at y 53dp.
      canvas.drawLine(DimensUtils.dp2px(this.context, 23.0F), DimensUtils.dp2px(this.context, 45.0F), DimensUtils.dp2px(this.context, 23.0F), DimensUtils.dp2px(this.context, 53.0F), strokePaint);
      canvas.drawLine(DimensUtils.dp2px(this.context, 18.0F), DimensUtils.dp2px(this.context, 53.0F), DimensUtils.dp2px(this.context, 28.0F), DimensUtils.dp2px(this.context, 53.0F), strokePaint);
      // Bar n (1–7) is drawn at y 53dp − (n−1)·6dp. Each bar starts at x 40dp and is 5dp +
      // (n−1)·2.5dp long. With level 3, bars are drawn at y 53, 47 and 41dp with lengths 5, 7.5
      // and 10dp.
      int barGap = DimensUtils.dp2px(this.context, 6.0F);
      int barStep = DimensUtils.dp2px(this.context, 2.5F);
      int barOffset = DimensUtils.dp2px(this.context, 5.0F);
      // The checks use >=, so the bars add up: level k draws bars 1 to k. Level 0 draws none, and
      // any level above 7 draws all seven.
      if (this.signalLevel >= 1)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F), barOffset + DimensUtils.dp2px(this.context, 40.0F), DimensUtils.dp2px(this.context, 53.0F), strokePaint);
      }
      if (this.signalLevel >= 2)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep, DimensUtils.dp2px(this.context, 53.0F) - barGap, strokePaint);
      }
      if (this.signalLevel >= 3)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap * 2, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep * 2, DimensUtils.dp2px(this.context, 53.0F) - barGap * 2, strokePaint);
      }
      if (this.signalLevel >= 4)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap * 3, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep * 3, DimensUtils.dp2px(this.context, 53.0F) - barGap * 3, strokePaint);
      }
      if (this.signalLevel >= 5)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap * 4, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep * 4, DimensUtils.dp2px(this.context, 53.0F) - barGap * 4, strokePaint);
      }
      if (this.signalLevel >= 6)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap * 5, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep * 5, DimensUtils.dp2px(this.context, 53.0F) - barGap * 5, strokePaint);
      }
      if (this.signalLevel >= 7)
      {
        canvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - barGap * 6, barOffset + DimensUtils.dp2px(this.context, 40.0F) + barStep * 6, DimensUtils.dp2px(this.context, 53.0F) - barGap * 6, strokePaint);
      }
    }
    else
    {
      Paint countPaint = new Paint();
      countPaint.setColor(Color.WHITE);
      // The text size of 80 is in raw pixels and is not scaled for density.
      countPaint.setTextSize(80.0F);
      String text = this.countdown + "";
      // Negative counts show as 0; the stored value is left for update to set.
      if (this.countdown <= 0)
      {
        text = "0";
      }
      float textWidth = countPaint.measureText(text);
      Paint.FontMetrics countMetrics = countPaint.getFontMetrics();
      float lineHeight = countMetrics.bottom - countMetrics.top;
      // This centres the font's line box (top to bottom) vertically, then lifts it by 5dp. With a
      // height of 200, top −76 and bottom 20, the line height is 96 and the baseline is (200+96)/2
      // − 20 = 128, minus 5dp.
      float baseline = getHeight() - (getHeight() - lineHeight) / 2.0F - countMetrics.bottom - DimensUtils.dp2px(this.context, 5.0F);
      // This centres the text horizontally using its measured width.
      canvas.drawText(text, (getWidth() - textWidth) / 2.0F, baseline, countPaint);
    }
    Paint captionPaint = new Paint();
    captionPaint.setColor(Color.WHITE);
    // Any density string other than "mdpi" or "hdpi", including null, gets the 17px size.
    if ("mdpi".equals(this.density))
    {
      captionPaint.setTextSize(13.0F);
    }
    else if ("hdpi".equals(this.density))
    {
      captionPaint.setTextSize(14.0F);
    }
    else
    {
      captionPaint.setTextSize(17.0F);
    }
    String caption = ResourceStrings.get(1076);
    float captionWidth = captionPaint.measureText(caption);
    Paint.FontMetrics captionMetrics = captionPaint.getFontMetrics();
    float captionHeight = captionMetrics.bottom - captionMetrics.top;
    // This puts the caption's baseline one line-height above the bottom edge, plus 2dp. With a
    // height of 200 and a caption height of 20, it is drawn at 180 + 2dp.
    float captionBaseline = getHeight() - captionHeight + DimensUtils.dp2px(this.context, 2.0F);
    canvas.drawText(caption, (getWidth() - captionWidth) / 2.0F, captionBaseline, captionPaint);
  }
}
