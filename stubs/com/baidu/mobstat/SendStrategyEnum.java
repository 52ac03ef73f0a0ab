// Stand-in for Baidu statistics' log sending strategies.
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
