/*
 * Holds a single process-wide mutable switch, enabled, starting as true.
 */
package app.user;

/**
 * @description 用于标记一些运行时逻辑
 */
public final class Flags {
    public static boolean enabled = true;
}
