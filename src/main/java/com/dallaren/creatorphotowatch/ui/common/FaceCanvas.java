/*
 * Paints a preview of a watch face on a fixed 360-unit square, which onDraw scales by scale.
 * Callers hand in display models through the setters. onDraw then draws, in this order, the
 * background bitmap, the marker image, the date, battery and digital texts, and the analog hands,
 * each only when its model's isShow() is true, so later layers cover earlier ones. The date uses
 * the current time, while battery level, digital time and hand angles are fixed sample values.
 * Marker and hand images are read from assets on every draw, after splitAssetPath turns their
 * paths into asset paths; the background arrives through a Glide load.
 */
package com.dallaren.creatorphotowatch.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c0.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dallaren.creatorphotowatch.data.model.BatteryModel;
import com.dallaren.creatorphotowatch.data.model.DateModel;
import com.dallaren.creatorphotowatch.data.model.DigitalModel;
import com.dallaren.creatorphotowatch.data.model.HandModel;
import com.dallaren.creatorphotowatch.data.model.ImageModel;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;

import e8.i_2;

import fonts.FontItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import k8.j_2;

import target.FaceCanvasTarget;

import p2.e_2;

import utils.BitmapUtils;
import utils.FontUtils;

public final class FaceCanvas extends View {
    public final String tag;
    /**
     * Edge length of the face. Every rect and every model coordinate lives in this 360-unit space
     * before scale is applied.
     */
    public final float size;
    /**
     * This is 180, the face centre. It serves as the pivot for the hands and as the half-extent of
     * the hand rect.
     */
    public final float halfSize;
    public final Paint.Align textAlign;
    /**
     * Multiplier applied to the canvas at the start of onDraw; for example, 0.5 draws the 360-unit
     * face in 180 pixels.
     */
    public float scale;
    public ImageModel imageModel;
    public MarkerModel markerModel;
    public DateModel dateModel;
    public DigitalModel digitalModel;
    public BatteryModel batteryModel;
    public HandModel handModel;
    /**
     * The background is drawn only when this is non-null, so the image layer stays empty until a
     * loaded bitmap has been assigned.
     */
    public Bitmap bitmap;
    public Paint paint;

    public FaceCanvas(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new LinkedHashMap<>();
        this.textAlign = Paint.Align.LEFT;
        this.size = 360.0F;
        this.halfSize = this.size / (float) 2;
        this.paint = new Paint();
        this.scale = 1.0F;
        this.dateModel = new DateModel();
        this.digitalModel = new DigitalModel();
        this.batteryModel = new BatteryModel();
        this.handModel = new HandModel();
        this.markerModel = new MarkerModel();
        this.imageModel = new ImageModel();
        // This is the same load as in setImage, run only if the freshly created ImageModel already
        // reports isShow().
        if (this.imageModel.isShow()) {
            String image = this.imageModel.getImage();
            i_2.c(image);
            RequestBuilder<Bitmap> request = Glide.with(this.getContext()).asBitmap().load(image);
            request.C(new FaceCanvasTarget(this), null, request, e_2.a);
        }

        this.tag = "FaceCanvas";
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            float scale = this.scale;
            // Scaling before any drawing makes every later coordinate, including the translate for
            // the hands, relative to the 360-unit space.
            canvas.scale(scale, scale);
        }

        this.paint.setColor(-1);
        this.paint.setTextSize(120.0F);
        this.paint.setTextAlign(Paint.Align.CENTER);
        if (this.imageModel.isShow()) {
            Bitmap background = this.bitmap;
            if (background != null && canvas != null) {
                Rect rect = new Rect(0, 0, (int) this.size, (int) this.size);
                // With a null source rect the whole bitmap is stretched onto the full face square.
                canvas.drawBitmap(background, (Rect) null, rect, (Paint) null);
            }
        }

        if (this.markerModel.isShow()) {
            Context context = this.getContext();
            String markerPath = this.markerModel.getMarker();
            i_2.c(markerPath);
            String assetPath = splitAssetPath(markerPath);

            // The marker is decoded from assets on each draw; nothing keeps it between frames.
            Bitmap marker = BitmapUtils.fromAsset(context, assetPath);
            Rect rect = new Rect(0, 0, (int) this.size, (int) this.size);
            if (canvas != null) {
                canvas.drawBitmap(marker, (Rect) null, rect, (Paint) null);
            }
        }

