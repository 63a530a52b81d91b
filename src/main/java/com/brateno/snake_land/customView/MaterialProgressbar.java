package com.brateno.snake_land.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.brateno.snake_land.R;

import updaters.LabelUpdateListener;

import animators.FillUpdateListener;

/**
 * Draws a centred text label above a rounded horizontal bar whose filled length shows currentValue
 * out of maxValue. The constructor reads sizes, colors and the label from the valueBar styled
 * attributes and builds the four paints. setValue clamps the new value and, when animate is set,
 * starts a fill animator and a label animator whose update listeners receive this view. onMeasure
 * and onDraw both size text with getTextBounds, and getBarCenter places the bar vertically. onDraw
 * turns animatedValue into the fill width.
 */
public class MaterialProgressbar extends View {
    /**
     * Filled in the constructor with the label's characters after a leading space, so a label of
     * "Hi" gives three entries: " ", "H", "i".
     */
    public String[] letters;
    public Paint labelPaint;
    public Paint fillPaint;
    public Paint borderPaint;
    public Paint valuePaint;
    public ValueAnimator labelAnimator;
    public ValueAnimator fillAnimator;
    public int barEndPadding;
    public int barHeight;
    public int borderWidth;
    public int valueTextSize;
    public int labelColor;
    public int fillColor;
    public int borderColor;
    public int labelTextSize;
    public int valueColor;
    public int maxValue;
    public int currentValue;
    /**
     * The value onDraw uses for the fill length. It is separate from currentValue so the drawn bar
     * can lag behind during animation.
     */
    public float animatedValue;
    public String label;
    public final boolean animate;
    public final long animationDuration;
    public static final int UNSET = 0;



