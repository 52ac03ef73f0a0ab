package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * 图片动画处理类
 */
class PhotoAnimator implements Runnable {
    final PhotoView photoView;// 缩放控件
    OverScroller flingScroller;// 滑动
    OverScroller panScroller;// 图片拖动
    Scroller zoomScroller;
    boolean running;
    int startX, startY;
    int lastFlingX, lastFlingY;
    Scroller scaleScroller;
    Scroller rotationScroller;
    PivotProvider pivot;
    RectF tempRect;

    @Override
    public void run() {
        if (!running) return;

        boolean keepGoing = false;

        if (zoomScroller.computeScrollOffset()) {
            photoView.scale = zoomScroller.getCurrX() / 10000.0f;
            keepGoing = true;
        }

        if (panScroller.computeScrollOffset()) {
            int tx = panScroller.getCurrX() - lastFlingX;
            int ty = panScroller.getCurrY() - lastFlingY;
            photoView.translateX += tx;
            photoView.translateY += ty;
            lastFlingX = panScroller.getCurrX();
            lastFlingY = panScroller.getCurrY();
            keepGoing = true;
        }

        if (flingScroller.computeScrollOffset()) {
            int tx = flingScroller.getCurrX() - startX;
            int ty = flingScroller.getCurrY() - startY;
            startX = flingScroller.getCurrX();
            startY = flingScroller.getCurrY();
            photoView.translateX += tx;
            photoView.translateY += ty;
            keepGoing = true;
        }

        if (rotationScroller.computeScrollOffset()) {
            photoView.rotateDegrees = rotationScroller.getCurrX();
            keepGoing = true;
        }

        // 裁剪区域的缩放动画
        if (scaleScroller.computeScrollOffset() || photoView.clipRect != null) {
            float sx = scaleScroller.getCurrX() / 10000.0f;
            float sy = scaleScroller.getCurrY() / 10000.0f;

            photoView.clipMatrix.setScale(sx, sy, (photoView.imgRect.left + photoView.imgRect.right) / 2, pivot.getPivotY());
            photoView.clipMatrix.mapRect(tempRect, photoView.imgRect);

            if (sx == 1.0f) {
                tempRect.left = photoView.widgetRect.left;
                tempRect.right = photoView.widgetRect.right;
            }

            if (sy == 1.0f) {
                tempRect.top = photoView.widgetRect.top;
                tempRect.bottom = photoView.widgetRect.bottom;
            }

            photoView.clipRect = tempRect;
        }


        if (keepGoing) {
            photoView.animMatrix.reset();
            photoView.animMatrix.postTranslate(-photoView.baseRect.left, -photoView.baseRect.top);
            photoView.animMatrix.postTranslate(photoView.screenCenter.x, photoView.screenCenter.y);
            photoView.animMatrix.postTranslate(-photoView.baseOffsetX, -photoView.baseOffsetY);
            photoView.animMatrix.postRotate(photoView.rotateDegrees, photoView.screenCenter.x, photoView.screenCenter.y);
            photoView.animMatrix.postScale(photoView.scale, photoView.scale, photoView.scaleCenter.x, photoView.scaleCenter.y);
            photoView.animMatrix.postTranslate(photoView.translateX, photoView.translateY);
            photoView.applyAnimMatrix();

            schedule();
        } else {
            running = false;

            photoView.invalidate();
            if (photoView.completeCallback != null) {
                photoView.completeCallback.run();
                photoView.completeCallback = null;
            }
        }
    }

    PhotoAnimator(PhotoView photoView) {
        this.photoView = photoView;
        tempRect = new RectF();

        Context context = photoView.getContext();

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        panScroller = new OverScroller(context, decelerateInterpolator);
        zoomScroller = new Scroller(context, decelerateInterpolator);
        flingScroller = new OverScroller(context, decelerateInterpolator);
        scaleScroller = new Scroller(context, decelerateInterpolator);
        rotationScroller = new Scroller(context, decelerateInterpolator);
    }

    private void schedule() {
        if (running) {
            photoView.post(this);
        }
    }

    void start() {
        running = true;
        schedule();
    }

    void startZoom(float from, float to) {
        int duration = 320;
        zoomScroller.startScroll((int) (from * 10000f), 0, (int) ((to - from) * 10000f), 0, duration);
    }

    void startScale(float sx, float sy, float ex, float ey, int duration, PivotProvider provider) {
        scaleScroller.startScroll((int) (sx * 10000f), (int) (sy * 10000f), (int) ((ex - sx) * 10000f), (int) ((ey - sy) * 10000f), duration);
        pivot = provider;
    }

    void startRotation(int from, int to) {
        int duration = 320;
        rotationScroller.startScroll(from, 0, to - from, 0, duration);
    }

    void startPan(int from, int to, int distanceX, int distanceY) {
        lastFlingX = 0;
        lastFlingY = 0;
        int duration = 320;
        panScroller.startScroll(0, 0, distanceX, distanceY, duration);
    }

    void stop() {
        photoView.removeCallbacks(this);
        panScroller.abortAnimation();
        zoomScroller.abortAnimation();
        flingScroller.abortAnimation();
        rotationScroller.abortAnimation();
        running = false;
    }

    void fling(float velocityX, float velocityY) {
        int isx = velocityX < 0 ? Integer.MAX_VALUE : 0;
        startX = isx;
        int ix = (int) (velocityX > 0 ? Math.abs(photoView.imgRect.left) : photoView.imgRect.right - photoView.widgetRect.right);
        if (velocityX < 0) {
            ix = Integer.MAX_VALUE - ix;
        }

        int fx = velocityX < 0 ? ix : 0;
        int ax = velocityX < 0 ? Integer.MAX_VALUE : ix;

        int bx;
        bx = velocityX < 0 ? Integer.MAX_VALUE - fx : ix;

        int fisy = velocityY < 0 ? Integer.MAX_VALUE : 0;
        startY = fisy;
        int iy = (int) (velocityY > 0 ? Math.abs(photoView.imgRect.top) : photoView.imgRect.bottom - photoView.widgetRect.bottom);
        if (velocityY < 0) {
            iy = Integer.MAX_VALUE - iy;
        }

        int fy = velocityY < 0 ? iy : 0;
        int ay = velocityY < 0 ? Integer.MAX_VALUE : iy;
        int by = velocityY < 0 ? Integer.MAX_VALUE - fy : iy;

        if (velocityX == 0) ax = fx = 0;
        if (velocityY == 0) ay = fy = 0;

        int min = 0;
        int max = 0;
        if (Math.abs(bx) >= photoView.maxOverScroll * 2) {
            max = photoView.maxOverScroll;
        }

        if (Math.abs(by) >= photoView.maxOverScroll * 2) {
            min = photoView.maxOverScroll;
        }
        flingScroller.fling(startX, startY, (int) velocityX, (int) velocityY, fx, ax, fy, ay, max, min);
    }
}