        if (this.dateModel.isShow()) {
            DateModel date = this.dateModel;
            Paint datePaint = new Paint();
            datePaint.setTextSize(date.getFontSize());
            String color = date.getColor();
            i_2.f(color, "color");
            datePaint.setColor(Color.parseColor(color));
            datePaint.setTextAlign(this.textAlign);
            ArrayList fontList = FontUtils.fonts;
            FontItem font = FontUtils.getFont(date.getFontId());
            datePaint.setTypeface(g_2.a(this.getContext(), font.fontRes));
            String format = date.getFormat();
            i_2.f(format, "format");
            // The two replacements must run in this order. A model format "D.M d" first becomes
            // "D.M E", then "d.M E", so lowercase d shows the weekday name and uppercase D shows
            // the day of month. In the reverse order every D would end up as E.
            String dayFormat = format.replace('d', 'E');
            i_2.e(dayFormat, "this as java.lang.String…replace(oldChar, newChar)");
            String pattern = dayFormat.replace('D', 'd');
            i_2.e(pattern, "this as java.lang.String…replace(oldChar, newChar)");
            // SimpleDateFormat built without a locale uses the device default, so weekday names
            // follow the system language.
            String text = (new SimpleDateFormat(pattern)).format(Long.valueOf(new Date().getTime())).toString();
            float x = date.getX();
            // The model's y is treated as the top of the text. With ascent -30 and descent 8, the
            // baseline lands at y + 30 - 8 = y + 22.
            float y = date.getY() - datePaint.ascent() - datePaint.descent();
            i_2.c(canvas);
            canvas.drawText(text, x, y, datePaint);
        }

        if (this.batteryModel.isShow()) {
            String text = null;
            BatteryModel battery = this.batteryModel;
            Paint batteryPaint = new Paint();
            Integer fontSize = battery.getFontSize();
            i_2.c(fontSize);
            batteryPaint.setTextSize((float) fontSize.intValue());
            String color = battery.getColor();
            i_2.f(color, "color");
            batteryPaint.setColor(Color.parseColor(color));
            batteryPaint.setTextAlign(this.textAlign);
            ArrayList fontList = FontUtils.fonts;
            FontItem font = FontUtils.getFont(battery.getFontId());
            batteryPaint.setTypeface(g_2.a(this.getContext(), font.fontRes));
            float x = battery.getX();
            float y = battery.getY() - batteryPaint.ascent() - batteryPaint.descent();
            Boolean showPercent = battery.getShowPercent();
            // The level is a fixed sample of 80, and the percent sign is added only on the TRUE
            // branch of this check.
            boolean withPercent = i_2.a(showPercent, Boolean.TRUE);
            if (withPercent) {
                text = "80%";
            } else {
                text = "80";
            }

            i_2.c(canvas);
            canvas.drawText(text, x, y, batteryPaint);
        }

        if (this.digitalModel.isShow()) {
            DigitalModel digital = this.digitalModel;
            Paint digitalPaint = new Paint();
            digitalPaint.setTextSize(digital.getFontSize());
            String color = digital.getColor();
            i_2.f(color, "color");
            digitalPaint.setColor(Color.parseColor(color));
            digitalPaint.setTextAlign(this.textAlign);
            ArrayList fontList = FontUtils.fonts;
            FontItem font = FontUtils.getFont(digital.getFontId());
            digitalPaint.setTypeface(g_2.a(this.getContext(), font.fontRes));
            String text;
            if (digital.getShowSecond()) {
                // These are fixed sample times; the digital preview never follows the clock.
                text = "10:08:30";
            } else {
                text = "10:08";
            }

            float x = digital.getX();
            float top = digital.getY();
            Paint.FontMetrics fontMetrics = digitalPaint.getFontMetrics();
            float ascent = fontMetrics.ascent;
            float baseline = top - ascent - fontMetrics.descent;
            // Measured on the full horizontal text before any vertical swap. It is used only to
            // place the AM suffix 4 units past the text in the horizontal layout.
            float textEnd = digitalPaint.measureText(text) + x;
            float gap = 4;
            float suffixX = textEnd + gap;
            i_2.c(canvas);
            if (digital.getVertical()) {
                // The vertical layout stacks hours over minutes. Because ascent is negative,
                // ascent + baseline raises "10" by one ascent, and "08" then takes the normal
                // baseline. Seconds are never drawn in this layout.
                canvas.drawText("10", x, ascent + baseline, digitalPaint);
                text = "08";
            }

            canvas.drawText(text, x, baseline, digitalPaint);
            if (digital.isMilitary()) {
                // In the vertical layout the suffix starts after the width of "10" plus the gap.
                float amX = digital.getVertical() ? digitalPaint.measureText("10") + x + gap : suffixX;
                // The suffix uses half the time's font size. In the horizontal layout its baseline
                // is recomputed from the smaller metrics, so both texts share the same top. In the
                // vertical layout the top itself is the baseline, so the suffix sits above the
                // stacked digits.
                digitalPaint.setTextSize((float) digital.getFontSize() / 2);
                float amY = !digital.getVertical() ? top - digitalPaint.ascent() - digitalPaint.descent() : top;
                canvas.drawText("AM", amX, amY, digitalPaint);
            }
        }

