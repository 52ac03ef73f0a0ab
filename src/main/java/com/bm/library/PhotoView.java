package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放、拖动、滑动的图片控件，调用 enable() 后才能缩放
 */
public class PhotoView extends ImageView {
    static final float MAX_SCALE = 2.5f;

    float scale = 1;
    float translateX, translateY;
    float rotateDegrees;
    RectF clipRect;
    Matrix clipMatrix = new Matrix();
    RectF imgRect = new RectF();// 图片当前显示区域
    RectF widgetRect = new RectF();// 控件区域
    RectF baseRect = new RectF();// 图片初始显示区域
    Matrix animMatrix = new Matrix();
    PointF screenCenter = new PointF();
    float baseOffsetX, baseOffsetY;
    PointF scaleCenter = new PointF();
    Runnable completeCallback;
    int maxOverScroll;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix synthMatrix = new Matrix();
    private final RectF drawableRect = new RectF();
    private final PhotoAnimator animator;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private ScaleType mode;// 外部设置的缩放方式
    private boolean zoomEnabled;
    private boolean moved;
    private float flingX, flingY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        maxOverScroll = (int) (30 * context.getResources().getDisplayMetrics().density);
        animator = new PhotoAnimator(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        scaleDetector.setQuickScaleEnabled(false);
    }

    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mode = scaleType;
        super.setScaleType(ScaleType.MATRIX);
        initBase();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initBase();
    }

    // 图片居中适应控件（CENTER_INSIDE 时不放大），并复位缩放与位移
    private void initBase() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;

        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float s = Math.min(w / dw, h / dh);
        if (mode == ScaleType.CENTER_INSIDE) s = Math.min(s, 1);
        drawableRect.set(0, 0, dw, dh);
        baseMatrix.setScale(s, s);
        baseMatrix.postTranslate((w - dw * s) / 2, (h - dh * s) / 2);
        baseMatrix.mapRect(baseRect, drawableRect);

        widgetRect.set(0, 0, w, h);
        screenCenter.set(w / 2f, h / 2f);
        scaleCenter.set(screenCenter);
        baseOffsetX = screenCenter.x - baseRect.left;
        baseOffsetY = screenCenter.y - baseRect.top;

        animator.stop();
        scale = 1;
        translateX = translateY = rotateDegrees = 0;
        animMatrix.reset();
        applyAnimMatrix();
    }

    void applyAnimMatrix() {
        synthMatrix.set(baseMatrix);
        synthMatrix.postConcat(animMatrix);
        setImageMatrix(synthMatrix);
        synthMatrix.mapRect(imgRect, drawableRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) return super.onTouchEvent(event);

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            moved = false;
            flingX = flingY = 0;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moved) release();
        return true;
    }

    // 放大后图片未到边缘时横向拖动交给图片，而不是外层 ViewPager
    @Override
    public boolean canScrollHorizontally(int direction) {
        return zoomEnabled && (direction < 0 ? Math.round(imgRect.left) < widgetRect.left : Math.round(imgRect.right) > widgetRect.right);
    }

    // 手势开始，停止正在进行的动画
    private void grab() {
        if (!moved) {
            moved = true;
            animator.stop();
        }
    }

    // 手指抬起：缩放超出范围或越界时回弹，否则惯性滑动
    private void release() {
        float to = Math.max(1, Math.min(scale, MAX_SCALE));
        if (!zoomTo(to, screenCenter.x, screenCenter.y) && (flingX != 0 || flingY != 0)) {
            animator.fling(flingX, flingY);
            animator.start();
        }
    }

    // 以 (px, py) 为中心动画缩放到 to，并把图片拉回控件内；无需移动时返回 false
    private boolean zoomTo(float to, float px, float py) {
        float k = to / scale;
        float l = px + k * (imgRect.left - px), r = px + k * (imgRect.right - px);
        float t = py + k * (imgRect.top - py), b = py + k * (imgRect.bottom - py);
        int dx = Math.round((k - 1) * translateX + (1 - k) * (px - scaleCenter.x) + edgeOffset(l, r, widgetRect.left, widgetRect.right));
        int dy = Math.round((k - 1) * translateY + (1 - k) * (py - scaleCenter.y) + edgeOffset(t, b, widgetRect.top, widgetRect.bottom));
        if (to == scale && dx == 0 && dy == 0) return false;

        animator.stop();
        if (to != scale) animator.startZoom(scale, to);
        animator.startPan(0, 0, dx, dy);
        animator.start();
        return true;
    }

    // 区间 [lo, hi] 回到 [min, max] 所需位移：比控件小则居中，否则贴边
    private static float edgeOffset(float lo, float hi, float min, float max) {
        if (hi - lo <= max - min) return (min + max - lo - hi) / 2;
        if (lo > min) return min - lo;
        return hi < max ? max - hi : 0;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            grab();
            float dx = -distanceX, dy = -distanceY;
            if (!scaleDetector.isInProgress()) {// 拖动不超出边缘
                dx = Math.max(Math.min(dx, Math.max(0, widgetRect.left - imgRect.left)), Math.min(0, widgetRect.right - imgRect.right));
                dy = Math.max(Math.min(dy, Math.max(0, widgetRect.top - imgRect.top)), Math.min(0, widgetRect.bottom - imgRect.bottom));
            }
            translateX += dx;
            translateY += dy;
            animMatrix.postTranslate(dx, dy);
            applyAnimMatrix();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            flingX = imgRect.width() > widgetRect.width() ? velocityX : 0;
            flingY = imgRect.height() > widgetRect.height() ? velocityY : 0;
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomTo(scale > 1 ? 1 : MAX_SCALE, e.getX(), e.getY());
            return true;
        }
    };

    private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        // 以两指中心缩放：scale 围绕 scaleCenter，位移随之修正
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            grab();
            float k = detector.getScaleFactor(), fx = detector.getFocusX(), fy = detector.getFocusY();
            scale *= k;
            translateX = k * translateX + (1 - k) * (fx - scaleCenter.x);
            translateY = k * translateY + (1 - k) * (fy - scaleCenter.y);
            animMatrix.postScale(k, k, fx, fy);
            applyAnimMatrix();
            return true;
        }
    };
}
