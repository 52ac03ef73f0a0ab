package com.bm.library;

/**
 * 裁剪缩放动画的纵向中心点
 */
interface PivotProvider {
    float getPivotY();
}
