/*
 * Draws a countdown dial: an outer ring of four arcs with the numerals 12, 3, 6 and 9, an inner
 * dashed ring with a rotating sweep gradient and a pointer triangle, and the remaining time as
 * m:ss text in the middle. A repeating, linear, 60-second animator turns the dial one full turn
 * per minute and subtracts the matching time from countDownMillis. When countDownMillis reaches
 * zero and a listener is set, it marks the view finished, toggles flipped and tells the listener.
 * onSizeChanged must run before onDraw, because it builds every paint, rect, shader, the pointer
 * path and the numeral positions. Touch tilts the whole drawing in 3D, and a bounce animation
 * returns it to flat. A screen-on broadcast restarts the rotation unless the view is paused.
 */
package com.talmedex.simpletomato.ui.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

import app.ui.widget.ClockAnimatorUpdateListener;
import app.util.TextHelper;

/**
 * 极简时钟自定义view
 */
public class ClockView extends View {

    /** 分割弧的颜色 */
    public int dashColor = 0x80ffffff;
    /** 进度条底层数字、白色外环颜色 */
    public int ringColor = 0xCCDDDDDD;
    /** 渐变进度条显示的的颜色（跟随旋转） */
    public int gradientColors[];
    /** 倒三角颜色 */
    public int pointerColor = 0xFFDDDDDD;
    /** 时间的颜色 */
    public int timeColor = 0xffffffff;

    /** 是否结束计时 */
    public boolean finished = false;
    /** 每结束一轮计时翻转一次 */
    public boolean flipped = false;
    /** 倒计时的时间（该值随着转盘旋转自减） */
    public long countDownMillis = 0;
    /**
     * Called from the rotation update once countDownMillis is at or below zero; while it is null,
     * that branch returns before finished or flipped change.
     */
    public CountDownListener countDownListener;

    /**
     * Square bounds of the inner ring (radius ringRadius) and the outer ring (radius
     * numeralRadius), both centred on centerX/centerY and rebuilt in onSizeChanged.
     */
    public RectF innerRect;
    public RectF outerRect;

    /** 2段间隔的弧形宽度 */
    public float dashStrokeWidth = dpToPx(25);
    /** 外圈线条的宽度 */
    public float arcStrokeWidth = dpToPx(2);

    /** 底层数字的字体大小 */
    public float numeralTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
    /** 底层倒三角的偏移距离 */
    public float pointerOffset = dpToPx(6);
    /** 底层倒三角的大小 */
    public float pointerSize = dpToPx(20);

    /** 间隔弧的间隙 */
    public float dashIntervals[] = new float[]{dpToPx(1), dpToPx(3)};

    /**
     * Built once, unrotated, at the top of the inner ring; onDraw rotates the canvas by
     * dialRotation before drawing it.
     */
    public Path pointerPath;

    /** 转盘绕X轴的倾斜角度 */
    public float tiltX = 0;
    /** 转盘绕Y轴的倾斜角度 */
    public float tiltY = 0;
    /**
     * Degrees added by the rotation animator; onDraw folds it back below 360 and uses it both for
     * the pointer and for the gradient's rotation.
     */
    public float dialRotation = 0;

    /**
     * Half the view's width and height, set in onSizeChanged; every camera transform and rotation
     * pivots on this point.
     */
    public int centerX;
    public int centerY;
    /** 内部间隔弧的半径 */
    public float ringRadius;
    /** 外部白色线条弧半径 */
    public float numeralRadius;

    /**
     * Degrees cut from each end of the four outer arcs, so each spans 90 - 2*5 = 80 degrees, with
     * 10-degree gaps at 0, 90, 180 and 270 degrees where the numerals sit.
     */
    public float arcGap = 5;
    /**
     * Left edge and baseline of the time text, computed in onSizeChanged from the width of the
     * string shown at that moment.
     */
    public float timeX = 0;
    public float timeY = 0;

    /** 0点位置对应的渐变起始角度 */
    public float progressOffset = 270F;
    /** 最大倾斜角度 */
    public float maxTilt = 20F;

