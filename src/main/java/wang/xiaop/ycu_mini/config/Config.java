package wang.xiaop.ycu_mini.config;

public class Config {

    /**
     * A mutable global flag that starts as false.
     */
    public static boolean debug = false;
}
