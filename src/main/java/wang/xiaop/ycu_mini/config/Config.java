/*
 * Process-wide mutable flags held in plain static fields.
 */
package wang.xiaop.ycu_mini.config;

public class Config {

    public static boolean debug = false;

    /**
     * 网络是否可用，由主界面根据网络状态设置。
     */
    public static boolean networkAvailable = true;
}