    /**
     * Set by stop() and cleared by start(); while it is true, startRotation returns without
     * starting an existing animator, so a screen-on broadcast doesn't resume the countdown.
     */
    public boolean paused = false;

    /** 内部间隔弧深度 */
    public float dialDepth = dpToPx(100);
    /** 外部数字分割弧深度 */
    public float numeralDepth = dpToPx(130);

    public static final int initialOffset = 0;

    /**
     * All paints are created in onSizeChanged and stay null until the first size change.
     */
    public Paint dashPaint;
    public Paint arcPaint;
    public Paint numeralPaint;
    public Paint timePaint;
    public Paint pointerPaint;
    public Paint gradientPaint;

    /** 渐变Shader */
    public Shader sweepShader;

    /** 底层数字坐标 */
    public float[][] numeralPositions;

    /**
     * Scratch matrix shared by the tilt step in onDraw and by applyDepthTransform; each use resets
     * it first, and canvas.concat has already applied the previous contents.
     */
    public Matrix matrix = new Matrix();
    /** 旋转渐变动态用的Matrix */
    public Matrix rotateMatrix = new Matrix();
    /**
     * Each use brackets its rotation or translation with save/restore, so camera changes never
     * carry over into the next use or the next frame.
     */
    public Camera camera = new Camera();

    /**
     * rotationAnimator is created once in startRotation; tiltAnimator is replaced on every touch
     * event the view handles.
     */
    public ValueAnimator rotationAnimator;
    public ValueAnimator tiltAnimator;

