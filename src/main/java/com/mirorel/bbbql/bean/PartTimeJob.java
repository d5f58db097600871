/*
 * Data holder for a part-time task's title and reward amount.
 */
package com.mirorel.bbbql.bean;

/**
 * 兼职任务
 */
public class PartTimeJob {
    public String title;
    public float reward;

    public float getRewardNum() {
        return reward;
    }
}
