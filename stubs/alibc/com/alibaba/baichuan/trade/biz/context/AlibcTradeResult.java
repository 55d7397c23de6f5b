// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): the outcome of a trade. The app reads
// none of it.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