    /**
     * 接收器，用来监视关闭或打开屏幕的广播。
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) return;
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) return;

            // The filter also delivers time-tick, time-changed and screen-off broadcasts; they
            // reach this method and are ignored.
            if(action.equals(Intent.ACTION_SCREEN_ON)) { // 屏幕启动
                startRotation();
            }
        }
    };

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The countdown starts running as soon as the view is constructed, before any layout.
        this.startRotation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);//每隔1分钟变化一次 （零点零分会触发该广播）
        filter.addAction(Intent.ACTION_TIME_CHANGED);//每当设置里面的时间变化时触发
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered on every attach and paired with the unregister in onDetachedFromWindow.
        getContext().registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(screenReceiver);
        // Cancelling stops the countdown while the view is detached; attaching again doesn't
        // restart it, only a screen-on broadcast or start() does.
        if(rotationAnimator != null) {
            if(rotationAnimator.isStarted() || rotationAnimator.isRunning()) rotationAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // 设置3D效果，最外层用来处理倾斜的，可以自己关闭再打开对比观看
        matrix.reset();
        camera.save();
        // 当通过下面修饰后，x向右翻转，y向下翻转，右手准则，z轴向内为负。也就是说，如果连续翻转两个超过90度，就会对换（背面对着你了）
        camera.rotateX(tiltX);
        camera.rotateY(tiltY);
        // 把上面的当前图层翻转信息作用在matrix上
        camera.getMatrix(matrix);
        camera.restore();

        // 以view中心为变换中心
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.concat(matrix); // canvas相当于预先乘上了matrix,图像像素座标乘以matrix,获得新的像素座标。

        // 循环旋转完全之后，恢复正常；防止 dialRotation 太大
        if(dialRotation >= 360F) {
            // For example, 365.2 becomes 5.2; both the canvas rotation and the gradient angle
            // repeat every 360 degrees, so the drawing doesn't change.
            dialRotation = dialRotation % 360F;
        }
        // 通过修改shader的matrix给SweepGradient添加效果 （起始角度（0点位置）偏移progressOffset + 转盘旋转的角度 = 实际角度
        rotateMatrix.setRotate(getProgressRingRotateDegree(), centerX, centerY);
        // setLocalMatrix replaces the previous frame's rotation, so the gradient angle is
        // recomputed each frame rather than accumulated.
        sweepShader.setLocalMatrix(rotateMatrix);
        gradientPaint.setShader(sweepShader);

        // canvas沿z轴平移numeralDepth的距离，绘制外圈的弧和数字
        canvas.save();
        // The outer layer and the inner dial are pushed to different depths (numeralDepth and
        // dialDepth), so they shift by different amounts when the canvas is tilted.
        applyDepthTransform(canvas, 0, 0, numeralDepth);

        // The arcs start at 5, 95, 185 and 275 degrees, and Android angles run clockwise from the
        // positive x-axis, so the gaps face 3, 6, 9 and 12 o'clock.
        canvas.drawArc(outerRect, arcGap, 90 - 2 * arcGap, false, arcPaint);
        canvas.drawArc(outerRect, 90 + arcGap, 90 - 2 * arcGap, false, arcPaint);
        canvas.drawArc(outerRect, 180 + arcGap, 90 - 2 * arcGap, false, arcPaint);
        canvas.drawArc(outerRect, 270 + arcGap, 90 - 2 * arcGap, false, arcPaint);
        // Row order of numeralPositions is 12, 6, 9, 3, as filled in onSizeChanged.
        canvas.drawText("12", numeralPositions[0][0], numeralPositions[0][1], numeralPaint);
        canvas.drawText("6", numeralPositions[1][0], numeralPositions[1][1], numeralPaint);
        canvas.drawText("9", numeralPositions[2][0], numeralPositions[2][1], numeralPaint);
        canvas.drawText("3", numeralPositions[3][0], numeralPositions[3][1], numeralPaint);

        // Restoring drops the outer depth, so dialDepth is applied to the tilted canvas alone
        // instead of being stacked on numeralDepth.
        canvas.restore();
        // 恢复canvas后，再沿z轴平移dialDepth的距离
        canvas.save();
        applyDepthTransform(canvas, 0, 0, dialDepth);

        // 画分割弧（此处dash.. 可以替换成任何path）
        canvas.drawArc(innerRect, 0, 359.5F, false, dashPaint);
        // gradientPaint copies dashPaint's stroke and dash effect, so the gradient shows only on
        // the dashes of the ring beneath.
        canvas.drawArc(innerRect, 0, 359.5F, false, gradientPaint);
        // 画三角（该path转盘旋转）
        canvas.rotate(dialRotation, centerX, centerY);
        canvas.drawPath(pointerPath, pointerPaint);

        canvas.restore();
        // 字体
        canvas.save();
        // Drawn after the restore, so the text keeps the touch tilt but has no depth translation.
        canvas.drawText(getTimeFormat(), timeX, timeY, timePaint);
        canvas.restore();
    }

    private String getTimeFormat() {
        // countDownMillis % 60000 / 1000 is long division, so only whole seconds reach the
        // formatter; 125400 ms gives 5400 / 1000 = 5, the string "5", which takes the padding
        // branch.
        String sec = new DecimalFormat("##.##").format((countDownMillis % 60000) / 1000);
        String secStr = sec.length() <= 1 ? TextHelper.concatTwo("0", sec) : sec;
        // Also long division before floor: 125400 / 60000 = 2, so the result reads with minute 2.
        int min = (int) Math.floor(countDownMillis / 60000);

        return min + ":" + secStr;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 内层（间隔弧）的半径
        this.ringRadius = 3 * (this.getWidth()) / 7;
        // 外层（数字）的半径
        this.numeralRadius = 4 * ringRadius / 3F;
        // 主体部件中心点放在整个view的中心
        this.centerX = this.getWidth() / 2;
        this.centerY = this.getHeight() / 2;

        this.innerRect = new RectF(this.centerX - ringRadius, this.centerY - ringRadius, this.centerX + ringRadius, this.centerY + ringRadius);
        this.outerRect = new RectF(this.centerX - numeralRadius, this.centerY - numeralRadius, this.centerX + numeralRadius, this.centerY + numeralRadius);

        // Paint-间隔弧
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dashStrokeWidth);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(new DashPathEffect(dashIntervals, 0F));
        dashPaint.setColor(dashColor);
        // 倒计时渐变环的画笔
        gradientPaint = new Paint(dashPaint);
        gradientPaint.setColor(0xFFffffff);
        // Stops at 0, 5/6, 11/12 and 1 put transparent at 0 degrees, rising to white at 360; with
        // progressOffset 270 and no rotation, the white end lands at the top, where the pointer
        // starts.
        gradientColors = new int[]{0x00000000, dashColor, 0xDDffffff, 0xFFffffff};
        float[] gradientStops = new float[]{0F, 1F - 1F / 6F, 1F - 1F / 12F, 1F};
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, gradientStops);
        gradientPaint.setShader(sweepShader);
        // 外部12-3组成的圈
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setColor(ringColor);
        // 12-3数字ring的画笔
        numeralPaint = new Paint();
        numeralPaint.setAntiAlias(true);
        numeralPaint.setStyle(Paint.Style.FILL);
        numeralPaint.setColor(ringColor);
        numeralPaint.setTextSize(numeralTextSize);
        float textWidth12 = numeralPaint.measureText("12");
        float textWidth6 = numeralPaint.measureText("6");
        float textHeight = numeralPaint.measureText("12");

        // 时间画笔
        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        timePaint.setColor(timeColor);
        timePaint.setTextSize(dpToPx(50));
        float timeWidth = timePaint.measureText(getTimeFormat());
        Paint.FontMetrics tfm = timePaint.getFontMetrics();
        // Centred horizontally by half the measured width; vertically, the baseline sits half the
        // ascent-to-descent height below centre, lifted by 10 dp.
        this.timeX = centerX - timeWidth / 2F;
        this.timeY = centerY + (tfm.descent - tfm.ascent) / 2F - dpToPx(10);

        // 此处numeralRect仅仅是快速获得坐标的辅助Rect
        RectF numeralRect12 = new RectF();
        RectF numeralRect6 = new RectF();
        RectF numeralRect9 = new RectF();
        RectF numeralRect3 = new RectF();
        numeralRect12.left = centerX - textWidth12 / 2F;
        numeralRect12.top = centerY - numeralRadius - textHeight / 2F;
        numeralRect12.right = centerX + textWidth12 / 2F;
        numeralRect12.bottom = centerY - numeralRadius + textHeight / 2F;
        numeralRect6.left = centerX - textWidth6 / 2F;
        numeralRect6.top = centerY + numeralRadius - textHeight / 2F;
        numeralRect6.right = centerX + textWidth6 / 2F;
        numeralRect6.bottom = centerY + numeralRadius + textHeight / 2F;
        numeralRect9.left = centerX - numeralRadius - textWidth6 / 2F;
        numeralRect9.top = centerY - textHeight / 2F;
        numeralRect9.right = centerX - numeralRadius + textWidth6 / 2F;
        numeralRect9.bottom = centerY + textHeight / 2F;
        numeralRect3.left = centerX + numeralRadius - textWidth6 / 2F;
        numeralRect3.top = centerY - textHeight / 2F;
        numeralRect3.right = centerX + numeralRadius + textWidth6 / 2F;
        numeralRect3.bottom = centerY + textHeight / 2F;

        // 获取数字绘制时canvas的坐标（基于每个Rect的中心点）
        Paint.FontMetrics fm = numeralPaint.getFontMetrics();
        // Baseline = box centre - half the font's top-to-bottom height - fm.top; with centre 100,
        // top -20 and bottom 5, that is 100 - 12.5 + 20 = 107.5.
        float baseY12 = numeralRect12.top + (numeralRect12.bottom - numeralRect12.top) / 2F - (fm.bottom - fm.top) / 2F - fm.top;
        float baseY6 = numeralRect6.top + (numeralRect6.bottom - numeralRect6.top) / 2F - (fm.bottom - fm.top) / 2F - fm.top;
        float baseY9 = numeralRect9.top + (numeralRect9.bottom - numeralRect9.top) / 2F - (fm.bottom - fm.top) / 2F - fm.top;
        float baseY3 = numeralRect3.top + (numeralRect3.bottom - numeralRect3.top) / 2F - (fm.bottom - fm.top) / 2F - fm.top;
        this.numeralPositions = new float[4][2];
        // The x value is each box's left edge, because drawText starts there with the paint's
        // default left alignment.
        this.numeralPositions[0][0] = numeralRect12.left; // 12
        this.numeralPositions[0][1] = baseY12;
        this.numeralPositions[1][0] = numeralRect6.left; // 6
        this.numeralPositions[1][1] = baseY6;
        this.numeralPositions[2][0] = numeralRect9.left; // 9
        this.numeralPositions[2][1] = baseY9;
        this.numeralPositions[3][0] = numeralRect3.left; // 3
        this.numeralPositions[3][1] = baseY3;

        // 倒三角画笔
        pointerPaint = new Paint();
        pointerPaint.setColor(pointerColor);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setAntiAlias(true);
        // 倒三角
        double sqrt3 = Math.sqrt(3);
        // Height of an equilateral triangle, √3/2 × side: a 20 px side gives about 17.3 px.
        double triangleHeight = (sqrt3 * 1 / 2) * pointerSize;
        float x = centerX;
        // The stroke is centred on ringRadius, so adding half its width reaches the ring's inner
        // edge; pointerOffset moves the apex further inward, and the base lies triangleHeight
        // below it.
        float y = (float) (centerY - ringRadius + dashStrokeWidth / 2F + pointerOffset);
        pointerPath = new Path();
        pointerPath.moveTo(x, y);
        pointerPath.lineTo(x - pointerSize / 2F, (float) triangleHeight + y);
        pointerPath.lineTo(x + pointerSize / 2F, (float) triangleHeight + y);
        pointerPath.close();
    }

    /** 触摸时转盘随手指倾斜，之后回弹到原角度 */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Down, move and up are handled here; every other action goes to View's default handling
        // and starts no bounce.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Stops any bounce in progress before the new touch position sets the tilt.
            cancelTiltAnimation();
            this.updateTilt(x, y);
            this.updateTilt(x, y);
            break;
        case MotionEvent.ACTION_UP:
            break;
        case MotionEvent.ACTION_MOVE:
            this.updateTilt(x, y);
            break;

