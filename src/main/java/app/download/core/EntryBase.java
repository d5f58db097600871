package app.download.core;

/** 会话管理器中条目的基类 */
public abstract class EntryBase {
}
