package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Rect;
import android.graphics.RectF;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

/**
 * Computes the plot rectangle from the container size by subtracting grid stroke halves, outside
 * label space, label overhang and view padding. Call calculateLabelSizes before calculateBounds,
 * because the bounds read the cached label sizes.
 */
public class HelperPlotArea extends BaseLineChartHelper {

    /**
     * LineChart cizgi alaninin sinirlari
     */
    private RectF rectPlot = new RectF();

    /**
     * Stays null until setContainerSize succeeds with a positive width and height.
     */
    private RectF rectContainer;
    private RectF rectCanvas;

    /**
     * The plot rectangle shrunk on every side by half the line stroke width, so a stroke drawn on
     * its edge stays inside rectPlot.
     */
    private RectF rectLineArea = new RectF();

    /**
     * Grafige sag taraftan ayrilan bosluk
     */
    private float sizeRightWidth = 0;

    /**
     * Grafige alt taraftan ayrilan bosluk
     */
    private float sizeBottomHeight = 0;

    /**
     * Grafige ust taraftan ayrilan bosluk
     */
    private float sizeTopHeight = 0;

    /**
     * Grafige sol taraftan ayrılan bosluk
     */
    private float sizeLeftWidth;

    /**
     * LineChart'in sahip oldugu genislik
     */
    private float sizeContainerWidth;

    /**
     * LineChart'in sahip oldugu yukseklik
     */
    private float sizeContainerHeight;

    /**
     * X eksenindeki siradaki labellarin cizilebilmesi icin ayilmasi gereken alan
     */
    private float labelXMaxHeight;
    /**
     * X Eksenindeki siradaki labellarin maksimum uzunlugu (cakismamasi icin
     * alinacak bosluk kontrolu icin olcusu)
     */
    private float labelXMaxWidth;

    /**
     * Y Eksenindeki siradaki labellarin cizilebilmesi icin ayrilmasi gereken alan
     */
    private float labelYMaxHeight;
    /**
     * Y Eksenindeki siradaki labellarin maksimum uzunlugu
     */
    private float labelYMaxWidth;

    /**
     * Average height of the Y labels; it is computed but never read in this class.
     */
    private float labelYAverageHeight;

    /**
     * Y Eksenindeki siradaki labellarin ortalama uzunlugu (cakismamasi icin
     * alinacak bosluk kontrolu icin olcusu)
     */
    private float labelYAverageWidth;

    /**
     * View padding in pixels, stored by setContainerSize and added to the free space on each side
     * in calculateBounds.
     */
    private float paddingLeft;
    private float paddingRight;
    private float paddingBottom;
    private float paddingTop;

    public HelperPlotArea(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
        sizeBottomHeight = 0;
        sizeContainerWidth = 0;
        sizeContainerHeight = 0;
    }

    /**
     * The X label size is measured from one fixed sample string rather than from the real labels,
     * so wider labels can overflow the space set aside for them.
     */
    private void calculateLabelSizesX() {
        Rect valuebounds = new Rect();
        String sample = "12/14/2014";

        properties().labelX().getLabelPaint()
                .getTextBounds(sample, 0, sample.length(), valuebounds);

        this.labelXMaxWidth = valuebounds.width();
        this.labelXMaxHeight = valuebounds.height();
    }