        if (this.handModel.isShow()) {
            Context context = this.getContext();
            String hourPath = this.handModel.getHh();
            i_2.c(hourPath);
            // The hour and minute images are loaded from assets on every draw, after
            // splitAssetPath strips their path prefix.
            Bitmap hourHand = BitmapUtils.fromAsset(context, splitAssetPath(hourPath));
            Context minuteContext = this.getContext();
            String minutePath = this.handModel.getMm();
            i_2.c(minutePath);
            Bitmap minuteHand = BitmapUtils.fromAsset(minuteContext, splitAssetPath(minutePath));
            if (canvas != null) {
                // save() and restore() keep the centre translation and the hand rotations from
                // leaking past this block. The scale stays in effect because it was applied before
                // save().
                canvas.save();
                // The rect spans -180 to 180, so each hand bitmap is centred on the origin. The
                // translate then moves the origin to the face centre, so hands turn around the
                // middle of the face.
                Rect handRect = new Rect(-((int) this.halfSize), -((int) this.halfSize), (int) this.halfSize, (int) this.halfSize);
                float center = this.halfSize;
                canvas.translate(center, center);
                // Each rotation is undone right after its hand is drawn, so every angle is
                // measured from upright: the hour hand at -48 degrees and the minute hand at +48.
                canvas.rotate(-48.0F);
                canvas.drawBitmap(hourHand, (Rect) null, handRect, (Paint) null);
                canvas.rotate(48.0F);
                canvas.rotate(48.0F);
                canvas.drawBitmap(minuteHand, (Rect) null, handRect, (Paint) null);
                canvas.rotate(-48.0F);
                boolean showSecond = i_2.a(this.handModel.getShowSecond(), Boolean.TRUE);
                if (showSecond) {
                    Context ctx = this.getContext();
                    String icon = this.handModel.getSs();
                    i_2.c(icon);
                    Bitmap secondHand = BitmapUtils.fromAsset(ctx, splitAssetPath(icon));
                    // This rotation is left unreversed because restore() follows; the second hand
                    // is drawn turned 180 degrees from upright.
                    canvas.rotate(-180.0F);
                    canvas.drawBitmap(secondHand, (Rect) null, handRect, (Paint) null);
                }

                canvas.restore();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Logs the raw packed measure specs, not pixel sizes; the actual sizing comes from
        // super.onMeasure.
        Log.d(this.tag, "width: " + widthMeasureSpec);
        Log.d(this.tag, "height: " + heightMeasureSpec);
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Stores the model and starts a Glide bitmap load of its image string into a FaceCanvasTarget
     * that is handed this view. onDraw shows the result only once bitmap is set.
     */
    public final void setImage(ImageModel imageModel) {
        i_2.f(imageModel, "image");
        this.imageModel = imageModel;
        String image = imageModel.getImage();
        i_2.c(image);
        RequestBuilder<Bitmap> request = Glide.with(this.getContext()).asBitmap().load(image);
        request.C(new FaceCanvasTarget(this), null, request, e_2.a);
    }

    /**
     * Like the other model setters, this only swaps the reference and calls no invalidate(), so
     * the change appears at the next redraw.
     */
    public final void setDate(DateModel date) {
        i_2.f(date, "date");
        this.dateModel = date;
    }

    public final void setDigital(DigitalModel digital) {
        i_2.f(digital, "digital");
        this.digitalModel = digital;
    }

    public final void setBattery(BatteryModel battery) {
        i_2.f(battery, "battery");
        this.batteryModel = battery;
    }

    public final void setAnalog(HandModel analog) {
        i_2.f(analog, "analog");
        this.handModel = analog;
    }

    public final void setMarker(MarkerModel marker) {
        i_2.f(marker, "marker");
        this.markerModel = marker;
    }

    // Splits the path on "file:///android_asset/" and returns the second part.
    public static String splitAssetPath(String path) {
        List parts;
        byte limit = 0;
        j_2.P(limit);
        // When a match index is found, the loop keeps the text before each match and resumes the
        // search 22 characters later, which is the delimiter's length. For a path that starts with
        // the delimiter, part 0 is empty and part 1 holds the rest, e.g. "hands/h1.png".
        int startIndex = j_2.J(0, path, "file:///android_asset/", false);
        if (startIndex != -1) {
            List list = new ArrayList(10);
            parts = list;
            int start = 0;

            int index = startIndex;
            do {
                list.add(path.subSequence(start, index).toString());
                start = index + "file:///android_asset/".length();
                index = j_2.J(start, path, "file:///android_asset/", false);
            } while (index != -1);

            list.add(path.subSequence(start, path.length()).toString());
        } else {
            parts = l5.a_2.w(path.toString());
        }
        // In the matched branch, part 1 is the text between the first and second delimiter, or up
        // to the end of path when there is only one delimiter.
        return (String) parts.get(1);
    }
}
