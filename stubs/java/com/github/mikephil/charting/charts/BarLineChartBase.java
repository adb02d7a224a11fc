// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (no chart renderer is rebuilt): keeps
// the y axes and settings the app makes, draws the data plainly (bars, lines, points, values, axes, limit lines, legend)
// scaled to the view, and on a tap highlights the entry nearest in x and reports it to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the data in one plain pass per frame, scaled to a padded plot area, and changes the
 * selection only on a tap. Unlike MPAndroidChart, it has no zooming, panning or drag highlighting.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    /** A tap selects the entry nearest in x if it lies within this many dp of it in x. */
    private static final float TAP_DISTANCE_DP = 48f;

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax;
    private final float[] leftRange = new float[2], rightRange = new float[2];

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Does nothing here, whereas MPAndroidChart lets a pinch zoom both axes together when this is
     * on.
     */
    public void setPinchZoom(boolean enabled) {
        // the stand-in does not zoom
    }

    public void setScaleEnabled(boolean enabled) {
        // the stand-in does not scale
    }

    /**
     * Does nothing, so dragging never moves the highlight; MPAndroidChart highlights the entry
     * under a dragging finger when this is on, as it is by default.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        // only taps select
    }

    /** Extra x range on each side of the data, in x units. */
    protected float xPadding() {
        return 0f;
    }

    /** The child data to draw, in drawing order. */
    protected List<? extends ChartData<?>> drawnParts() {
        return parts();
    }

    /** The child data a Highlight's data index points into (the data itself unless combined). */
    private List<? extends ChartData<?>> parts() {
        return data instanceof CombinedData ? ((CombinedData) data).getAllData() : Collections.singletonList(data);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Lays out the plot area and the value ranges of the axes. */
    private void prepare() {
        content.set(dp(8) + (axisLeft.isEnabled() ? dp(32) : 0), dp(12),
                getWidth() - dp(8) - (axisRight.isEnabled() ? dp(32) : 0),
                getHeight() - dp(4) - (getXAxis().isEnabled() ? dp(16) : 0) - (getLegend().isEnabled() ? dp(20) : 0));
        float min = data.getXMin() - xPadding(), max = data.getXMax() + xPadding();
        xMin = Float.isNaN(getXAxis().getAxisMinimum()) ? min : getXAxis().getAxisMinimum();
        xMax = Float.isNaN(getXAxis().getAxisMaximum()) ? max : getXAxis().getAxisMaximum();
        if (!(xMax > xMin)) {
            xMin -= 1f;
            xMax = xMin + 2f;
        }
        yRange(axisLeft, leftRange);
        yRange(axisRight, rightRange);
    }

    private void yRange(YAxis axis, float[] range) {
        float min = data.getYMin(axis.getAxisDependency()), max = data.getYMax(axis.getAxisDependency());
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        float space = max > min ? (max - min) * 0.1f : 1f;
        range[0] = Float.isNaN(axis.getAxisMinimum()) ? min - space : axis.getAxisMinimum();
        range[1] = Float.isNaN(axis.getAxisMaximum()) ? max + space : axis.getAxisMaximum();
        if (!(range[1] > range[0])) {
            range[1] = range[0] + 1f;
        }
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, YAxis.AxisDependency axis) {
        float[] range = axis == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTap) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /** Highlights the entry nearest the tap in x (then in y); a tap on the highlighted entry or far from any clears. */
    private void tap(float tapX, float tapY) {
        prepare();
        List<? extends ChartData<?>> parts = parts();
        Highlight best = null;
        Entry bestEntry = null;
        float bestDx = dp(TAP_DISTANCE_DP), bestDy = Float.MAX_VALUE;
        for (int d = 0; d < parts.size(); d++) {
            List<? extends IDataSet<? extends Entry>> sets = parts.get(d).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IDataSet<? extends Entry> set = sets.get(s);
                for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = Math.abs(px(e.getX()) - tapX), dy = Math.abs(py(e.getY(), set.getAxisDependency()) - tapY);
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        bestDx = dx;
                        bestDy = dy;
                        bestEntry = e;
                        best = new Highlight(e.getX(), e.getY(), s);
                        if (data instanceof CombinedData) {
                            best.setDataIndex(d);
                        }
                    }
                }
            }
        }
        highlightValue(bestEntry == null || bestEntry == highlightedEntry ? null : best, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(null);
        paint.setPathEffect(null);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas);
        drawLimitLines(canvas, true);
        for (ChartData<?> part : drawnParts()) {
            for (IDataSet<? extends Entry> set : part.getDataSets()) {
                drawSet(canvas, (DataSet<?>) set);
            }
        }
        drawHighlight(canvas);
        drawLimitLines(canvas, false);
        drawLegend(canvas);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(10));
        if (getXAxis().isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float step = step(getXAxis(), xMin, xMax);
            ValueFormatter formatter = formatter(getXAxis(), step);
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                drawAxisColor(true);
                if (getXAxis().isDrawGridLinesEnabled()) {
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
                }
                drawAxisColor(false);
                // X labels are always drawn below the plot, while MPAndroidChart places them by
                // the XAxis position, which defaults to the top.
                canvas.drawText(formatter.getAxisLabel(x, getXAxis()), px(x), content.bottom + dp(12), paint);
            }
            if (getXAxis().isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis == axisLeft;
            float[] range = left ? leftRange : rightRange;
            float edge = left ? content.left : content.right;
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float step = step(axis, range[0], range[1]);
            ValueFormatter formatter = formatter(axis, step);
            for (float y = (float) Math.ceil(range[0] / step) * step; y <= range[1]; y += step) {
                float yPx = py(y, axis.getAxisDependency());
                drawAxisColor(true);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, yPx, content.right, yPx, paint);
                }
                drawAxisColor(false);
                canvas.drawText(formatter.getAxisLabel(y, axis), edge + (left ? -dp(4) : dp(4)), yPx + dp(4), paint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                canvas.drawLine(edge, content.top, edge, content.bottom, paint);
            }
        }
    }

    private void drawAxisColor(boolean grid) {
        paint.setColor(grid ? Color.LTGRAY : Color.DKGRAY);
    }

    /** The label step: range / label count, at least the granularity. */
    private static float step(AxisBase axis, float min, float max) {
        // The step is the plain quotient, so labels can land on uneven values; MPAndroidChart
        // rounds the interval to one significant digit first.
        float step = Math.max((max - min) / Math.max(axis.getLabelCount(), 1), axis.getGranularity());
        // a zero range, or a step below float precision, would never end the label loops
        float least = 2 * Math.max(Math.ulp(Math.abs(min)), Math.ulp(Math.abs(max)));
        return Float.isFinite(min) && Float.isFinite(max) ? Math.max(step, least) : Float.NaN;
    }

    private static ValueFormatter formatter(AxisBase axis, float step) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter() : new DefaultValueFormatter(step >= 1 ? 0 : 1);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        paint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                float y = py(line.getLimit(), axis.getAxisDependency());
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(dp(line.getLineWidth()));
                paint.setPathEffect(line.getDashPathEffect());
                Path path = new Path();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
            }
        }
    }

    private void drawSet(Canvas canvas, DataSet<?> set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        if (set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            paint.setStyle(Paint.Style.STROKE);
            // The whole line takes the first colour; MPAndroidChart colours each segment from the
            // set's colour list when it holds several.
            paint.setColor(line.getColor(0));
            paint.setStrokeWidth(dp(line.getLineWidth()));
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY(), axis));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY(), axis));
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY(), axis);
            if (e instanceof BarEntry) {
                float half = ((BarData) data).getBarWidth() / 2f, base = 0f;
                float[] stack = ((BarEntry) e).getYVals();
                for (int k = 0; k < stack.length; k++) {
                    paint.setColor(set.getColor(k));
                    // Segments pile up from zero in order, so a negative one lowers the base of
                    // the next; MPAndroidChart stacks negative values downward from zero apart
                    // from the positive ones.
                    canvas.drawRect(px(e.getX() - half), py(base + stack[k], axis), px(e.getX() + half), py(base, axis), paint);
                    base += stack[k];
                }
            } else if (set instanceof LineDataSet) {
                LineDataSet line = (LineDataSet) set;
                paint.setColor(line.getCircleColor());
                canvas.drawCircle(x, y, dp(line.getCircleRadius()), paint);
                if (line.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(line.getCircleRadius()) / 2f, paint);
                }
            } else if (set instanceof ScatterDataSet) {
                ScatterDataSet scatter = (ScatterDataSet) set;
                paint.setColor(set.getColor(0));
                // Every scatter point is a circle whatever its shape setting, while MPAndroidChart
                // draws the set's ScatterShape, a square by default.
                canvas.drawCircle(x, y, dp(scatter.getScatterShapeSize()) / 2f, paint);
                paint.setColor(scatter.getScatterShapeHoleColor());
                canvas.drawCircle(x, y, dp(scatter.getScatterShapeHoleRadius()), paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(data.getValueTypeface());
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - dp(8), paint);
                paint.setTypeface(null);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        DataSet<?> set = (DataSet<?>) data.getDataSetForHighlight(highlighted);
        if (set == null) {
            return;
        }
        float x = px(highlightedEntry.getX()), y = py(highlightedEntry.getY(), set.getAxisDependency());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        // Bars get the same crosshair lines as other sets here; MPAndroidChart instead shades the
        // highlighted bar.
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    /** One centred row below the plot: the custom entries, or one per labelled data set. */
    private void drawLegend(Canvas canvas) {
        Legend legend = getLegend();
        if (!legend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = legend.getEntries();
        if (entries == null) {
            entries = new ArrayList<>();
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                DataSet<?> dataSet = (DataSet<?>) set;
                if (dataSet.getLabel() != null && !dataSet.getLabel().isEmpty()) {
                    entries.add(new LegendEntry(dataSet.getLabel(), Legend.LegendForm.CIRCLE, Float.NaN, Float.NaN, null, dataSet.getColor(0)));
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8), gap = dp(6), width = 0f;
        for (LegendEntry entry : entries) {
            width += form + gap + paint.measureText(String.valueOf(entry.label)) + 2 * gap;
        }
        // The row is always centred with circle forms, while MPAndroidChart follows the legend's
        // alignment, bottom left by default, and its form, square by default.
        float x = (getWidth() - width) / 2f, y = getHeight() - dp(8);
        for (LegendEntry entry : entries) {
            paint.setColor(entry.formColor);
            canvas.drawCircle(x + form / 2f, y - form / 2f, form / 2f, paint);
            x += form + gap;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(entry.label), x, y, paint);
            x += paint.measureText(String.valueOf(entry.label)) + 2 * gap;
        }
    }
}
