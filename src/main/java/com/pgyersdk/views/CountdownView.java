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

/**
 * Recording overlay: a dimmed rounded box showing either a microphone with level bars or a large
 * countdown number, plus a caption along the bottom.
 */
public class CountdownView extends View
{
  private String density;
  private Context context;
  private int signalLevel = 0;
  private int countdown = 10;

  public CountdownView(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    this.density = DensityHelper.getDensity(paramContext);
  }

  /**
   * The first value is the level, where -1 switches to the countdown; the second is the number
   * shown. postInvalidate lets callers update from any thread.
   */
  public void update(int paramInt1, int paramInt2)
  {
    this.signalLevel = paramInt1;
    this.countdown = paramInt2;
    postInvalidate();
  }

  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    Paint localPaint1 = new Paint();
    // Black at about 37% opacity (0x5f of 0xff).
    localPaint1.setColor(Color.parseColor("#5f000000"));
    Paint localPaint2 = new Paint();
    localPaint2.setColor(-1);
    localPaint2.setStyle(Paint.Style.STROKE);
    localPaint2.setStrokeWidth(2.0F);
    localPaint2.setAntiAlias(true);
    int i = DimensUtils.dp2px(this.context, 15.0F);
    int j = DimensUtils.dp2px(this.context, 18.0F);
    int k = DimensUtils.dp2px(this.context, 13.0F);
    RectF localRectF1 = new RectF(-DimensUtils.dp2px(this.context, j), i, getHeight() - i * 2 - j, getHeight() - i);
    RectF localRectF2 = new RectF(0.0F, 0.0F, getWidth(), getHeight());
    paramCanvas.drawRoundRect(localRectF2, DimensUtils.dp2px(this.context, 10.0F), DimensUtils.dp2px(this.context, 10.0F), localPaint1);
    // -1 shows the remaining seconds instead of the microphone and level bars
    if (this.signalLevel != -1)
    {
      Paint localPaint4 = new Paint();
      localPaint4.setColor(-1);
      localPaint4.setStyle(Paint.Style.FILL_AND_STROKE);
      localPaint4.setStrokeWidth(2.0F);
      localPaint4.setAntiAlias(true);
      // The microphone head is a pill 10 dp wide and 24 dp tall, 18 dp from the left and 15 dp
      // from the top.
      RectF localRectF3 = new RectF(j, i, j + DimensUtils.dp2px(this.context, 10.0F), i + DimensUtils.dp2px(this.context, 24.0F));
      paramCanvas.drawRoundRect(localRectF3, DimensUtils.dp2px(this.context, 5.0F), DimensUtils.dp2px(this.context, 5.0F), localPaint4);
      RectF localRectF4 = new RectF(k, DimensUtils.dp2px(this.context, 25.0F), k + DimensUtils.dp2px(this.context, 20.0F), DimensUtils.dp2px(this.context, 45.0F));
      // Sweeping 0 to 180 degrees clockwise from the right passes through the bottom, giving the
      // holder's lower half. The stem runs from 45 to 53 dp, with a base line at 53 dp.
      paramCanvas.drawArc(localRectF4, 0.0F, 180.0F, false, localPaint2);
      paramCanvas.drawLine(DimensUtils.dp2px(this.context, 23.0F), DimensUtils.dp2px(this.context, 45.0F), DimensUtils.dp2px(this.context, 23.0F), DimensUtils.dp2px(this.context, 53.0F), localPaint2);
      paramCanvas.drawLine(DimensUtils.dp2px(this.context, 18.0F), DimensUtils.dp2px(this.context, 53.0F), DimensUtils.dp2px(this.context, 28.0F), DimensUtils.dp2px(this.context, 53.0F), localPaint2);
      // Each level adds a bar 6 dp higher and 2.5 dp longer than the one below, starting at x = 40
      // dp. E.g. level 3 draws three bars, the top one at 41 dp and 10 dp long. Levels above 7
      // look like 7; 0 draws none.
      int m = DimensUtils.dp2px(this.context, 6.0F);
      int n = DimensUtils.dp2px(this.context, 2.5F);
      int barOffset = DimensUtils.dp2px(this.context, 5.0F);
      if (this.signalLevel >= 1)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F), barOffset + DimensUtils.dp2px(this.context, 40.0F), DimensUtils.dp2px(this.context, 53.0F), localPaint2);
      }
      if (this.signalLevel >= 2)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n, DimensUtils.dp2px(this.context, 53.0F) - m, localPaint2);
      }
      if (this.signalLevel >= 3)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m * 2, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n * 2, DimensUtils.dp2px(this.context, 53.0F) - m * 2, localPaint2);
      }
      if (this.signalLevel >= 4)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m * 3, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n * 3, DimensUtils.dp2px(this.context, 53.0F) - m * 3, localPaint2);
      }
      if (this.signalLevel >= 5)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m * 4, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n * 4, DimensUtils.dp2px(this.context, 53.0F) - m * 4, localPaint2);
      }
      if (this.signalLevel >= 6)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m * 5, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n * 5, DimensUtils.dp2px(this.context, 53.0F) - m * 5, localPaint2);
      }
      if (this.signalLevel >= 7)
      {
        paramCanvas.drawLine(barOffset + DimensUtils.dp2px(this.context, 35.0F), DimensUtils.dp2px(this.context, 53.0F) - m * 6, barOffset + DimensUtils.dp2px(this.context, 40.0F) + n * 6, DimensUtils.dp2px(this.context, 53.0F) - m * 6, localPaint2);
      }
    }
    else
    {
      Paint localPaint3 = new Paint();
      localPaint3.setColor(-1);
      // 80 raw pixels, not scaled by density.
      localPaint3.setTextSize(80.0F);
      String str = this.countdown + "";
      // Negative counts show as 0; the stored value is left for update to set.
      if (this.countdown <= 0)
      {
        str = "0";
      }
      float f = localPaint3.measureText(str);
      Paint.FontMetrics localFontMetrics2 = localPaint3.getFontMetrics();
      float f2 = localFontMetrics2.bottom - localFontMetrics2.top;
      // Centres the text box vertically, then lifts it 5 dp. E.g. height 300, line height 100,
      // bottom 20: 300 - 100 - 20 = 180, minus 5 dp.
      float f3 = getHeight() - (getHeight() - f2) / 2.0F - localFontMetrics2.bottom - DimensUtils.dp2px(this.context, 5.0F);
      paramCanvas.drawText(str, (getWidth() - f) / 2.0F, f3, localPaint3);
    }
    Paint localPaint5 = new Paint();
    localPaint5.setColor(-1);
    // The caption size follows the density bucket: 13 px for mdpi, 14 for hdpi, and 17 for
    // anything else, including an unknown or null density.
    if ("mdpi".equals(this.density))
    {
      localPaint5.setTextSize(13.0F);
    }
    else if ("hdpi".equals(this.density))
    {
      localPaint5.setTextSize(14.0F);
    }
    else
    {
      localPaint5.setTextSize(17.0F);
    }
    String str = ResourceStrings.get(1076);
    float f = localPaint5.measureText(str);
    Paint.FontMetrics localFontMetrics1 = localPaint5.getFontMetrics();
    float f1 = localFontMetrics1.bottom - localFontMetrics1.top;
    // The baseline sits one full line height above the bottom edge, then moves 2 dp down, keeping
    // the caption in the bottom strip.
    float f3 = getHeight() - f1 + DimensUtils.dp2px(this.context, 2.0F);
    // Centred horizontally using the measured caption width.
    paramCanvas.drawText(str, (getWidth() - f) / 2.0F, f3, localPaint5);
  }
}
