// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): how a page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
