/*
 * Callback that receives a result as an id and content string pair.
 */
package com.peltania.peltania.dialog;

/**
 * 
 * 结果返回
 *
 */
public interface OnResultListener {
	void onResult(String id, String content);
}