        default:
            return super.onTouchEvent(event);
        }

        // 无论怎样先停下之前动画
        cancelTiltAnimation();
        // 无论是什么，都恢复正常角度
        this.tiltAnimator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("canvasRotateX", tiltX, 0),
            PropertyValuesHolder.ofFloat("canvasRotateY", tiltY, 0)
        );
        tiltAnimator.setDuration(1000);
        tiltAnimator.setInterpolator(new BounceInterpolator());
        tiltAnimator.addUpdateListener(new ClockAnimatorUpdateListener(this));
        tiltAnimator.start();

        // Redraws at once so the new tilt shows before the animator's first update.
        invalidate();
        return true;
    }

    public final void updateTilt(float x, float y) {
        // Touch offsets from the centre, scaled to [-1, 1] by half the size (integer division) and
        // clamped; with width 700, x = 525 gives 175 / 350 = 0.5, so tiltY = 10 degrees.
        float x0 = x - this.centerX;
        float y0 = y - this.centerY;

        float offsetX = x0 / (this.getWidth() / 2);
        float offsetY = y0 / (this.getHeight() / 2);
        offsetX = offsetX > 1F ? 1F : offsetX < -1F ? -1F : offsetX;
        offsetY = offsetY > 1F ? 1F : offsetY < -1F ? -1F : offsetY;

        this.tiltY = maxTilt * offsetX; // 左右移动
        // Negated so that touching above the centre (negative y0) gives a positive X rotation; y =
        // 0 on a 900-high view gives offsetY -1 and tiltX 20.
        this.tiltX = -maxTilt * offsetY; // 上下转动
    }

    public void setCountDownTime(long countDownMillis) {
        // Only stores the value; the text changes at the next redraw, which each rotation update
        // requests.
        this.countDownMillis = countDownMillis;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public float dpToPx(float dp) {
        // Safe in field initializers, because those run after View's constructor has set up the
        // resources.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 某些情况下需要取消动画，比如开启一个新动画，
     */
    public final void cancelTiltAnimation() {
        if(this.tiltAnimator != null) {
            // Cancels only a started or running animator; a null or finished one is left alone.
            if(this.tiltAnimator.isStarted() || this.tiltAnimator.isRunning()) {
                this.tiltAnimator.cancel();
            }
        }
    }

    /**
     * 渐变环的旋转角度：起始角度偏移加上转盘旋转的角度
     * @return 渐变角度
     */
    private float getProgressRingRotateDegree() {
        // For example, 270 + 100 = 370, and 370 % 360 = 10 degrees.
        return (progressOffset + dialRotation) % 360F;
    }

    /**
     * 开始旋转动画
     */
    public final void startRotation() {
        if(rotationAnimator != null) {
            // An existing animator respects paused; otherwise the animator is built only once and
            // repeats forever at 360 degrees per 60 s.
            if ( paused )
                return;
            rotationAnimator.start();
        }

        if(rotationAnimator == null) {
            rotationAnimator = ValueAnimator.ofFloat(0F, 360F);
            rotationAnimator.setDuration( 60 * 1000 );  // 一分钟转一圈
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public float lastValue = 0;
                /** 不足 1 毫秒的余数，留到下一次再减 */
                public float carriedMillis = 0;
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // After a repeat, the value drops back below lastValue, so the new value
                    // itself is used: 0.3 after 359.8 gives a delta of 0.3.
                    float delta = value >= lastValue ? (value - lastValue) : value;
                    // Steps under 0.1 degree (about 16.7 ms) leave lastValue unchanged, so they
                    // add up into a later delta.
                    if(delta >= 0.1F) {
                        lastValue = value;
                        dialRotation += delta;
                        // For example, a delta of 0.5 degrees subtracts about 83 ms. The fraction of a
                        // millisecond is carried to the next update, so the countdown keeps real time.
                        float millis = (delta / 360F) * (60 * 1000) + carriedMillis;
                        countDownMillis -= (long) millis;
                        carriedMillis = millis - (long) millis;
                        invalidate();
                    }

                    // Checked on every update and not guarded by finished, so while the value
                    // stays at or below zero each update toggles flipped and calls finish again.
                    if(countDownMillis <= 0) {
                        if(countDownListener == null) return;
                        finished = true;
                        flipped = !flipped;
                        countDownListener.finish();
                    }
                }
            });
        }
        rotationAnimator.start();
    }

    /**
     * 继续倒计时
     */
    public final void start() {
        // Clearing paused first keeps startRotation from returning early.
        paused = false;
        startRotation();
    }

    /**
     * 暂停倒计时
     */
    public final void stop() {
        paused = true;
        // Cancelling leaves dialRotation and countDownMillis as they are; start() resumes from
        // those values.
        if(rotationAnimator != null) rotationAnimator.cancel();
    }

    /**
     * 画布变换，实现3d效果
     * @param canvas view的画布
     * @param dx transx
     * @param dy transy
     * @param depth z的改变（+-）
     */
    public final void applyDepthTransform(Canvas canvas, float dx, float dy, float depth) {
        // Translates in camera space around the view centre and concatenates onto the current
        // canvas, so callers wrap it in save/restore; onDraw passes 0 for dx and dy.
        matrix.reset();
        camera.save();
        camera.translate(dx, dy, depth);
        // 把上面的当前图层平移信息作用在matrix上
        camera.getMatrix(matrix);
        camera.restore();

        // 以view中心为变换中心
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.concat(matrix); // canvas相当于预先乘上了matrix,图像像素座标乘以matrix,获得新的像素座标。
    }

    public interface CountDownListener {

        void finish();
    }
}