    /**
     * Takes the maximum and the average width and height over every Y label, using the Y label
     * provider's text and paint. With an empty label list the averages come out as NaN (0/0) and
     * the maxima stay at Float.MIN_VALUE.
     */
    private void calculateLabelSizesY() {
        Rect valuebounds = new Rect();
        // Float.MIN_VALUE is the smallest positive float, not the most negative one; it works as a
        // start value here only because text bounds are never negative.
        labelYMaxWidth = Float.MIN_VALUE;
        labelYMaxHeight = Float.MIN_VALUE;

        float sizeTotalWidth = 0.0f;
        float sizeTotalHeight = 0.0f;
        this.labelYAverageHeight = 0.0f;
        this.labelYAverageWidth = 0.0f;

        for (int i = 0; i < helpers().data().getyLabelList().size(); i++) {
            Number y = helpers().data().getyLabelList().get(i);

            String gv = ((LabelDisplayProvider) properties().labelY().getLabelDisplayProvider()).getLabel(y);

            properties().labelY().getLabelPaint()
                    .getTextBounds(gv, 0, gv.length(), valuebounds);

            if (valuebounds.width() > labelYMaxWidth) {
                labelYMaxWidth = valuebounds.width();
            }

            if (valuebounds.height() > labelYMaxHeight) {
                labelYMaxHeight = valuebounds.height();
            }

            sizeTotalWidth += valuebounds.width();
            sizeTotalHeight += valuebounds.height();
        }

        // For example, label widths 30, 40 and 50 give an average of 120 / 3 = 40.
        labelYAverageWidth = (sizeTotalWidth / helpers().data().getyLabelList().size());
        labelYAverageHeight = sizeTotalHeight / helpers().data().getyLabelList().size();
    }