    public void setMaxValue(int max){
        // A zero or negative max falls back to 100. currentValue is not re-clamped here, so keep
        // the order setMaxValue then setValue.
        this.maxValue= max>0 ? max: 100;
        this.invalidate();
        this.requestLayout();
    }
    public void setValue(int value){
        int previousValue= this.currentValue;
        // Clamps the value into the range 0 to maxValue: with max 100, 150 becomes 100 and -5
        // becomes 0.
        this.currentValue=value<=maxValue? Math.max(value, 0):this.maxValue;
        // Running animators are cancelled first so two animators never drive the bar at once.
        if(this.fillAnimator!=null){
            this.fillAnimator.cancel();

        }
        if(this.labelAnimator!=null){
            this.labelAnimator.cancel();

        }
        if(this.animate){
            this.fillAnimator=ValueAnimator.ofFloat(previousValue, this.currentValue);
             // Duration scales with the distance moved. Going from 20 to 70 with max 100 takes 50
             // * 4000 / 100 = 2000 ms, and an unchanged value gives 0 ms.
             long duration= (long)((float)Math.abs(this.currentValue- previousValue)*(float)this.animationDuration/this.maxValue);
             this.fillAnimator.setDuration(duration);
             // the first argument selects which update the shared listener class performs
             ((ValueAnimator)this.fillAnimator).addUpdateListener(new FillUpdateListener(0, this));
             this.fillAnimator.start();
             // Runs from 0 to the label length over the same duration as the fill.
             this.labelAnimator=ValueAnimator.ofFloat(new float[]{(float)0, (float)this.label.length()}) ;
             ((ValueAnimator)labelAnimator).setDuration(duration);
            ((ValueAnimator)this.labelAnimator).addUpdateListener(new LabelUpdateListener(1, this));
          this.labelAnimator.start();
        }else {
            this.animatedValue= (float)this.currentValue;
        }

        this.invalidate();
    }
    /**
     * Returns the bar's vertical centre: padding top plus label height, plus half the spare
     * vertical space, plus 10% of the view height. For height 200, no padding and a 40 px label,
     * that is 20 + 40 + 80 = 140.
     */
    private float getBarCenter(){
        Rect labelBounds = new Rect();
        Paint labelPaint = this.labelPaint;

        labelPaint.getTextBounds(this.label, UNSET, this.label.length(), labelBounds);
        float whiteSpace=((float)this.getHeight()-this.getPaddingTop() - this.getPaddingBottom() - labelBounds.height())/2.0f;


        int labelBottomY = this.getPaddingTop()+labelBounds.height();

         float marginBottom = this.getHeight()*0.1f;

        return marginBottom+(float)labelBottomY+whiteSpace;
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum width is horizontal padding plus label width plus the width of the max value
        // text, both measured with labelPaint. The minimum height is vertical padding plus label
        // font spacing plus the largest of the value font spacing, twice the border width and
        // barHeight.
        int paddingsX=this.getPaddingRight() + this.getPaddingLeft();
        Rect labelBounds= new Rect();
        Paint labelPaint= this.labelPaint;
        labelPaint.getTextBounds(this.label, UNSET, this.label.length(), labelBounds);
        int width = labelBounds.width();
        int minWidth = width +paddingsX;
        Rect valueBounds = new Rect();
        String maxStr = String.valueOf(this.maxValue);
        this.labelPaint.getTextBounds(maxStr, UNSET, maxStr.length(), valueBounds);
        minWidth+=valueBounds.width();
        int measuredWidth = View.resolveSizeAndState(minWidth,widthMeasureSpec, UNSET);

        int minHeight = (int)((float)(this.getPaddingBottom()+this.getPaddingTop())+this.labelPaint.getFontSpacing());
        float max = Math.max((float)this.valuePaint.getFontSpacing(),(float)Math.max(this.borderWidth*2, this.barHeight));
        minHeight+=(int)max;
        int measuredHeight= View.resolveSizeAndState(minHeight, heightMeasureSpec, UNSET );
        this.setMeasuredDimension(measuredWidth,measuredHeight);
    }
    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        Rect labelBounds= new Rect();
        Paint labelPaint = this.labelPaint;
        labelPaint.getTextBounds(this.label, UNSET, this.label.length(), labelBounds);
        // The label baseline is offset from the top padding by barHeight, not by the label's own
        // height.
        float labelStartY = (float)(this.getPaddingTop() + this.barHeight);
        float labelStartX = (float)this.getWidth()/2.0f- labelBounds.width()/2.0f;
        canvas.drawText(this.label, labelStartX, labelStartY, this.labelPaint);
        String maxStr = String.valueOf(this.maxValue);
        Rect valueBounds= new Rect();
        this.valuePaint.getTextBounds(maxStr, UNSET, maxStr.length(), valueBounds);
        // The bar leaves room at its right end for barEndPadding and the border width.
        int barLength= this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - this.barEndPadding - this.borderWidth;
        float barStartX = (float)this.getPaddingLeft();
        float barStartY = (this.getBarCenter())-(float)this.barHeight/2.0f;
        float barEndX  = (float) this.getPaddingLeft() +barLength;
        float barEndY = this.getBarCenter() + (float)this.barHeight/2.0f;
        RectF outBar = new RectF(barStartX,barStartY,barEndX,barEndY);
        float  cornerRadiusOut = (float)this.barHeight/2.0f;
        canvas.drawRoundRect(outBar, cornerRadiusOut, cornerRadiusOut, this.borderPaint);
        // Example: animatedValue 50, max 100, barLength 400 and paddingLeft 10 give a fill end of
        // 50/100 * 400 + 10 = 210.
        float fillEnd = this.animatedValue/ (float)this.maxValue *(float)barLength + this.getPaddingLeft();
        RectF inBar = new RectF(barStartX, barStartY, fillEnd, barEndY);
        float cornerRadiusIn = (float)this.barHeight/2.0f;
        canvas.drawRoundRect(inBar, cornerRadiusIn, cornerRadiusIn, this.fillPaint);

            }

    public MaterialProgressbar(Context context, AttributeSet attrs )
    {
       super(context, attrs);
        this.maxValue= 100;
        this.currentValue=UNSET;
        this.label="";
        animate=true;
        animationDuration=4000;
        this.setSaveEnabled(true);
        // Each attribute is read by its index in the valueBar styleable, so reordering that
        // styleable changes which value each field gets.
        TypedArray  attributes =context.getTheme().obtainStyledAttributes(attrs, R.styleable.valueBar, 0 ,0 );
        this.barHeight= attributes.getDimensionPixelSize(0, UNSET);
        this.barEndPadding= attributes.getDimensionPixelSize(12, UNSET);
        this.borderColor= attributes.getColor(1, Color.BLACK);
        this.fillColor= attributes.getColor(5, Color.GREEN);
        this.borderWidth=attributes.getDimensionPixelSize(2, UNSET);
        attributes.getDimensionPixelSize(4, UNSET);
        attributes.getColor(3,Color.WHITE);
        this.labelTextSize= attributes.getDimensionPixelSize(8, UNSET);
        this.labelColor= attributes.getColor(7, Color.BLACK);
        this.valueTextSize=attributes.getDimensionPixelSize(11, UNSET);
        this.valueColor=attributes.getColor(10,Color.BLACK);
        this.label=attributes.getString(6);
        // A missing label becomes "" so later getTextBounds and length calls always have a string.
        if(this.label!=null){
            String spacedLabel = " "+ this.label;
            this.letters = new String[spacedLabel.length()];
            int index  =0;
            for(int length  =spacedLabel.length(); index<length;++index){
                Log.e("letter",String.valueOf(spacedLabel.charAt(index)));
                this.letters[index]=String.valueOf(spacedLabel.charAt(index));
            }

        } else this.label="";
        attributes.recycle();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and typeface style 1 is Typeface.BOLD.
        labelPaint = new Paint(1);
        this.labelPaint.setTextSize((float)this.labelTextSize);
        this.labelPaint.setColor(this.labelColor);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
         this.valuePaint = new Paint(1);
         this.valuePaint.setTextSize((float)this.valueTextSize);
         this.valuePaint.setColor(this.valueColor);
         this.valuePaint.setTextAlign(Paint.Align.RIGHT);
         this.valuePaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
         this.borderPaint = new Paint(1);
         this.borderPaint.setStyle(Paint.Style.STROKE);
         // The border stroke is a fixed 8 px, separate from the borderWidth attribute, which only
         // feeds measurement and bar length.
         this.borderPaint.setStrokeWidth(8.0f);
         this.borderPaint.setColor(this.borderColor);
         this.fillPaint = new Paint(1);
         this.fillPaint.setColor(this.fillColor);



    }
}
