package com.talneren.comrehabilitationknowledge.data;

/**
 * 请求订单信息接口返回对象
 */
public class OrderInfoResponBeen {
    /**
     * 客户端随机UUID
     */
    public String message_id = "k7";

    /**
     * 购买来源
     * (1-苹果内购 2-微信支付 3-支付宝)
     */
    public int source = 4;

    /**
     * 订单类型查看后台
     */
    public int order_type = 2;

    /**
     * 课程ID
     * 如 order_type 为 2 则必传
     */
    public int course_id = 0;

    /**
     * 可能是购买年会员，月会员
     */
    public int subscription_type = 2;

    /**
     * 可能有多种支付
     */
    public int pay_method = 1;
}