    /**
     * Does nothing until setContainerSize has stored a positive size, so rectPlot and rectLineArea
     * keep their previous values.
     */
    protected void calculateBounds() {
        /**
         * Container width and height must be bigger than 0 to be drawn in screen.
         */
        if (sizeContainerWidth <= 0 || sizeContainerHeight <= 0) {
            return;
        }

        // bottom, top, left ,right size calculation
        sizeLeftWidth = 0;
        // Both sides are reset before the sums, so repeated calls do not pile up space.
        sizeRightWidth = 0;

        /**
         *
         * Y'ler icin sol ve sag bos alanlari kontrol ediyoruz...
         *
         */

        // Y icin sol veya sag taraftan bosluk biraksak sonuc uygun olacak ise bosluk birakmaliyiz
        if (properties().gridY().isDrawStart()) {
            //start icin bosluk
            sizeLeftWidth += properties().gridY().getStartPaint().getStrokeWidth() / 2.0f;
        }

        // Only half the stroke width is added, since a stroke is centred on its line and only that
        // half reaches past the edge.
        if (properties().gridY().isDrawEnd()) {
            // end icin bosluk
            sizeRightWidth += properties().gridY().getEndPaint().getStrokeWidth() / 2.0f;
        }
        //Left size planed for lines ->end check

        //eger label iceride degilse bosluk ayir
        if (properties().labelY().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE && properties().labelY().isDrawLabel()) {
            // define label Y align and displacement
            if (properties().labelY().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                //start size increase
                sizeLeftWidth += (labelYMaxWidth + properties().labelY().getMarginDistanceToAxis());
            } else {
                // right size increase
                sizeRightWidth += (labelYMaxWidth + properties().labelY().getMarginDistanceToAxis());
            }
        }

        /**
         *
         * X'ler icin boydan alt ve ust taraftan bosluk biraksa sonuc uygun olacak ise bosluk birakmaliyiz
         *
         */

        sizeTopHeight = 0;
        // The vertical sides are reset for the same reason as the horizontal ones.
        sizeBottomHeight = 0;

        // top & reference line size
        if (this.properties().gridX().isDrawStart()) {
            sizeTopHeight += (this.properties().gridX().getStartPaint().getStrokeWidth() / 2.0f);
        }

        if (this.properties().gridX().isDrawEnd()) {
            sizeBottomHeight += (this.properties().gridX().getEndPaint().getStrokeWidth() / 2.0f);
        }

        //eger label iceride degilse bosluk ayir
        if (properties().labelX().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE
                && properties().labelX().isDrawLabel()) {
            // define label X align and displacement
            if (properties().labelX().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                //start size increase
                sizeTopHeight += (this.labelXMaxHeight + properties().labelX().getMarginDistanceToAxis());
            } else {
                // bottom size increase
                sizeBottomHeight += (this.labelXMaxHeight + properties().labelX().getMarginDistanceToAxis());
            }
        }

        /**
         *
         * Eger line alani bos biraksak sonuc uygun olacak ise bosluk birakmaliyiz
         *
         */

        if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.START && properties().labelY().isDrawStart()) {
            // calculate top-1 label position
            sizeTopHeight += (this.labelYMaxHeight + properties().labelY().getMarginDistanceToReference());
        } else if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.CENTER) {
            // calculate lowest label position
            if (properties().labelY().isDrawStart()) {
                // A centred label overhangs the first and last reference lines by half its height
                // on each end.
                sizeTopHeight += (this.labelYMaxHeight / 2.0f);
            }
            if (properties().labelY().isDrawEnd()) {
                sizeBottomHeight += (this.labelYMaxHeight / 2.0f);
            }
        } else if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.END && properties().labelY().isDrawEnd()) {
            // calculate lowest label position
            sizeBottomHeight += (this.labelYMaxHeight + properties().labelY().getMarginDistanceToReference());
        }

        // calculate plot area

        /**
         *
         * Grafigin tum olcusu kendisine verilen boslugur cikarildiktan sonra kalan area oldugu icin padding yapiyoruz..
         *
         */

        sizeLeftWidth += paddingLeft;
        // View padding is added last, so rectPlot is placed in full-view coordinates, unlike
        // rectContainer.
        sizeRightWidth += paddingRight;
        sizeTopHeight += paddingTop;
        sizeBottomHeight += paddingBottom;


        /**
         *
         * Tum area icin bos alanlari dusup siniri belirleyelim
         *
         */

        this.rectPlot.left = sizeLeftWidth;
        this.rectPlot.top = sizeTopHeight;
        // If the space set aside exceeds the container, right can fall below left, giving an empty
        // or inverted rectangle.
        this.rectPlot.right = sizeContainerWidth - sizeRightWidth;
        this.rectPlot.bottom = sizeContainerHeight - sizeBottomHeight;

        /**
         *
         * Tum alan icinde cizgi kalinligi kadar bosluk birakarak cizgiyi cizecegimiz alani belirleyelim ki direk beklenen o olsun
         *
         */
        this.rectLineArea.left = this.rectPlot.left + properties().line().getLinePaint().getStrokeWidth() / 2.0f;
        // With a stroke of 4 px and rectPlot.left at 20, the line area starts at 22.
        this.rectLineArea.right = this.rectPlot.right - properties().line().getLinePaint().getStrokeWidth() / 2.0f;
        this.rectLineArea.top = this.rectPlot.top + properties().line().getLinePaint().getStrokeWidth() / 2.0f;
        this.rectLineArea.bottom = this.rectPlot.bottom - properties().line().getLinePaint().getStrokeWidth() / 2.0f;
    }

    /**
     * Order matters: sizes are used by calculateBounds in the same calculation pass.
     */
    protected void calculateLabelSizes() {
        calculateLabelSizesX();
        calculateLabelSizesY();
    }

    public float getLabelXMaxHeight() {
        return labelXMaxHeight;
    }

    public float getLabelXMaxWidth() {
        return labelXMaxWidth;
    }

    public float getLabelYMaxHeight() {
        return labelYMaxHeight;
    }

    public float getLabelYMaxWidth() {
        return labelYMaxWidth;
    }

    public RectF getRectCanvas() {
        return rectCanvas;
    }


    public RectF getRectContainer() {
        return rectContainer;
    }

    protected RectF getRectLineArea() {
        return rectLineArea;
    }

    public RectF getRectPlot() {
        return rectPlot;
    }

    /**
     * Returns false and keeps all earlier values when width or height is zero or negative, for
     * example before layout.
     */
    protected boolean setContainerSize(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (width > 0 && height > 0) {
            this.sizeContainerWidth = width;
            this.sizeContainerHeight = height;
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
            this.paddingTop = paddingTop;


            // rectContainer is the view minus its padding. rectCanvas is the whole view. New
            // objects are made on each call, so any reference held from before goes stale.
            this.rectContainer = new RectF();
            this.rectContainer.left = paddingLeft;
            this.rectContainer.top = paddingTop;
            this.rectContainer.right = width - paddingRight;
            this.rectContainer.bottom = height - paddingBottom;

            this.rectCanvas = new RectF();
            this.rectCanvas.left = 0;
            this.rectCanvas.top = 0;
            this.rectCanvas.right = width;
            this.rectCanvas.bottom = height;
            return true;
        }
        return false;
    }


}
